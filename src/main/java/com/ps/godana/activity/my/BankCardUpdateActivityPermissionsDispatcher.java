/*
 * Gates BankCardUpdateActivity.capturePhoto behind the CAMERA runtime permission.
 * requestCapturePhoto captures straight away when the permission is held, otherwise it requests it
 * under REQUEST_TAKEPIC. handleCameraPermissionResult runs from the activity's
 * onRequestPermissionsResult: it captures on grant. On denial it shows a non-cancelable dialog
 * only when the system will no longer show a rationale, and its negative button closes the
 * activity.
 */
package com.ps.godana.activity.my;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class BankCardUpdateActivityPermissionsDispatcher {
  /**
   * Must match between requestPermissions and the result switch; other request codes fall to
   * default and are ignored.
   */
  private static final int REQUEST_TAKEPIC = 4;

  private static final String[] PERMISSION_TAKEPIC = new String[] {"android.permission.CAMERA"};

  private BankCardUpdateActivityPermissionsDispatcher() {
  }

  static void requestCapturePhoto(BankCardUpdateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPIC)) {
      target.capturePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPIC, REQUEST_TAKEPIC);
    }
  }

  static void handleCameraPermissionResult(final BankCardUpdateActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPIC:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.capturePhoto();
        } else {
          // A false rationale after a denial means the user chose not to be asked again; an
          // ordinary denial falls through with no dialog.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPIC)) {
            new MaterialDialog.Builder(target)
              .title(R.string.qx_apply)
              .content(R.string.qx_camera)
              .cancelable(false)
              .positiveText(R.string.qx_yes)
              .negativeText(R.string.qx_no)
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                  // Only dismisses; it leaves the activity open without a photo.
                  dialog.dismiss();
                }
              })
              .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                  target.finish();
                }
              })
              .show();
            break;
          }
        }
        break;
      default:
        break;
    }
  }
}
