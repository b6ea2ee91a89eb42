package cn.zenbedex.android.core.device2;

import android.app.KeyguardManager;
import android.content.Context;

/** Keyguard: whether the device is secured by a lock. */
class KeyguardProbe {

    static Boolean collect(Context context) {
        // isDeviceSecure needs API 23; true for a PIN, pattern or password.
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }
}
