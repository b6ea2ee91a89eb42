/*
 * Gathers the probe results into one insertion-ordered map that PayloadBuilder turns into JSON.
 * Each setter stores one value under a fixed key, often named apart from the setter; the four
 * boolean flag setters go through flag, which stores the result and hands back a bit so a caller
 * can OR them into one mask. Setting a key twice replaces its value but keeps its first position.
 */
package cn.zenbedex.android.core.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds what the probes found, by name, in the order they were set. The four flag setters also
 * answer the flag bit to OR into collectAll's result when the thing was found.
 */
public class DataCollector {

    /**
     * A probe that returns null still leaves its key here, holding null.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by a caller show up in the next build.
     */
    public Map<String, Object> getValues() {
        return values;
    }

    /**
     * Stores found as a Boolean under name and answers bit when found, else 0; for example, root
     * and debug found give 0x2 | 0x100 = 0x102.
     */
    private int flag(String name, boolean found, int bit) {
        values.put(name, found);
        return found ? bit : 0;
    }

    public int setRootFlags(boolean found) {
        return flag("root", found, 0x2);
    }

    public int setEmulatorFlags(boolean found) {
        return flag("emulator", found, 0x4);
    }

    public int setHookFlags(boolean found) {
        return flag("hook", found, 0x10);
    }

    public void setAppListInfo(String value) {
        values.put("apps", value);
    }

    public void setBuildInfo(String value) {
        values.put("build", value);
    }

    public void setDisplayInfo(String value) {
        values.put("display", value);
    }

    public void setKernelInfo(String value) {
        values.put("kernel", value);
    }

    public void setWifiStateInfo(Integer value) {
        values.put("wifiState", value);
    }

    public void setCpuInfo(String value) {
        values.put("cpu", value);
    }

    public void setMemoryInfo(Long value) {
        values.put("memory", value);
    }

    public void setStorageInfo(String value) {
        values.put("storage", value);
    }

    public void setTelephonyInfo(String value) {
        values.put("telephony", value);
    }

    public void setBatteryInfo(String value) {
        values.put("battery", value);
    }

    public void setNetworkInfo(String value) {
        values.put("network", value);
    }

    public void setWifiScanInfo(String value) {
        values.put("wifiScan", value);
    }

    public void setLocaleInfo(String value) {
        values.put("locale", value);
    }

    public void setAccountInfo(Integer value) {
        values.put("accounts", value);
    }

    public void setConnectivityInfo(Boolean value) {
        values.put("connected", value);
    }

    public void setUptimeInfo(Long value) {
        values.put("uptime", value);
    }

    public void setTimeZoneInfo(String value) {
        values.put("timeZone", value);
    }

    public void setPackageInfo(String value) {
        values.put("package", value);
    }

    public void setSettingsInfo(String value) {
        values.put("settings", value);
    }

    public void setProcessInfo(String value) {
        values.put("processes", value);
    }

    public void setInputMethodInfo(String value) {
        values.put("inputMethod", value);
    }

    /**
     * Stored under arch, not under a property name.
     */
    public void setSystemPropertyInfo(String value) {
        values.put("arch", value);
    }

    public void setMountInfo(Integer value) {
        values.put("mounts", value);
    }

    /**
     * Stored under externalStorage, the state FileSystemProbe reads.
     */
    public void setFileSystemInfo(String value) {
        values.put("externalStorage", value);
    }

    public void setBluetoothInfo(Boolean value) {
        values.put("bluetooth", value);
    }

    public void setCameraInfo(Boolean value) {
        values.put("camera", value);
    }

    public void setSensorInfo(String value) {
        values.put("sensors", value);
    }

    /**
     * Stored under fontScale.
     */
    public void setFontInfo(Float value) {
        values.put("fontScale", value);
    }

    /**
     * Stored under memoryClass, the value ActivityProbe returns.
     */
    public void setActivityInfo(Integer value) {
        values.put("memoryClass", value);
    }

    public void setVpnInfo(Boolean value) {
        values.put("vpn", value);
    }

    public void setProxyInfo(String value) {
        values.put("proxy", value);
    }

    /**
     * Stored under ringerMode, the value AudioProbe returns.
     */
    public void setAudioInfo(Integer value) {
        values.put("ringerMode", value);
    }

    public void setDeviceIdInfo(String value) {
        values.put("deviceId", value);
    }

    public void setUsbInfo(Integer value) {
        values.put("usb", value);
    }

    public void setSimInfo(String value) {
        values.put("sim", value);
    }

    public void setLibraryInfo(String value) {
        values.put("libraryPath", value);
    }

    public void setLocationInfo(String value) {
        values.put("location", value);
    }

    /**
     * Debug uses 0x100, apart from 0x2, 0x4 and 0x10, so the four flag bits never overlap.
     */
    public int setDebugFlags(boolean found) {
        return flag("debug", found, 0x100);
    }

    public void setCpuFrequencyInfo(String value) {
        values.put("cpuMaxFreq", value);
    }

    public void setPermissionInfo(String value) {
        values.put("permissions", value);
    }

    public void setDeviceNameInfo(String value) {
        values.put("deviceName", value);
    }

    /**
     * Stored under emulatedStorage, the value EnvironmentProbe returns.
     */
    public void setEnvironmentInfo(Boolean value) {
        values.put("emulatedStorage", value);
    }

    public void setWifiConfigInfo(Integer value) {
        values.put("wifiConfigs", value);
    }

    /**
     * Stored under secure.
     */
    public void setKeyguardInfo(Boolean value) {
        values.put("secure", value);
    }

    public void setAccessibilityInfo(Boolean value) {
        values.put("accessibility", value);
    }

    public void setThermalInfo(Integer value) {
        values.put("thermal", value);
    }

    /**
     * Stored under glEs.
     */
    public void setGpuInfo(String value) {
        values.put("glEs", value);
    }

    public void setMacAddressInfo(String value) {
        values.put("mac", value);
    }

    public void setIpAddressInfo(String value) {
        values.put("ip", value);
    }

    /**
     * Stored under listening.
     */
    public void setPortInfo(Integer value) {
        values.put("listening", value);
    }

    /**
     * Stored under userAgent.
     */
    public void setWebViewInfo(String value) {
        values.put("userAgent", value);
    }

    /**
     * Stored under vm.
     */
    public void setRuntimeInfo(String value) {
        values.put("vm", value);
    }
}
