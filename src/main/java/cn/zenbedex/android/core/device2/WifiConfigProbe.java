package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.device.PermissionChecker;

import java.util.List;

/** Wi-Fi configurations: how many are saved, with the Wi-Fi state and location permissions. */
class WifiConfigProbe {

    static Integer collect(Context context, WifiManager wifiManager) {
        // Both permissions are required; missing either gives null, which differs from a count of
        // 0.
        if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                || !PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        // A null list from the platform counts as 0 saved networks.
        return configs == null ? 0 : configs.size();
    }
}
