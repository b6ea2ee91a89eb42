/*
 * Loads the coupons of the kind the view's type names and passes the list on. The type is read on
 * each call, so changing it and calling again reloads for the new kind.
 */
package com.ps.godana.presenter.coupon;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.CouponBean;
import com.ps.godana.contract.coupon.CouponContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponContract.View> {

    public CouponPresenter(Context context, CouponContract.View view) {
        super(context, view);
    }

    public void getCoupon() {
        request(api().getCoupon(mView.getType()), new Success<List<CouponBean>>() {
            @Override
            public void accept(List<CouponBean> data, Apii.Header header) {
                mView.getCouponSuccess(data);
            }
        });
    }
}
