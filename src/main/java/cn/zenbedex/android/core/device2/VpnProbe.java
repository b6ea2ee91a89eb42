package cn.zenbedex.android.core.device2;

import java.net.NetworkInterface;
import java.util.Collections;

/** VPN: a tunnel interface that is up. */
class VpnProbe {

    static Boolean read() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces whose names start with tun or ppp count, and only while up.
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Null, not false, when the interfaces cannot be listed.
            return null;
        }
    }
}
