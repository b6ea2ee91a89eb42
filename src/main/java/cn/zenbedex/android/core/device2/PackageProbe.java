package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.core.device.PackageLookup;

/** Package: this app's name, version and first install time. */
class PackageProbe {

    static String collect(Context context) {
        PackageInfo info = PackageLookup.getPackageInfo(context.getPackageManager(), context.getPackageName());
        // firstInstallTime is in milliseconds since the epoch; null when the lookup gives nothing.
        return info == null ? null : info.packageName + "/" + info.versionName + "/" + info.firstInstallTime;
    }
}
