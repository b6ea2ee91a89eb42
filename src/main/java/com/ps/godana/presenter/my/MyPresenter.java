package com.ps.godana.presenter.my;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.MyBean;
import com.ps.godana.contract.my.MyContract;
import com.ps.godana.presenter.BasePresenter;

public class MyPresenter extends BasePresenter<MyContract.View> {

    public MyPresenter(Context context, MyContract.View view) {
        super(context, view);
    }

    public void getMy() {
        request(api().getMy(), new Success<MyBean>() {
            @Override
            public void accept(MyBean data, Apii.Header header) {
                mView.getMySuccess(data);
            }
        });
    }
}
