package cn.zenbedex.android.core.device2;

/** Mounts: how many file systems are mounted. */
class MountProbe {

    static Integer read() {
        String mounts = DeviceInfoCollector2.readFile("/proc/mounts");
        // One mount per line, so the line count is the mount count.
        return mounts == null ? null : mounts.split("\n").length;
    }
}
