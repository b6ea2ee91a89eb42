package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Thermal: the current thermal status (API 29+). */
class ThermalProbe {

    static Integer read() {
        // getCurrentThermalStatus exists only from Q on, so older devices give null instead of
        // failing.
        if (PermissionChecker.isSdkBelow(Build.VERSION_CODES.Q)) {
            return null;
        }
        return ((PowerManager) DeviceInfoCollector2.context.getSystemService(Context.POWER_SERVICE)).getCurrentThermalStatus();
    }
}
