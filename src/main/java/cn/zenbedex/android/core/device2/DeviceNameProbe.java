/*
 * Reads the device name the user set from global settings.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.provider.Settings;

/** Device name the user set. */
class DeviceNameProbe {

    static String collect(Context context) {
        // Null when no name is set; the setting exists from API 25.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }
}
