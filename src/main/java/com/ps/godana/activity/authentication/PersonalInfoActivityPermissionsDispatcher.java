/*
 * Gates openCityPicker behind the fine and coarse location permissions.
 * openCityPickerWithPermissionCheck either calls it at once or asks the system with request code
 * 9. The activity must forward onRequestPermissionsResult to onPermissionResult for the flow to
 * finish. When the request is refused and the system will no longer show its own prompt, a dialog
 * offers the app's settings page instead.
 */
package com.ps.godana.activity.authentication;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class PersonalInfoActivityPermissionsDispatcher {
    private static final String[] PERMISSION_OPENPICKCITY = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Lets onPermissionResult recognise its own request; any other code falls to the empty
     * default.
     */
    private static final int REQUEST_OPENPICKCITY = 9;


    /**
     * Only static methods are used, so the class is never instantiated.
     */
    private PersonalInfoActivityPermissionsDispatcher() {
    }


    static void openCityPickerWithPermissionCheck(@NonNull PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPICKCITY)) {
            target.openCityPicker();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENPICKCITY, REQUEST_OPENPICKCITY);
        }
    }


    static void onPermissionResult(@NonNull final PersonalInfoActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENPICKCITY:
                // Continues only when every requested permission was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCityPicker();
                } else {
                    // While a rationale can still be shown, nothing happens and a later tap brings
                    // back the system prompt; the dialog appears only once that prompt is no
                    // longer offered.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENPICKCITY)) {
                        new MaterialDialog.Builder(target)
                                .title(R.string.qx_apply)
                                .content(R.string.qx_map)
                                .cancelable(false)
                                .positiveText(R.string.qx_yes)
                                .negativeText(R.string.qx_no)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // 打开应用详情页，让用户手动授予权限
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A package URI with this app's package name opens its own
                                        // details page, where permissions can be granted by hand.
                                        intent.setData(Uri.fromParts("package", target.getPackageName(), null));
                                        target.startActivity(intent);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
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
