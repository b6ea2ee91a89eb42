package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zenbedex.android.core.device.RootAppDetector;
import cn.zenbedex.android.core.device.RootPackageChecker;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.CollectorError.TYPE;

/** Root: a su binary, known root apps, or a root package or keyword in the app list. */
class RootProbe {

    static boolean read() {
        Context context = DeviceInfoCollector2.context;
        PackageManager pm = context.getPackageManager();
        try {
            // Stops at the first check that holds; the package map is read only when the first two
            // are false.
            return DeviceInfoCollector2.hasSuperuserBinary() || RootAppDetector.hasRootApps(pm)
                    || RootPackageChecker.isRootPackageInstalled(pm,
                            String.valueOf(DeviceInfoCollector.getPackageMap(context).values()));
        } catch (Throwable t) {
            // Failures are recorded in the error report and count as not rooted.
            CollectorError.addError(TYPE.ERROR_PROBE, CollectorError.catchErr(t));
            return false;
        }
    }
}
