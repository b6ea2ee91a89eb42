package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Telephony: phone type and network operator, with the phone state permission. */
class TelephonyProbe {

    static String collect(Context context, TelephonyManager tm) {
        if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        // The network operator is the numeric MCC+MNC string; the phone type is a numeric
        // constant.
        return tm.getPhoneType() + "/" + tm.getNetworkOperator() + "/" + tm.getNetworkOperatorName();
    }
}
