/*
 * Guesses whether the device is an emulator from build fields.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.os.Build;

/** Emulator: build fields that emulators report. */
class EmulatorProbe {

    static boolean collect(Context context) {
        // Any one match is enough: a generic fingerprint, Emulator in the model, or goldfish or
        // ranchu hardware; context is unused.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }
}
