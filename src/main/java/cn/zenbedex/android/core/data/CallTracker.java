package cn.zenbedex.android.core.data;

import android.os.SystemClock;

/** Counts the collector's calls and keeps the time of the latest. */
public class CallTracker {

    static int calls;
    static long lastCall;

    /**
     * Synchronized so that concurrent marks never lose an increment.
     */
    public static synchronized void mark() {
        calls++;
        // Counted since boot including deep sleep, so wall-clock changes do not affect it.
        lastCall = SystemClock.elapsedRealtime();
    }
}
