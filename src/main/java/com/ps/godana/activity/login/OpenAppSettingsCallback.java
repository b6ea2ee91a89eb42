/*
 * A dialog button callback that starts the system's app-details settings screen for this app. It
 * keeps the LoginActivity only to start the activity and to read its package name.
 */
package com.ps.godana.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The permission dialog's "yes": opens this app's settings page, where the permission can be given.
 */
class OpenAppSettingsCallback implements MaterialDialog.SingleButtonCallback {
    private final LoginActivity target;

    OpenAppSettingsCallback(LoginActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The "package" URI built from this app's own package name tells
        // ACTION_APPLICATION_DETAILS_SETTINGS which app's page to open.
        target.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", target.getPackageName(), null)));
    }
}
