package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.core.device.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/** Permissions: those this app asks for that are granted. */
class PermissionProbe {

    static String collect(Context context) {
        List<String> granted = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the app requests none; the result is then "[]".
            if (info.requestedPermissions != null) {
                for (String name : info.requestedPermissions) {
                    if (PermissionChecker.hasPermission(context, name)) {
                        granted.add(name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only when this app's own package cannot be found.
            return null;
        }
        // List form, e.g. "[android.permission.INTERNET]".
        return granted.toString();
    }
}
