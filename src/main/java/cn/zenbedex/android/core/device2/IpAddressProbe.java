package cn.zenbedex.android.core.device2;

import java.net.Inet4Address;

/** IP address: the first IPv4 one that is not loopback. */
class IpAddressProbe {

    static String read() {
        // Passing Inet4Address limits the result to IPv4 addresses.
        return DeviceInfoCollector2.findAddress(Inet4Address.class);
    }
}
