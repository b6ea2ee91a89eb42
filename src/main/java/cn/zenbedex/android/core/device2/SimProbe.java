package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** SIM: state, operator and country, with the phone state permission. */
class SimProbe {

    static String collect(Context context) {
        // Without the phone state permission nothing is read and null is returned.
        if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM state is a numeric TelephonyManager constant.
        return tm.getSimState() + "/" + tm.getSimOperatorName() + "/" + tm.getSimCountryIso();
    }
}
