package com.ps.godana.activity.login;

import com.ps.godana.App;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.welcome.PolicyActivity;
import com.ps.godana.util.SPutils;

/**
 * Runs after login: hides the progress dialog, then opens the policy screen on first use or the
 * main screen otherwise.
 */
class LoginActivity$1$1 implements Runnable {
    private LoginActivity$1 this$1;

    LoginActivity$1$1(LoginActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        this.this$1.this$0.hiddenProgressDialog();
        // A stored "isfirst" of 0, or no stored value since 0 is the default, sends the user to
        // PolicyActivity.
        if (((Integer) SPutils.getIsFirst(App.getAppContext(), "isfirst", Integer.valueOf(0))).intValue() == 0) {
            PolicyActivity.createActivity(this.this$1.this$0);
        } else {
            MainActivity.createActivity(this.this$1.this$0, 0);
        }
    }
}
