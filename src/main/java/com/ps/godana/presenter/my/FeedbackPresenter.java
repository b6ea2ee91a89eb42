/*
 * Loads the feedback categories and submits one feedback entry with its type, text and picture.
 * Only submit shows a loading dialog, which the base request closes on any outcome.
 */
package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.my.FeedbackContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> {

    public FeedbackPresenter(Context context, FeedbackContract.View view) {
        super(context, view);
    }

    public void getFeedbackType() {
        request(api().getFeedbackType(), new Success<List<Option>>() {
            @Override
            public void accept(List<Option> data, Apii.Header header) {
                mView.getFeedbackTypeSuccess(data);
            }
        });
    }

    public void submit() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        // Type, text and picture are passed as the view returns them; nothing here checks that any
        // was chosen or filled.
        request(api().feedback(mView.getFeedbackType(), mView.getContent(), mView.getPic()), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                mView.submitSuccess(data);
            }
        });
    }
}
