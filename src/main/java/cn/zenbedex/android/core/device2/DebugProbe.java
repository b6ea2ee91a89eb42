package cn.zenbedex.android.core.device2;

import android.os.Debug;

/** Debug: a debugger attached, or this app debuggable. */
class DebugProbe {

    static boolean read() {
        // Bit 0 of checkDebugFlags is the debuggable flag. It needs
        // DeviceInfoCollector2.initialize to have run first.
        return Debug.isDebuggerConnected() || (DeviceInfoCollector2.checkDebugFlags() & 1) != 0;
    }
}
