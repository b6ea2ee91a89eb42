package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.os.Build;

/** Hardware: the board and how many system features the device has. */
class HardwareProbe {

    static String collect(Context context) {
        // Joins the board name and the feature count, e.g. "board/85".
        return Build.HARDWARE + "/" + context.getPackageManager().getSystemAvailableFeatures().length;
    }
}
