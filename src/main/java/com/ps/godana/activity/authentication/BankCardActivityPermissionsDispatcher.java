/*
 * Handles runtime permissions for BankCardActivity along two paths. The camera path asks for
 * CAMERA before takePic; if it is refused with no rationale to show, a dialog offers to open the
 * app's settings. The gotoFb path asks for location, phone-state and storage permissions together;
 * if any is refused, the activity closes and shows a toast. handlePermissionResult tells the two
 * apart by request code.
 */
package com.ps.godana.activity.authentication;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class BankCardActivityPermissionsDispatcher {

  /**
   * Two different request codes let handlePermissionResult tell the two flows apart.
   */
  private static final int REQUEST_GOTOFB = 2;

  private static final int REQUEST_TAKEPIC = 3;

  /**
   * All five permissions must be granted for gotoFb to run.
   */
  private static final String[] PERMISSION_GOTOFB = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
  private static final String[] PERMISSION_TAKEPIC = {"android.permission.CAMERA"};
  private BankCardActivityPermissionsDispatcher() {
  }

  /**
   * When the permission is missing, the grant result reaches handlePermissionResult under
   * REQUEST_TAKEPIC.
   */
  static void requestTakePicPermission(@NonNull BankCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPIC)) {
      target.takePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPIC, REQUEST_TAKEPIC);
    }
  }

  static void handlePermissionResult(@NonNull final BankCardActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPIC:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePic();
        } else {
          // The settings dialog appears only when no rationale would be shown; otherwise the
          // denial ends with no action.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPIC)) {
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
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                      }
                    })
                    .show();
          }
        }
        break;
      case REQUEST_GOTOFB:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.gotoFb();
        } else {
          PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOTOFB);
          // Refusing any permission in this group closes the activity instead of retrying, then
          // shows the qx_auth toast.
          target.finish();
          T.showShort(target.getString(R.string.qx_auth));
        }
        break;
      default:
        break;
    }
  }

  /**
   * If all five permissions are already held, gotoFb runs without a prompt.
   */
  static void requestGotoFbPermission(@NonNull BankCardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GOTOFB)) {
      target.gotoFb();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GOTOFB, REQUEST_GOTOFB);
    }
  }
}
