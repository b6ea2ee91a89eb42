package com.ps.godana.contract.coupon;

import com.ps.godana.bean.CouponBean;
import com.ps.godana.contract.BaseView;

import java.util.List;

public interface CouponContract {

    interface View extends BaseView {

        /** 99 asks for the coupons usable for a repayment now; any other value for all of them. */
        int getType();

        /**
         * An empty list is a valid answer, for example when no coupon is usable.
         */
        void getCouponSuccess(List<CouponBean> couponBeans);
    }
}
