package com.ps.godana.contract.my;

import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.OrderDetailBean;
import com.ps.godana.bean.PaymentBean;
import com.ps.godana.contract.BaseView;

/**
 * The order detail screen, which also asks for a payment code.
 */
public interface OrderDetailContract {

    interface View extends BaseView {

        String getOrderNo();

        /** The repayment channel: "atm" (with getBankName) or "otc". */
        String getPayType();

        /**
         * Read only when the pay type is "atm".
         */
        String getBankName();

        /** The chosen coupon, -1 (or 0) for none. */
        int getCouponId();

        /** The amount due as the screen shows it. */
        double getRepaymentAmount();

        void getOrderDetailSuccess(OrderDetailBean data, Header header);

        void getOrderDetail1Success(OrderDetailBean data, Header header);

        /**
         * The code is for the amount, channel and coupon this view gave.
         */
        void getPaymentCodeSuccess(PaymentBean data, Header header);
    }
}
