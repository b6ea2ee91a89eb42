package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.contract.my.OrderContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.View> {

    public static final int PAGE_SIZE = 10;

    public OrderPresenter(Context context, OrderContract.View view) {
        super(context, view);
    }

    public void getOrder() {
        request(api().orderList(mView.getPageIndex(), PAGE_SIZE), new Success<List<OrderBean>>() {
            @Override
            public void accept(List<OrderBean> data, Apii.Header header) {
                mView.getOrderSuccess(data, header);
            }
        });
    }
}
