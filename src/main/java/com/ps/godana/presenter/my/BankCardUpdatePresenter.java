/*
 * Loads the bank choices and sends changed card details. Unlike the authentication bank card form,
 * it sends no device fingerprint and has no confirmation beyond the repeated number. Both answers
 * reach the view only on code 0 with data.
 */
package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.my.BankCardUpdateContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class BankCardUpdatePresenter extends BasePresenter<BankCardUpdateContract.View> {

    public BankCardUpdatePresenter(Context context, BankCardUpdateContract.View view) {
        super(context, view);
    }

    public void getBankOption() {
        request(api().getBankOption(), new Success<List<Option>>() {
            @Override
            public void accept(List<Option> data, Apii.Header header) {
                mView.getBankOptionSuccess(data);
            }
        });
    }

    /** Sends the card with the URL of the photo uploaded before. */
    public void submit() {
        // Both card number fields go to the server as typed; nothing compares them here.
        request(api().updateBank(mView.getBankId(), mView.getBankNo(), mView.getBankNoConfirm(), mView.getBankPic()),
                new Success<Integer>() {
                    @Override
                    public void accept(Integer data, Apii.Header header) {
                        mView.submitSuccess(data);
                    }
                });
    }
}
