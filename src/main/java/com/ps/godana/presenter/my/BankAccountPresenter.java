/*
 * Loads the user's bank accounts and passes the list with the envelope header to the view. An
 * answer with no data reaches noData instead.
 */
package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.BankAccountBean;
import com.ps.godana.contract.my.BankAccountContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class BankAccountPresenter extends BasePresenter<BankAccountContract.View> {

    public BankAccountPresenter(Context context, BankAccountContract.View view) {
        super(context, view);
    }

    public void getBankAccount() {
        request(api().getBankAccount(), new Success<List<BankAccountBean>>() {
            @Override
            public void accept(List<BankAccountBean> data, Apii.Header header) {
                mView.getBankAccountSuccess(data, header);
            }
        });
    }
}
