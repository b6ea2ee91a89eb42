package cn.zenbedex.android.core.device2;

import java.net.NetworkInterface;

/** MAC address of the Wi-Fi interface. */
class MacAddressProbe {

    static String read() {
        try {
            // Null when there is no interface of that name.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Two lowercase hex digits per byte, colon separated, e.g. "0a:1b"; a byte of -1
                // prints as "ff".
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
