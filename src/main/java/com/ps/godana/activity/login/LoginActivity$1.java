package com.ps.godana.activity.login;

import com.ps.godana.bean.LoginBean;
import com.ps.godana.util.SPutils;

/**
 * Runs after login on its own thread: stores the session and phone, logs the login event, then
 * hands the screen change to LoginActivity$1$1 on the UI thread.
 */
class LoginActivity$1 implements Runnable {
    final LoginActivity this$0;
    private final LoginBean m;

    LoginActivity$1(LoginActivity this$0, LoginBean m) {
        this.this$0 = this$0;
        this.m = m;
    }

    @Override
    public void run() {
        SPutils.put(this$0, "sessionid", m.getSessionid());
        SPutils.put(this$0, "phone", m.getPhone());
        this$0.logLoginEvent(m.getUserId());
        this$0.runOnUiThread(new LoginActivity$1$1(this));
    }
}
