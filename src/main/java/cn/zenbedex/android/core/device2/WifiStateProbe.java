package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Wi-Fi state (enabled, disabled...), with the Wi-Fi state permission. */
class WifiStateProbe {

    static Integer collect(Context context, WifiManager wifiManager) {
        if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return null;
        }
        // A WifiManager.WIFI_STATE_* constant, e.g. 3 for enabled.
        return wifiManager.getWifiState();
    }
}
