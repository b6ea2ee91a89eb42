package cn.zenbedex.android.core.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageLookup {

    /** The installed package of that name, or null when there is none. */
    public static PackageInfo getPackageInfo(PackageManager pm, String name) {
        // Flags 0 ask for no extra fields. A missing package, or any other failure, gives null.
        try {
            return pm.getPackageInfo(name, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
