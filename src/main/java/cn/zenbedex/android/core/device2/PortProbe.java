package cn.zenbedex.android.core.device2;

/** Ports: how many TCP sockets listen. */
class PortProbe {

    static Integer read() {
        String tcp = DeviceInfoCollector2.readFile("/proc/net/tcp");
        if (tcp == null) {
            return null;
        }
        int listening = 0;
        for (String line : tcp.split("\n")) {
            String[] cols = line.trim().split("\\s+");
            // Column 3 is the socket state and 0A means listening; the header has "st" there, so
            // it never counts.
            if (cols.length > 3 && "0A".equals(cols[3])) {
                listening++;
            }
        }
        return listening;
    }
}
