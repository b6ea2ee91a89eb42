/*
 * Lets the verification screen receive the user's verification state once it has been fetched.
 */
package com.ps.godana.contract.authentication;

import com.ps.godana.bean.AuthStatusBean;
import com.ps.godana.contract.BaseView;

public interface AuthStatusContract {

    interface View extends BaseView {

        void getStatusSuccess(AuthStatusBean bean);
    }
}
