package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.PowerManager;

public class StateChecker {

    /** Whether the screen is on (the device is in use). */
    public static boolean check(Context context) {
        // The screen is interactive, not necessarily unlocked.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }
}
