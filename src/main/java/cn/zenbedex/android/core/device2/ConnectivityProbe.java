/*
 * Tells whether the active network is connected, using a ConnectivityManager the caller supplies.
 */
package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Connectivity: whether a network is connected, with the network state permission. */
class ConnectivityProbe {

    static Boolean collect(Context context, ConnectivityManager cm) {
        if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            // Null without the permission, so it stays apart from false.
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network.
        return info != null && info.isConnected();
    }
}
