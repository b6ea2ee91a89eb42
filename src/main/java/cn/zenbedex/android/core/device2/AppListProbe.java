/*
 * Reads the installed-package map from DeviceInfoCollector and returns its values as one string.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;

import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.CollectorError.TYPE;

/** App list: the installed apps summary of AppInfoCollector. */
class AppListProbe {

    static String collect(Context context) {
        try {
            return String.valueOf(DeviceInfoCollector.getPackageMap(context).values());
        } catch (Throwable t) {
            CollectorError.addError(TYPE.ERROR_PROBE, CollectorError.catchErr(t));
            return null;
        }
    }
}
