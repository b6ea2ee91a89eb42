/*
 * Fetches the order terms for the amount and cycle the view holds, then submits the order with the
 * same two values plus device data. Both calls open a loading dialog before the request. The base
 * request closes it on every outcome while the view is attached.
 */
package com.ps.godana.presenter.borrow;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.BorrowOrderBean;
import com.ps.godana.contract.borrow.BorrowOrderContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

public class BorrowOrderPresenter extends BasePresenter<BorrowOrderContract.View> {

    public BorrowOrderPresenter(Context context, BorrowOrderContract.View view) {
        super(context, view);
    }

    public void getOrderInfo() {
        // The dialog is opened before the request is built, so it is already up when the answer
        // comes back on the main thread.
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        request(api().orderInfo(mView.getAmount(), mView.getCycle()), new Success<BorrowOrderBean>() {
            @Override
            public void accept(BorrowOrderBean data, Apii.Header header) {
                mView.getOrderInfoSuccess(data);
            }
        });
    }

    public void submitOrder() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        // Amount and cycle are read again here, so what is ordered is what the view holds now, not
        // what getOrderInfo used.
        request(api().submitOrder(mView.getAmount(), mView.getCycle(), mView.getDeviceData()), new Success<String>() {
            @Override
            public void accept(String data, Apii.Header header) {
                mView.submitOrderSuccess(data);
            }
        });
    }
}
