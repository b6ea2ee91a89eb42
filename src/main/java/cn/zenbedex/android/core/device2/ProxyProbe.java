package cn.zenbedex.android.core.device2;

/** Proxy: host:port of the HTTP proxy set for this process. */
class ProxyProbe {

    static String read() {
        String host = System.getProperty("http.proxyHost");
        // The port prints as "null" when only the host is set.
        return host == null ? null : host + ":" + System.getProperty("http.proxyPort");
    }
}
