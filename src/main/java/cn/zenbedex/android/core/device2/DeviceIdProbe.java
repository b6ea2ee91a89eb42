package cn.zenbedex.android.core.device2;

/** Device id: the id the SDK keeps in its preferences. */
class DeviceIdProbe {

    static String read() {
        // Needs DeviceInfoCollector2.initialize to have run first, since the kept context is used.
        return DeviceInfoCollector2.getOrCreateId();
    }
}
