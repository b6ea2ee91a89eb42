/*
 * Lets the cash screen receive the user's cash with its entries, and the result code of a withdraw
 * request.
 */
package com.ps.godana.contract.coupon;

import com.ps.godana.bean.CashCouponBean;
import com.ps.godana.contract.BaseView;

public interface CashCouponContract {

    interface View extends BaseView {

        void getCashCouponSuccess(CashCouponBean cashCouponBean);

        void withdrawSuccess(int isSuccess);
    }
}
