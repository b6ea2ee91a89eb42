package com.ps.godana.contract.my;

import com.ps.godana.bean.HelpBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

/**
 * The help screen, which asks my/help for one type of question at a time.
 */
public interface HelpContract {

    interface View extends BaseView {

        /** "1" borrowing, "2" repayment questions. */
        String getType();

        /** The questions of the type that was asked for. */
        void getHelpSuccess(String type, List<HelpBean> helpList);
    }
}
