package cn.zenbedex.android.core.device2;

/** Memory: the most heap this app may use. */
class MemoryProbe {

    static Long read() {
        // This is the app's heap limit in bytes, not the device's physical memory.
        return Runtime.getRuntime().maxMemory();
    }
}
