package cn.zenbedex.android.core.device2;

import android.os.Environment;

/** Environment: whether the external storage is emulated. */
class EnvironmentProbe {

    static Boolean read() {
        // True when external storage is emulated on top of internal storage.
        return Environment.isExternalStorageEmulated();
    }
}
