package cn.zenbedex.android.core.device2;

/** System property: the CPU architecture. */
class SystemPropertyProbe {

    static String read() {
        // The architecture as the runtime reports it; null if the property is unset.
        return System.getProperty("os.arch");
    }
}
