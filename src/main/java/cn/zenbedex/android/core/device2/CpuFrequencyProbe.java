package cn.zenbedex.android.core.device2;

/** CPU frequency: the first core's highest, in kHz. */
class CpuFrequencyProbe {

    static String read() {
        String freq = DeviceInfoCollector2.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        // Trimmed to drop the file's trailing newline. For example, "1800000" is 1.8 GHz. An
        // unreadable file gives null.
        return freq == null ? null : freq.trim();
    }
}
