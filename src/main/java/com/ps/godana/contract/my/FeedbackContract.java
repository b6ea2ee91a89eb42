/*
 * The feedback screen's view supplies the type, text and optional picture, and receives the
 * feedback types and the result.
 */
package com.ps.godana.contract.my;

import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface FeedbackContract {

    interface View extends BaseView {

        int getFeedbackType();

        String getContent();

        /** The picture as base64, or null without one. */
        String getPic();

        void getFeedbackTypeSuccess(List<Option> options);

        void submitSuccess(int isSuccess);
    }
}
