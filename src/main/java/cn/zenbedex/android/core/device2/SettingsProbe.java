package cn.zenbedex.android.core.device2;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/** Settings: adb and developer options. */
class SettingsProbe {

    static String collect(Context context) {
        ContentResolver cr = context.getContentResolver();
        // 0 stands in for a missing setting, e.g. "adb=1,dev=0".
        return "adb=" + Settings.Global.getInt(cr, Settings.Global.ADB_ENABLED, 0)
                + ",dev=" + Settings.Global.getInt(cr, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }
}
