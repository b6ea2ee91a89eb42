package cn.zenbedex.android.core.device2;

import android.os.Build;

/** Build: maker, model, release and SDK level. */
class BuildProbe {

    static String read() {
        // Fields are joined by "/", so a model containing "/" makes the split ambiguous.
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }
}
