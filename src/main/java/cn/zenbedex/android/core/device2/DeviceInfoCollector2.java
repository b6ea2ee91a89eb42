/*
 * Supplies the device facts that the probes and DeviceInfoCollector read: file and network
 * lookups, hashed tokens, flag masks and thin wrappers that hand off to the probe classes. Most
 * methods take their Context as an argument, but checkDebugFlags and the no-argument getOrCreateId
 * read the static context, so initialize must run first. The SDK id lives in shared preferences
 * under KEY_ID and is made on first use by getOrCreateId. Several wrappers turn a null probe
 * result into the text null through String.valueOf.
 */
package cn.zenbedex.android.core.device2;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.zenbedex.android.core.config.BuildFlags;
import cn.zenbedex.android.core.config.SdkConstants;
import cn.zenbedex.android.core.data.WifiInfoData;
import cn.zenbedex.android.core.device.PermissionChecker;
import cn.zenbedex.android.core.device.RootAppDetector;
import cn.zenbedex.android.core.device.SharedPrefsHelper;
import cn.zenbedex.android.shell.FMAgent;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

/** The device facts behind DeviceInfoCollector's helpers; the probes read the context kept here. */
class DeviceInfoCollector2 {

    private static final String KEY_ID = "zenbedex_id";

    /**
     * Volatile so a context set on one thread is seen by collection threads; initialize keeps the
     * application context, not the caller's. Until initialize runs this is null and reads through
     * it throw NullPointerException.
     */
    static volatile Context context;

    static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The text of a file, or null when it can't be read. */
    static String readFile(String path) {
        try {
            // Reads the whole file as UTF-8; a missing or unreadable file gives null, not an
            // exception.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The first address of that kind on an interface other than loopback. */
    static String findAddress(Class<? extends InetAddress> kind) {
        try {
            // getNetworkInterfaces can return null when there are none; Collections.list then
            // throws and the catch turns that into null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && kind.isInstance(address)) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces to read
        }
        return null;
    }

    static String getPackageDigest(Context ctx) {
        // Hashes package name plus APK path into hex; a negative hash prints as eight digits, for
        // example -1 gives ffffffff.
        return Integer.toHexString((ctx.getPackageName() + ctx.getApplicationInfo().sourceDir).hashCode());
    }

    static String getTimeInfo() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String getUserIdentity(Context ctx) {
        // ctx is unused; the app's Linux uid comes from Process.
        return String.valueOf(Process.myUid());
    }

    /** Bit 0: this app is debuggable; bit 1: a debugger is attached. */
    static Integer checkDebugFlags() {
        // A debuggable build with a debugger attached gives 1 | 2 = 3; DebugProbe tests only bit
        // 0.
        int debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
        return debuggable | (Debug.isDebuggerConnected() ? 2 : 0);
    }

    static String getTimeZoneInfo(Context ctx) {
        return TimeZoneProbe.read();
    }

    static String getBuildTag() {
        return Build.TAGS;
    }

    static String getInstalledInstallers(Context ctx) {
        // Null when the installer is not known, as for apps installed over adb.
        return ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
    }

    static Boolean isAdbEnabled(Context ctx) {
        // Read with default 0, so a missing setting counts as off.
        return Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    static String getStorageInfo() {
        return StorageProbe.read();
    }

    static String getHelperConfig() {
        return SdkConstants.option;
    }

    static String getDeviceIdentity(Context ctx) {
        return DeviceIdentity.getIdentity(ctx);
    }

    static String getDeviceModelInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    static String getProxyInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // String.valueOf turns no proxy into the text null.
        return String.valueOf(cm.getDefaultProxy());
    }

    static String trafficSummary() {
        return TrafficStats.getTotalRxBytes() + "/" + TrafficStats.getTotalTxBytes();
    }

    static String getNativeId() {
        // Index 0 is the primary ABI, since SUPPORTED_ABIS lists them in order of preference.
        return Build.SUPPORTED_ABIS[0];
    }

    static String getAccountsSummary(Context ctx) {
        // Without GET_ACCOUNTS this is the text null.
        return String.valueOf(AccountProbe.collect(ctx));
    }

    static String getPackageFingerprint() {
        return Build.FINGERPRINT;
    }

    static String getLocalCache(Context ctx) {
        return ctx.getCacheDir().getPath();
    }

    static String getBoxId() {
        return CookieSaver.getInstance().getCookie();
    }

    static Boolean hasSuperuserBinary() {
        return new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
    }

    static String readCachedValue(Context ctx) {
        return (String) SharedPrefsHelper.getPref(ctx, KEY_ID, "");
    }

    static String getFingerprintToken(Context ctx) {
        // Hex hash of the Android id joined with the build fingerprint; a null id joins as the
        // text null.
        return Integer.toHexString((DeviceIdentity.getIdentity(ctx) + Build.FINGERPRINT).hashCode());
    }

    static String getPackageMarker() {
        return BuildFlags.buildPackage;
    }

    static String getFilesDirPath(Context ctx) {
        return ctx.getFilesDir().getPath();
    }

    /** One digit per system file, 1 when it is missing. */
    static String getMissingFileFlags() {
        StringBuilder flags = new StringBuilder();
        for (String path : new String[] { "/system/build.prop", "/system/bin/sh", "/proc/cpuinfo" }) {
            // Checked in this order, so if only /system/bin/sh is missing the result is 010.
            flags.append(new File(path).exists() ? '0' : '1');
        }
        return flags.toString();
    }

    static String getSystemLabel(Context ctx) {
        return ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()).toString();
    }

    static String readProcInfo() {
        return readFile("/proc/version");
    }

    static String getBuildConfig() {
        return Build.TYPE + "/" + Build.VERSION.SDK_INT;
    }

    /** Bit 0: known root apps; bit 1: adb on; bit 2: a su binary. */
    static int getRiskFlags(Context ctx) {
        // For example, adb on and a su binary found give 2 | 4 = 6.
        return (RootAppDetector.hasRootApps(ctx.getPackageManager()) ? 1 : 0) | (isAdbEnabled(ctx) ? 2 : 0)
                | (hasSuperuserBinary() ? 4 : 0);
    }

    static String getHelperStatus() {
        return String.valueOf(FMAgent.mStatus);
    }

    static String getOrCreateId() {
        return getOrCreateId(context);
    }

    /** The SDK's own id, made once and kept in its preferences. */
    static String getOrCreateId(Context ctx) {
        String id = readCachedValue(ctx);
        // Generates and stores a random UUID only when nothing is stored, so later calls return
        // the same id until the preferences are cleared.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPrefsHelper.putPref(ctx, KEY_ID, id);
        }
        return id;
    }

