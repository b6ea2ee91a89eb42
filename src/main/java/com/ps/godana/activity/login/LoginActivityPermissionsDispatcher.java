/*
 * Puts login behind READ_PHONE_STATE. loginWithPermissionCheck either continues at once or asks
 * the system. onPermissionResult resumes when the answer for REQUEST_LOGIN arrives: it logs in if
 * the permission was granted, or offers the settings dialog.
 */
package com.ps.godana.activity.login;

import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    private static final int REQUEST_LOGIN = 8;
    private static final String[] PERMISSION_LOGIN = new String[]{"android.permission.READ_PHONE_STATE"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void loginWithPermissionCheck(LoginActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGIN)) {
            target.loginAfterPermission();
        } else {
            // onPermissionResult matches this request code; a result with any other code is
            // ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_LOGIN, REQUEST_LOGIN);
        }

    }

    static void onPermissionResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_LOGIN:
                // Any granted result goes straight to login. A refusal, when the system will no
                // longer show a rationale, opens a non-cancelable dialog whose buttons either open
                // app settings or accept the denial. A refusal that may still get a rationale does
                // nothing, so the user can tap login again.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.loginAfterPermission();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOGIN)) {
                    (new MaterialDialog.Builder(target)).title(R.string.qx_apply).content(R.string.qx_login).cancelable(false).positiveText(R.string.qx_yes).negativeText(R.string.qx_no).onPositive(new OpenAppSettingsCallback(target)).onNegative(new PermissionDeniedCallback(target)).show();
                }
            default:
        }
    }
}
