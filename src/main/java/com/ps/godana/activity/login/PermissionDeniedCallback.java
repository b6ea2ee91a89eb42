package com.ps.godana.activity.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The permission dialog's "no": closes the dialog and the login stops.
 */
class PermissionDeniedCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Takes the activity to match OpenAppSettingsCallback, but does not keep it.
     */
    PermissionDeniedCallback(LoginActivity target) {
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Nothing is retried or opened here.
        dialog.dismiss();
    }
}
