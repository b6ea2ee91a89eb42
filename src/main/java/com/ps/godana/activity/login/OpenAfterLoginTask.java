/*
 * Runs after the login data is saved. It hides the progress dialog on the SaveLoginTask's activity
 * and then opens either the policy screen or the main screen at index 0, depending on the stored
 * "isfirst" flag.
 */
package com.ps.godana.activity.login;

import com.ps.godana.App;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.welcome.PolicyActivity;
import com.ps.godana.util.SPutils;

class OpenAfterLoginTask implements Runnable {
    private SaveLoginTask saveTask;

    OpenAfterLoginTask(SaveLoginTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        this.saveTask.activity.hiddenProgressDialog();
        // getIsFirst is given a default of 0, so a device with no stored flag goes to
        // PolicyActivity; any other stored value goes to MainActivity.
        if ((int) SPutils.getIsFirst(App.getAppContext(), "isfirst", 0) == 0) {
            PolicyActivity.createActivity(this.saveTask.activity);
        } else {
            MainActivity.createActivity(this.saveTask.activity, 0);
        }
    }
}
