package cn.zenbedex.android.core.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi networks a scan saw, "ssid/bssid/level" each. */
public class WifiInfoData {

    public final List<String> networks = new ArrayList<>();

    @Override
    public String toString() {
        // Keeps scan order. An empty list gives "".
        return TextUtils.join(";", networks);
    }
}
