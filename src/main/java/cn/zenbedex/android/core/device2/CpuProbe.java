/*
 * Reports core count then supported ABIs, for example 8 arm64-v8a,armeabi-v7a,armeabi.
 */
package cn.zenbedex.android.core.device2;

import android.os.Build;
import android.text.TextUtils;

/** CPU: core count and ABIs. */
class CpuProbe {

    static String read() {
        return Runtime.getRuntime().availableProcessors() + " " + TextUtils.join(",", Build.SUPPORTED_ABIS);
    }
}
