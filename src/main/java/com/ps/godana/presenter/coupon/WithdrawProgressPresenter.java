/*
 * Loads the user's withdrawal progress entries and hands the list to the view. An answer without
 * data goes to noData instead of the success callback, and no dialog is opened for it.
 */
package com.ps.godana.presenter.coupon;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.WithdrawProgressBean;
import com.ps.godana.contract.coupon.WithdrawProgressContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class WithdrawProgressPresenter extends BasePresenter<WithdrawProgressContract.View> {

    public WithdrawProgressPresenter(Context context, WithdrawProgressContract.View view) {
        super(context, view);
    }

    public void getWithdrawProgress() {
        request(api().getWithdrawProgress(), new Success<List<WithdrawProgressBean>>() {
            @Override
            public void accept(List<WithdrawProgressBean> data, Apii.Header header) {
                mView.getWithdrawProgressSuccess(data);
            }
        });
    }
}
