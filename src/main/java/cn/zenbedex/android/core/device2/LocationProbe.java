package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Location: the last known one, with a location permission. */
class LocationProbe {

    static String collect(Context context, LocationManager lm) {
        // Either location permission is enough; without both, nothing is read and null is
        // returned.
        if (!PermissionChecker.hasAnyPermission(context, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        // The network fix comes first; GPS is read only when it has none.
        Location last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last == null) {
            last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // Example: "1.5,2.25"; null when neither provider has a fix.
        return last == null ? null : last.getLatitude() + "," + last.getLongitude();
    }
}
