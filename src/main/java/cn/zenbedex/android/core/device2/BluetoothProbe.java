/*
 * Tells whether Bluetooth is on, or null when the service or the permission is missing.
 */
package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import cn.zenbedex.android.core.device.PermissionChecker;

/** Bluetooth: whether it is on, with the Bluetooth permission. */
class BluetoothProbe {

    static Boolean collect(Context context) {
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null covers devices without a Bluetooth service and apps without the permission.
        if (bm == null || !PermissionChecker.hasPermission(context, Manifest.permission.BLUETOOTH)) {
            return null;
        }
        // False when the device has no adapter.
        return bm.getAdapter() != null && bm.getAdapter().isEnabled();
    }
}
