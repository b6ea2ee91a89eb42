package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.hardware.usb.UsbManager;

/** USB: how many devices are attached. */
class UsbProbe {

    static Integer collect(Context context) {
        UsbManager um = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Null when the device has no USB service; otherwise the attached count.
        return um == null ? null : um.getDeviceList().size();
    }
}
