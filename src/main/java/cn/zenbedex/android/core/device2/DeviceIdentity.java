/*
 * Reads the Android id from secure settings.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdentity {

    /** The device's Android id. */
    public static String getIdentity(Context context) {
        // On API 26 and later this value differs per app signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
