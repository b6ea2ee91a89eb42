/*
 * Sends the phone and password the view holds behind a loading dialog. It passes the login result
 * with its header to the view. A refused login comes back as a non-zero code and goes to
 * submitError, with the server's message shown.
 */
package com.ps.godana.presenter.login;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.LoginBean;
import com.ps.godana.contract.login.LoginContract;
import com.ps.godana.presenter.BasePresenter;
import com.survive.rupiahkilat.R;

public class LoginPresenter extends BasePresenter<LoginContract.View> {

    public LoginPresenter(Context context, LoginContract.View view) {
        super(context, view);
    }

    public void login() {
        mView.showMyProgressDialog(mContext.getString(R.string.loading));
        request(api().login(mView.getPhone(), mView.getPsw()), new Success<LoginBean>() {
            @Override
            public void accept(LoginBean data, Apii.Header header) {
                mView.loginSuccess(data, header);
            }
        });
    }
}
