package cn.zenbedex.android.core.device2;

import android.content.Context;

/** Hook: a hooking framework loaded in this process. */
class HookProbe {

    static boolean collect(Context context) {
        try {
            // false: the class is only looked up, never initialised, so none of its code runs.
            Class.forName("de.robv.android.xposed.XposedBridge", false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
