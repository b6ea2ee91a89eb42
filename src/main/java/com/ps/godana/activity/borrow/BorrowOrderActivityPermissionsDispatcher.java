/*
 * Gates two BorrowOrderActivity actions, loading order info and submitting an order, behind
 * runtime permission checks. Each ...WithPermissionCheck method runs its action at once when every
 * permission in its array is already held, and otherwise asks the system for that array under its
 * own request code. The activity must forward its permission result to onRequestPermissionsResult,
 * which maps the code back to the action and runs it if the grant results verify. A refused
 * order-info request shows a toast and closes the activity, while a refused submit goes to one of
 * two activity handlers.
 */
package com.ps.godana.activity.borrow;

import android.support.v4.app.ActivityCompat;

import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import permissions.dispatcher.PermissionUtils;

final class BorrowOrderActivityPermissionsDispatcher {

    /**
     * Request codes tell the two permission requests apart when the result comes back, so they
     * must differ from each other and from any other code the activity requests with.
     */
    private static final int REQUEST_GETORDERINFO = 5;

    private static final int REQUEST_SUBMITORDER = 6;

    /**
     * Order-info needs location, phone state and storage; submit swaps storage for contacts, so
     * each request asks only for its own set.
     */
    private static final String[] PERMISSION_GETORDERINFO = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SUBMITORDER = {"android.permission.READ_CONTACTS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

    private BorrowOrderActivityPermissionsDispatcher() {
    }

    static void submitOrderWithPermissionCheck(BorrowOrderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SUBMITORDER)) {
            target.submitOrder();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SUBMITORDER, REQUEST_SUBMITORDER);
        }
    }

    static void onRequestPermissionsResult(BorrowOrderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {

            // Without the order info the screen cannot work, so a refusal ends the activity after
            // the toast instead of leaving it half loaded.
            case REQUEST_GETORDERINFO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getOrderInfo();
                } else {
                    PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETORDERINFO);
                    T.showShort(target.getString(R.string.qx_auth));
                    target.finish();
                }
                break;
            case REQUEST_SUBMITORDER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.submitOrder();
                } else {
                    // After a denial, having no rationale to show means the user chose not to be
                    // asked again, so the never-ask-again handler runs; otherwise the plain denied
                    // handler runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SUBMITORDER)) {
                        target.onSubmitOrderNeverAskAgain();
                    } else {
                        target.onSubmitOrderDenied();
                    }
                }
                break;
            // Results for request codes this class did not issue are ignored.
            default:
                break;
        }
    }

    static void getOrderInfoWithPermissionCheck(BorrowOrderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETORDERINFO)) {
            target.getOrderInfo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETORDERINFO, REQUEST_GETORDERINFO);
        }
    }
}
