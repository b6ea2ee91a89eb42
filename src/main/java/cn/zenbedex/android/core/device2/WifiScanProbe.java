package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Wi-Fi scan: the networks the latest scan saw. */
class WifiScanProbe {

    static String collect(Context context, WifiManager wifiManager) {
        // String.valueOf turns a null result into the text "null".
        return String.valueOf(DeviceInfoCollector2.scanWifiList(context, wifiManager));
    }
}
