package com.ps.godana.presenter.borrow;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.contract.borrow.NewsMsgContract;
import com.ps.godana.presenter.BasePresenter;

/**
 * Marks a message read on the server; the list shows it read from its next load.
 */
public class NewsMsgPresenter extends BasePresenter<NewsMsgContract.View> {

    public NewsMsgPresenter(Context context, NewsMsgContract.View view) {
        super(context, view);
    }

    public void newsMsg() {
        // Success needs no handling. A non-zero code still reaches submitError, and missing data
        // reaches noData.
        request(api().newsMsg(mView.getMessageId()), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
            }
        });
    }
}
