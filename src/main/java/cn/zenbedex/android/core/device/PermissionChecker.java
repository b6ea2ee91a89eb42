package cn.zenbedex.android.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionChecker {

    public static boolean isSdkAtLeast(int apilevel) {
        return Build.VERSION.SDK_INT >= apilevel;
    }

    public static boolean isSdkBelow(int apilevel) {
        return Build.VERSION.SDK_INT < apilevel;
    }

    public static boolean hasPermission(Context context, String name) {
        return context.checkCallingOrSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAnyPermission(Context ctx, String... perms) {
        boolean ret = false;
        if (perms.length != 0) {
            for (int i = 0; i < perms.length; i++) {
                if (PackageManager.PERMISSION_GRANTED == ctx.checkCallingOrSelfPermission(perms[i])) {
                    ret = true;
                }
            }
        }
        return ret;
    }
}
