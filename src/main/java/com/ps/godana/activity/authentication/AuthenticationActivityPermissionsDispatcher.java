/*
 * Handles the camera permission for AuthenticationActivity before openCamera runs.
 * requestOcrCameraPermissionWithCheck opens the camera at once if the permission is held, or else
 * requests it. onRequestPermissionsResult then either opens the camera or, when the system will no
 * longer show a rationale, offers a dialog that leads to the app's settings page.
 */
package com.ps.godana.activity.authentication;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class AuthenticationActivityPermissionsDispatcher {

    /**
     * This request code must match between requestPermissions and the switch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKEPHOTOOCR = 0;

    private static final String[] PERMISSION_TAKEPHOTOOCR = {Manifest.permission.CAMERA};


    private AuthenticationActivityPermissionsDispatcher() {
    }

    /**
     * When the permission is missing, the outcome arrives through the activity's
     * onRequestPermissionsResult, which forwards it here.
     */
    static void requestOcrCameraPermissionWithCheck(@NonNull AuthenticationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOOCR)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOOCR, REQUEST_TAKEPHOTOOCR);
        }
    }

    static void onRequestPermissionsResult(@NonNull final AuthenticationActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOOCR:
                // verifyPermissions needs every entry in grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();

                } else {
                    // The settings dialog appears only when no rationale would be shown; when one
                    // would, the denial ends quietly and a later tap asks again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOOCR)) {
                        new MaterialDialog.Builder(target)
                                .title(R.string.qx_apply)
                                .content(R.string.qx_camera)
                                .cancelable(false)
                                .positiveText(R.string.qx_yes)
                                .negativeText(R.string.qx_no)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // open this app's system settings so the permission can be granted there
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", target.getPackageName(), null));
                                        target.startActivity(intent);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    // Declining only closes the dialog; the camera stays unopened.
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
