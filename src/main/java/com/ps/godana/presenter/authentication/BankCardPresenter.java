/*
 * Loads the banks the user may pick and submits the bank card form. Each call reads its inputs
 * from the view at the moment it is made. The view's success method is called only when the server
 * answers code 0 with data.
 */
package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.option.Option;
import com.ps.godana.contract.authentication.BankCardContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class BankCardPresenter extends BasePresenter<BankCardContract.View> {

    public BankCardPresenter(Context context, BankCardContract.View view) {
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

    /** Sends the card with the URL of the photo uploaded before and the device fingerprint. */
    public void submit() {
        // The card number and its confirmation both go to the server as typed; nothing compares
        // them here.
        request(api().submitBankCard(mView.getBankId(), mView.getBankNo(), mView.getBankNoConfirm(), mView.getBankPic(),
                mView.getBlackBox()), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                mView.submitSuccess(data);
            }
        });
    }
}
