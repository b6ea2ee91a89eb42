/*
 * The login screen's view supplies the entered phone and password and receives the logged-in user
 * with the response header.
 */
package com.ps.godana.contract.login;

import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.LoginBean;
import com.ps.godana.contract.BaseView;

public interface LoginContract {

    interface View extends BaseView {

        String getPhone();

        String getPsw();

        void loginSuccess(LoginBean loginBean, Header header);
    }
}
