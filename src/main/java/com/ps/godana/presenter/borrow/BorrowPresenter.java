/*
 * Loads the data of the borrow home screen in one call and passes it to the view. A non-zero code,
 * empty data or a failure is handled by the base request instead.
 */
package com.ps.godana.presenter.borrow;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.BorrowBean;
import com.ps.godana.contract.borrow.BorrowContract;
import com.ps.godana.presenter.BasePresenter;

public class BorrowPresenter extends BasePresenter<BorrowContract.View> {

    public BorrowPresenter(Context context, BorrowContract.View view) {
        super(context, view);
    }

    public void getBorrow() {
        request(api().borrowIndex(), new Success<BorrowBean>() {
            @Override
            public void accept(BorrowBean data, Apii.Header header) {
                mView.getBorrowSuccess(data);
            }
        });
    }
}
