package cn.zenbedex.android.core.device2;

import java.util.TimeZone;

/** Time zone id. */
class TimeZoneProbe {

    static String read() {
        // A zone id such as "UTC", not an offset.
        return TimeZone.getDefault().getID();
    }
}
