package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageManager;

/** Camera: whether the device has one. */
class CameraProbe {

    static Boolean collect(Context context) {
        // Counts front, back or external cameras.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
