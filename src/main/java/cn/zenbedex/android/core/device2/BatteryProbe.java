/*
 * Builds a level/scale,status string from the battery broadcast the system keeps.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Battery: level/scale and status from the sticky battery intent. */
class BatteryProbe {

    static String collect(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery intent, or
        // null if there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        // Each missing extra shows as -1; a battery at 85 of 100 while charging gives 85/100,2.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + "/" + battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                + "," + battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }
}
