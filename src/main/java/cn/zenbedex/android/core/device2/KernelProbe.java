package cn.zenbedex.android.core.device2;

/** Kernel: the kernel version. */
class KernelProbe {

    static String read() {
        // Null if the property is unset; otherwise the running kernel's release string.
        return System.getProperty("os.version");
    }
}
