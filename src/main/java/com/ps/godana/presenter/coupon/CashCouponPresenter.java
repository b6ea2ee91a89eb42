/*
 * Loads the user's cash coupon summary and asks the server to withdraw. Only withdraw opens a
 * loading dialog; the base request closes it on every outcome. The withdraw result reaches the
 * view only when the server answers code 0 with data.
 */
package com.ps.godana.presenter.coupon;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.CashCouponBean;
import com.ps.godana.contract.coupon.CashCouponContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

public class CashCouponPresenter extends BasePresenter<CashCouponContract.View> {

    public CashCouponPresenter(Context context, CashCouponContract.View view) {
        super(context, view);
    }

    public void getCashCoupon() {
        request(api().getCashCoupon(), new Success<CashCouponBean>() {
            @Override
            public void accept(CashCouponBean data, Apii.Header header) {
                mView.getCashCouponSuccess(data);
            }
        });
    }

    public void withdraw() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        // withdraw takes no argument from the view; the server alone decides what is withdrawn.
        request(api().withdraw(), new Success<Integer>() {
            @Override
            public void accept(Integer data, Apii.Header header) {
                mView.withdrawSuccess(data);
            }
        });
    }
}
