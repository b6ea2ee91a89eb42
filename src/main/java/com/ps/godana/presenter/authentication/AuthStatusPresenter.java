/*
 * Asks the server for the user's authentication status and hands the result to the view. A
 * non-zero code, an empty answer or a failure goes through the base request handling, not
 * getStatusSuccess.
 */
package com.ps.godana.presenter.authentication;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.AuthStatusBean;
import com.ps.godana.contract.authentication.AuthStatusContract;
import com.ps.godana.presenter.BasePresenter;

public class AuthStatusPresenter extends BasePresenter<AuthStatusContract.View> {

    public AuthStatusPresenter(Context context, AuthStatusContract.View view) {
        super(context, view);
    }

    public void getStatus() {
        request(api().getAuthStatus(), new Success<AuthStatusBean>() {
            @Override
            public void accept(AuthStatusBean data, Apii.Header header) {
                mView.getStatusSuccess(data);
            }
        });
    }
}
