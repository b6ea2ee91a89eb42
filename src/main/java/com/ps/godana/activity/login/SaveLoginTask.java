package com.ps.godana.activity.login;

import com.ps.godana.bean.LoginBean;
import com.ps.godana.util.SPutils;

/**
 * Runs after login on its own thread: stores the session and phone, logs the login event, then
 * hands the screen change to OpenAfterLoginTask on the UI thread.
 */
class SaveLoginTask implements Runnable {
    final LoginActivity activity;
    private final LoginBean loginBean;

    SaveLoginTask(LoginActivity activity, LoginBean loginBean) {
        this.activity = activity;
        this.loginBean = loginBean;
    }

    @Override
    public void run() {
        // The session and phone are stored before any screen opens, so the next screen starts with
        // them in place.
        SPutils.put(activity, "sessionid", loginBean.getSessionid());
        SPutils.put(activity, "phone", loginBean.getPhone());
        activity.logLoginEvent(loginBean.getUserId());
        // Views may only be touched on the UI thread, so hiding the dialog and changing screens
        // are posted there.
        activity.runOnUiThread(new OpenAfterLoginTask(this));
    }
}
