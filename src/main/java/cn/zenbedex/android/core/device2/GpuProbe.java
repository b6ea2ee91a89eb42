package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;

/** GPU: the OpenGL ES version the device supports. */
class GpuProbe {

    static String read() {
        // Uses the collector's shared context, which must be set before this runs.
        ActivityManager am = (ActivityManager) DeviceInfoCollector2.context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().getGlEsVersion();
    }
}
