package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.core.DeviceDataCollector;
import cn.zenbedex.android.core.config.BuildFlags;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's entry: initialising starts a collection on its own thread; the app then asks for the
 * fingerprint (the blackbox string it sends with its requests).
 */
public class FMAgent {

    public static final String ENV_PRODUCTION = "production";
    /** Option keys: the partner code, and the URL the collection is posted to (absent: not posted). */
    public static final String OPTION_PARTNER = "partner";
    public static final String OPTION_URL = "url";

    public static final int STATUS_UNINIT = 0;
    public static final int STATUS_COLLECTING = 1;
    public static final int STATUS_SUCCESSFUL = 2;
    public static final int STATUS_FAILED = 3;

    public static volatile int mStatus = STATUS_UNINIT;
    public static volatile long mStartInitTime;
    public static volatile Map mOptions;

    private static final DeviceDataCollector collector = new DeviceDataCollector();
    /**
     * Starts at zero so getFingerprint never waits before the first init.
     */
    private static volatile CountDownLatch latch = new CountDownLatch(0);

    /** Keeps the options and start time, then starts a collection. */
    public static synchronized void initWithOptions(Context context, String env, Map options) {
        mStartInitTime = System.currentTimeMillis();
        mOptions = options;
        // A fresh latch for each init, handed to the collector; getFingerprint waits on whichever
        // latch is current.
        latch = new CountDownLatch(1);
        // options must not be null; the application context keeps no activity alive.
        collector.start(context.getApplicationContext(), (String) options.get(OPTION_PARTNER), env,
                true, "Android", null, null, false, false, latch, BuildFlags.buildVersion, 64, null);
    }

    /** The fingerprint: waits up to 3 s for the running collection, then builds it. */
    public static String getFingerprint(Context context) {
        try {
            // After 3 s it goes on regardless and builds from whatever has been collected.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers still see it.
            Thread.currentThread().interrupt();
        }
        return collector.collectData(context.getApplicationContext());
    }
}
