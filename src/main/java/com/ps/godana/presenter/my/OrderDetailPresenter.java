package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.OrderDetailBean;
import com.ps.godana.bean.PaymentBean;
import com.ps.godana.contract.my.OrderDetailContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

/**
 * One order: its details for the details screen (getOrderDetail) or the repayment screen
 * (getOrderDetail1), and a payment code for repaying it.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> {

    public OrderDetailPresenter(Context context, OrderDetailContract.View view) {
        super(context, view);
    }

    public void getOrderDetail() {
        request(api().orderDetail(mView.getOrderNo()), new Success<OrderDetailBean>() {
            @Override
            public void accept(OrderDetailBean data, Apii.Header header) {
                mView.getOrderDetailSuccess(data, header);
            }
        });
    }

    public void getOrderDetail1() {
        request(api().orderDetail(mView.getOrderNo()), new Success<OrderDetailBean>() {
            @Override
            public void accept(OrderDetailBean data, Apii.Header header) {
                mView.getOrderDetail1Success(data, header);
            }
        });
    }

    public void getPaymentCode() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        request(api().paymentCode(mView.getOrderNo(), mView.getPayType(), mView.getBankName(),
                mView.getCouponId(), Math.round(mView.getRepaymentAmount())), new Success<PaymentBean>() {
            @Override
            public void accept(PaymentBean data, Apii.Header header) {
                mView.getPaymentCodeSuccess(data, header);
            }
        });
    }
}
