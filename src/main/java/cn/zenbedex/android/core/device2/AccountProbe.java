/*
 * Counts the device accounts this app can see, or gives null without GET_ACCOUNTS.
 */
package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Context;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Accounts: how many, with the accounts permission. */
class AccountProbe {

    static Integer collect(Context context) {
        if (!PermissionChecker.hasPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            // Null rather than 0, so a missing permission stays apart from having no accounts.
            return null;
        }
        return AccountManager.get(context).getAccounts().length;
    }
}
