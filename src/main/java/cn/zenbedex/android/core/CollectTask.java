package cn.zenbedex.android.core;

import android.content.Context;

import cn.zenbedex.android.core.http.HttpRequest;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.CollectorError.TYPE;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one collection on its own thread: fills the collector, posts the raw payload when the
 * options name a URL, then counts the latch down so the waiting caller goes on.
 */
public class CollectTask implements Runnable {

    private final DeviceDataCollector dataCollector;
    private final Context context;
    private final CountDownLatch latch;

    /** period: how often the caller wants collections; each start runs one. */
    public CollectTask(DeviceDataCollector dataCollector, Context context, String period, CountDownLatch latch) {
        this.dataCollector = dataCollector;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            CollectorError.reset();
            dataCollector.startTime = System.currentTimeMillis();
            // This is static, so it holds the latest start of any collector instance.
            DeviceDataCollector.lastStartTime = dataCollector.startTime;
            dataCollector.deviceToken = dataCollector.collectorManager.collectAll();
            // Set before the upload, because the catch below reads it to tell an upload error from
            // a probe error.
            FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;
            // No options or no URL option means no upload.
            Object url = FMAgent.mOptions == null ? null : FMAgent.mOptions.get(FMAgent.OPTION_URL);
            if (url != null) {
                // A URL option that is not a String fails this cast and is recorded as an upload
                // error.
                HttpRequest.post((String) url, new HashMap(), dataCollector.collectorManager.collectBytes(), false);
            }
        } catch (Throwable t) {
            boolean collected = FMAgent.mStatus == FMAgent.STATUS_SUCCESSFUL;
            CollectorError.addError(collected ? TYPE.ERROR_UPLOAD : TYPE.ERROR_PROBE, CollectorError.catchErr(t));
            FMAgent.mStatus = collected ? FMAgent.STATUS_SUCCESSFUL : FMAgent.STATUS_FAILED;
        } finally {
            // Runs in finally so the waiting caller is released even when collection throws.
            latch.countDown();
        }
    }
}
