package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.CollectorError.TYPE;

/** Processes: the running apps and the screen state. */
class ProcessProbe {

    static String collect(Context context, ActivityManager activityManager) {
        try {
            // Any failure, even an Error, goes to the error report and gives null.
            return DeviceInfoCollector.getRunningInfo(context, activityManager);
        } catch (Throwable t) {
            CollectorError.addError(TYPE.ERROR_PROBE, CollectorError.catchErr(t));
            return null;
        }
    }
}
