package cn.zenbedex.android.shell.utils;

import android.util.Log;

import cn.zenbedex.android.core.StringConstants;

import java.nio.charset.StandardCharsets;

public class LogUtil {

    private static final String TAG = "zenbedex";

    /** Logs the message ("null" for none: the platform's log refuses a null message). */
    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void err(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** The bytes of the payload the last build left (null when there is none), logging its size. */
    public static byte[] Logdata() {
        // Read once, so the null check and the encoding see the same value.
        String payload = StringConstants.lastPayload;
        if (payload == null) {
            return null;
        }
        // The UTF-8 byte length, which can exceed the character count.
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        Log.d(TAG, "payload " + data.length + " bytes");
        return data;
    }
}
