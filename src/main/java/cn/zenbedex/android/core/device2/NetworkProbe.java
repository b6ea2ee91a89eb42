package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Network: the active network's type and the Wi-Fi link speed, with the network state permission. */
class NetworkProbe {

    static String collect(Context context, ConnectivityManager cm, WifiManager wm) {
        // Without the permission, null rather than a partial result.
        if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Link speed is in Mbps, e.g. "WIFI/72"; "none/..." when there is no active network.
        return (info == null ? "none" : info.getTypeName()) + "/" + wm.getConnectionInfo().getLinkSpeed();
    }
}
