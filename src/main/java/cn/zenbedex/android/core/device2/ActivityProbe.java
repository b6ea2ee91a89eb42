package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;

/** Activity manager: the memory class of this device. */
class ActivityProbe {

    static Integer collect(Context context, ActivityManager activityManager) {
        // The per-app heap the device expects, in megabytes. The context is not used.
        return activityManager.getMemoryClass();
    }
}
