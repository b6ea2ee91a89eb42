/*
 * Defines the password reset screen: the phone, the code, and the new password typed twice. It
 * also hands out the send-code TextView itself, so that view can be changed directly.
 */
package com.ps.godana.contract.login;

import android.widget.TextView;

import com.ps.godana.contract.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {

        String getPhone();

        String getCode();

        TextView getSendCode();

        String getPwd();

        String getPwd2();

        void checkSuccess();
    }
}
