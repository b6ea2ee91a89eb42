package cn.zenbedex.android.core.device2;

import android.os.SystemClock;

/** Uptime: milliseconds since boot. */
class UptimeProbe {

    static Long read() {
        // Counts time spent in deep sleep too, unlike uptimeMillis.
        return SystemClock.elapsedRealtime();
    }
}
