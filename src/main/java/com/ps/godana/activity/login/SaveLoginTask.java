package com.ps.godana.activity.login;

import com.ps.godana.bean.LoginBean;
import com.ps.godana.util.SPutils;

/**
 * Runs after login on its own thread: stores the session and phone, logs the login event, then
 * hands the screen change to OpenAfterLoginTask on the UI thread.
 */
class SaveLoginTask implements Runnable {
    final LoginActivity activity;
    private final LoginBean m;

    SaveLoginTask(LoginActivity activity, LoginBean m) {
        this.activity = activity;
        this.m = m;
    }

    @Override
    public void run() {
        SPutils.put(activity, "sessionid", m.getSessionid());
        SPutils.put(activity, "phone", m.getPhone());
        activity.logLoginEvent(m.getUserId());
        activity.runOnUiThread(new OpenAfterLoginTask(this));
    }
}