    static WifiInfoData scanWifiList(Context ctx, WifiManager wifiManager) {
        WifiInfoData data = new WifiInfoData();
        // Without fine location the list stays empty and its toString gives an empty string.
        if (PermissionChecker.hasPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)) {
            for (ScanResult result : wifiManager.getScanResults()) {
                data.networks.add(result.SSID + "/" + result.BSSID + "/" + result.level);
            }
        }
        return data;
    }

    static String getMemoryInfo(Context ctx, ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Bytes available and total, joined by a slash.
        return info.availMem + "/" + info.totalMem;
    }

    static String getSensorAndScreenInfo(Context ctx, SensorManager sensorManager, WindowManager windowManager) {
        return SensorProbe.collect(ctx, sensorManager, windowManager);
    }

    static String getLocationInfo(Context ctx, LocationManager locationManager) {
        return LocationProbe.collect(ctx, locationManager);
    }

    static String getNetworkType(Context ctx, ConnectivityManager connectivityManager) {
        // A null from ConnectivityProbe becomes the text null.
        return String.valueOf(ConnectivityProbe.collect(ctx, connectivityManager));
    }

    static String getNetworkDetails(Context ctx, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return NetworkProbe.collect(ctx, connectivityManager, wifiManager);
    }

    static String getWifiInfo(Context ctx, WifiManager wifiManager) {
        // WifiStateProbe's result as text, null included.
        return String.valueOf(WifiStateProbe.collect(ctx, wifiManager));
    }

    static String getPhoneInfo(Context ctx, TelephonyManager telephonyManager) {
        return TelephonyProbe.collect(ctx, telephonyManager);
    }

    /** The Wi-Fi standard of the current connection (API 30+), with the Wi-Fi state permission. */
    static Integer getWifiType(Context ctx, WifiManager wifiManager) {
        // getWifiStandard exists from API 30, so older devices and apps without the permission get
        // null.
        if (PermissionChecker.isSdkBelow(Build.VERSION_CODES.R) || !PermissionChecker.hasPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE)) {
            return null;
        }
        return wifiManager.getConnectionInfo().getWifiStandard();
    }

    /** Joins no values: always "". */
    static String joinNothing() {
        return TextUtils.join(",", Collections.emptyList());
    }

    static String joinNothingWithContext(Context ctx) {
        return joinNothing();
    }

    /** The build id, read by reflection. */
    static String collectReflectiveInfo() throws Throwable {
        // get(null) reads the static field; a reflection failure propagates to the caller.
        return (String) Build.class.getField("ID").get(null);
    }

    static String getIpv6Address(Context ctx) {
        // For a scoped address getHostAddress adds a % suffix naming the interface or scope.
        return findAddress(java.net.Inet6Address.class);
    }

    static String getEmptyValue() {
        return "";
    }

    static String getBatteryStatus(Context ctx) {
        return BatteryProbe.collect(ctx);
    }
}
