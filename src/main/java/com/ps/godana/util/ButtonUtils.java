package com.ps.godana.util;

import android.content.Context;

/**
 * Ignores a second tap on the same view that comes too soon after the first.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }

    public static boolean isFastDoubleClick2(int buttonId, Context context) {
        return isFastDoubleClick(buttonId);
    }
}
