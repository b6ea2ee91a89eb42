/*
 * Stand-in for cn.zenbedex.android.shell.common.HelperJNI, which is native code (JNI) in the original
 * SDK and cannot be had. This plain Java replacement keeps what the SDK's Java side hands it and
 * answers the calls it makes, so that side runs.
 */
package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HelperJNI {

    private static final Map<Integer, Integer> exported = new HashMap<>();
    private static Context context;

    /** The error value of the payload: the codes and their details, or "" when there is no error. */
    public static String err0r(String code, String msg) {
        return TextUtils.isEmpty(code) ? "" : code + ":" + msg;
    }

    /** Keeps one configuration value that the Java side exports. */
    public static synchronized void exprot(int key, int value) {
        exported.put(key, value);
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
