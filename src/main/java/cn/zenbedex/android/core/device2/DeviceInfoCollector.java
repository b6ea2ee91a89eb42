package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.WindowManager;

import cn.zenbedex.android.core.DeviceDataCollector;
import cn.zenbedex.android.core.StringConstants;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.CollectorError.TYPE;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoCollector {
   private static DeviceInfoCollector instance = null;
   private cn.zenbedex.android.core.data.DataCollector collector = null;
   private Context context = null;
   private TelephonyManager telephonyManager = null;
   private WifiManager wifiManager = null;
   private ActivityManager activityManager = null;
   private WindowManager windowManager = null;
   private ConnectivityManager connectivityManager = null;
   private SensorManager sensorManager = null;
   private LocationManager locationManager = null;
   private SensorListener sensorListener = null;

   private DeviceInfoCollector(Context context) {
      this.context = context;
      this.collector = new cn.zenbedex.android.core.data.DataCollector();
      this.sensorListener = new SensorListener();

      try {
         this.telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
         this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
         this.activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
         this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
         this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
         this.sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
         this.locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
      } catch (Exception e) {
         CollectorError.addError(TYPE.ERROR_GETSERVICE_NULL, decodeBase64Xor(""));
      }

   }

   static String getPlatformTag() {
      return SensorListener.getPlatformTag();
   }

   static String getPlatformTag(Context context) {
      return DeviceInfoCollector2.getPackageDigest(context);
   }

   static String getBuildInfo() {
      return DeviceInfoCollector2.getTimeInfo();
   }

   static String getBuildInfo(Context context) {
      return DeviceInfoCollector2.getUserIdentity(context);
   }

   static Integer getIntegerInfo() {
      return DeviceInfoCollector2.checkDebugFlags();
   }

   static String getFileInfo(Context context) {
      return DeviceInfoCollector2.getTimeZoneInfo(context);
   }

   static String getNetworkInfo() {
      return DeviceInfoCollector2.getBuildTag();
   }

   static String getNetworkInfo(Context context) {
      return DeviceInfoCollector2.getInstalledInstallers(context);
   }

   static Boolean isEnabled(Context context) {
      return DeviceInfoCollector2.isAdbEnabled(context);
   }

   static String getAppInfo() {
      return DeviceInfoCollector2.getStorageInfo();
   }

   static String getSystemProperty() {
      return DeviceInfoCollector2.getHelperConfig();
   }

   static String getSystemProperty(Context context) {
      return DeviceInfoCollector2.getDeviceIdentity(context);
   }

   static String getTelephonyInfo() {
      return DeviceInfoCollector2.getDeviceModelInfo();
   }

   static String getTelephonyInfo(Context context) {
      return DeviceInfoCollector2.getProxyInfo(context);
   }

   static String getSensorInfo() {
      return DeviceInfoCollector2.trafficSummary();
   }

   static String getSimInfo() {
      return DeviceInfoCollector2.getNativeId();
   }

   static String getSimInfo(Context context) {
      return DeviceInfoCollector2.getAccountsSummary(context);
   }

   static String getOsInfo() {
      return DeviceInfoCollector2.getPackageFingerprint();
   }

   static String getOsInfo(Context context) {
      return DeviceInfoCollector2.getLocalCache(context);
   }

   static String getStorageInfo() {
      return DeviceInfoCollector2.getBoxId();
   }

   static Boolean isDebuggable() {
      return DeviceInfoCollector2.hasSuperuserBinary();
   }

   static String getDisplayInfo(Context context) {
      return DeviceInfoCollector2.readCachedValue(context);
   }

   static String getCarrierInfo() {
      return SensorListener.getCarrierInfo();
   }

   static String getCarrierInfo(Context context) {
      return DeviceInfoCollector2.getFingerprintToken(context);
   }

   static String getBatteryInfo() {
      return DeviceInfoCollector2.getPackageMarker();
   }

   static String getBatteryInfo(Context context) {
      return DeviceInfoCollector2.getFilesDirPath(context);
   }

   static String getAndroidIdInfo() {
      return DeviceInfoCollector2.getMissingFileFlags();
   }

   static String getAndroidIdInfo(Context context) {
      return DeviceInfoCollector2.getSystemLabel(context);
   }

   static String getDeviceModel() {
      return DeviceInfoCollector2.readProcInfo();
   }

   static String getBootInfo() {
      return DeviceInfoCollector2.getBuildConfig();
   }

   static int getCoreCount(Context context) {
      return DeviceInfoCollector2.getRiskFlags(context);
   }

   static String getCpuInfo() {
      return DeviceInfoCollector2.getHelperStatus();
   }

   static String getUserAgent() {
      return DeviceInfoCollector2.getOrCreateId();
   }

   static cn.zenbedex.android.core.data.WifiInfoData getWifiInfoObject(Context context, WifiManager wifiManager) {
      return DeviceInfoCollector2.scanWifiList(context, wifiManager);
   }

   static String getHardwareInfo(Context context) {
      return HardwareProbe.collect(context);
   }

   static String getProcessInfo(Context context, ActivityManager activityManager) {
      return DeviceInfoCollector2.getMemoryInfo(context, activityManager);
   }

   // The cached instance is never assigned, so every call builds a new collector.
   public static DeviceInfoCollector getInstance(Context context) {
      return instance != null ? instance : new DeviceInfoCollector(context);
   }

   static String getRunningInfo(Context context, ActivityManager activityManager) {
      boolean state = cn.zenbedex.android.core.device.StateChecker.check(context);
      StringBuilder builder = new StringBuilder(cn.zenbedex.android.core.device.AppInfoCollector.getRunningAppNames(context, activityManager));
      builder.append(decodeHexWithKey("", 123)).append(String.valueOf(state));
      return builder.toString();
   }

   static String getSensorWindowInfo(Context context, SensorManager sensorManager, WindowManager windowManager) {
      return DeviceInfoCollector2.getSensorAndScreenInfo(context, sensorManager, windowManager);
   }

   static String getLocationInfo(Context context, LocationManager locationManager) {
      return DeviceInfoCollector2.getLocationInfo(context, locationManager);
   }

   static String getConnectivityInfo(Context context, ConnectivityManager connectivityManager) {
      return DeviceInfoCollector2.getNetworkType(context, connectivityManager);
   }

   static String getNetworkWifiInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
      return DeviceInfoCollector2.getNetworkDetails(context, connectivityManager, wifiManager);
   }

   static String getWifiInfo(Context context, WifiManager wifiManager) {
      return DeviceInfoCollector2.getWifiInfo(context, wifiManager);
   }

   static String getTelephonyDetail(Context context, TelephonyManager telephonyManager) {
      return DeviceInfoCollector2.getPhoneInfo(context, telephonyManager);
   }

   // Base64-decodes the input and XORs it with a repeating key; returns null on failure.
   public static String decodeBase64Xor(String encoded) {
      String result = null;

      try {
         byte[] data = Base64.decode(encoded, 0);
         int dataLength = data.length;
         byte[] key = "".getBytes();
         int keyLength = key.length;

         for(int index = 0; index < dataLength; ++index) {
            data[index] ^= key[index % keyLength];
         }

         result = new String(data, "utf-8");
      } catch (Exception e) {
      }

      return result;
   }

   // Hex-decodes the input, then undoes a chained XOR derived from the seed.
   public static String decodeHexWithKey(String encoded, int seed) {
      String result;
      try {
         int length = encoded.length() / 2;
         char[] chars = encoded.toCharArray();
         byte[] data = new byte[length];

         for(int index = 0; index < length; ++index) {
            data[index] = (byte)(("".indexOf(chars[index << 1]) << 4 | "".indexOf(chars[(index << 1) + 1])) & 255);
         }

         byte keyBase = 38;
         int key = seed ^ keyBase;
         data[0] ^= 28;
         byte previous = data[0];

         for(int index = 1; index < length; ++index) {
            byte current = data[index];
            data[index] = (byte)(previous ^ data[index] ^ key);
            previous = current;
         }

         result = new String(data, "utf-8");
      } catch (Exception e) {
         e.printStackTrace();
         result = null;
      }

      return result;
   }

   public byte[] collectBytes() {
      cn.zenbedex.android.core.data.CallTracker.mark();
      byte[] data = null;

      try {
         data = this.transformData(this.collector, cn.zenbedex.android.core.device.PayloadBuilder.rawFormat, Integer.MAX_VALUE);
      } catch (Throwable e) {
         JSONObject error = CollectorError.catchErr(e);
         CollectorError.addError(TYPE.ERROR_TRANSFORM, error);
      }

      return data;
   }

   // Fills the collector from every probe; returns the OR of the probe status flags.
   public int collectAll() {
      int result = 0;
      int flags;
      if(this.collector != null) {
         SensorListener.reset();
         Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
         this.sensorManager.registerListener(this.sensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
         DeviceInfoCollector2.initialize(this.context);
         flags = this.collector.setRootFlags(RootProbe.read());
         flags |= this.collector.setEmulatorFlags(EmulatorProbe.collect(this.context));
         flags |= this.collector.setHookFlags(HookProbe.collect(this.context));
         this.collector.setAppListInfo(AppListProbe.collect(this.context));
         this.collector.setBuildInfo(BuildProbe.read());
         this.collector.setDisplayInfo(DisplayProbe.collect(this.context));
         this.collector.setKernelInfo(KernelProbe.read());
         this.collector.setWifiStateInfo(WifiStateProbe.collect(this.context, this.wifiManager));
         this.collector.setCpuInfo(CpuProbe.read());
         this.collector.setMemoryInfo(MemoryProbe.read());
         this.collector.setStorageInfo(StorageProbe.read());
         this.collector.setTelephonyInfo(TelephonyProbe.collect(this.context, this.telephonyManager));
         this.collector.setBatteryInfo(BatteryProbe.collect(this.context));
         this.collector.setNetworkInfo(NetworkProbe.collect(this.context, this.connectivityManager, this.wifiManager));
         this.collector.setWifiScanInfo(WifiScanProbe.collect(this.context, this.wifiManager));
         this.collector.setLocaleInfo(LocaleProbe.collect(this.context));
         this.collector.setAccountInfo(AccountProbe.collect(this.context));
         this.collector.setConnectivityInfo(ConnectivityProbe.collect(this.context, this.connectivityManager));
         this.collector.setUptimeInfo(UptimeProbe.read());
         this.collector.setTimeZoneInfo(TimeZoneProbe.read());
         this.collector.setPackageInfo(PackageProbe.collect(this.context));
         this.collector.setSettingsInfo(SettingsProbe.collect(this.context));
         this.collector.setProcessInfo(ProcessProbe.collect(this.context, this.activityManager));
         this.collector.setInputMethodInfo(InputMethodProbe.collect(this.context));
         this.collector.setSystemPropertyInfo(SystemPropertyProbe.read());
         this.collector.setMountInfo(MountProbe.read());
         this.collector.setFileSystemInfo(FileSystemProbe.read());
         this.collector.setBluetoothInfo(BluetoothProbe.collect(this.context));
         this.collector.setCameraInfo(CameraProbe.collect(this.context));
         this.collector.setSensorInfo(SensorProbe.collect(this.context, this.sensorManager, this.windowManager));
         this.collector.setFontInfo(FontProbe.read());
         this.collector.setActivityInfo(ActivityProbe.collect(this.context, this.activityManager));
         this.collector.setVpnInfo(VpnProbe.read());
         this.collector.setProxyInfo(ProxyProbe.read());
         this.collector.setAudioInfo(AudioProbe.collect(this.context));
         this.collector.setDeviceIdInfo(DeviceIdProbe.read());
         this.collector.setUsbInfo(UsbProbe.collect(this.context));
         this.collector.setSimInfo(SimProbe.collect(this.context));
         this.collector.setLibraryInfo(LibraryProbe.read());
         this.collector.setLocationInfo(LocationProbe.collect(this.context, this.locationManager));
         flags |= this.collector.setDebugFlags(DebugProbe.read());
         this.collector.setCpuFrequencyInfo(CpuFrequencyProbe.read());
         this.collector.setPermissionInfo(PermissionProbe.collect(this.context));
         this.collector.setDeviceNameInfo(DeviceNameProbe.collect(this.context));
         this.collector.setEnvironmentInfo(EnvironmentProbe.read());
         this.collector.setWifiConfigInfo(WifiConfigProbe.collect(this.context, this.wifiManager));
         this.collector.setKeyguardInfo(KeyguardProbe.collect(this.context));
         this.collector.setAccessibilityInfo(AccessibilityProbe.collect(this.context));
         this.collector.setThermalInfo(ThermalProbe.read());
         this.collector.setGpuInfo(GpuProbe.read());
         this.collector.setMacAddressInfo(MacAddressProbe.read());
         this.collector.setIpAddressInfo(IpAddressProbe.read());
         this.collector.setPortInfo(PortProbe.read());
         this.collector.setWebViewInfo(WebViewProbe.collect(this.context));
         this.collector.setRuntimeInfo(RuntimeProbe.read());
         this.sensorManager.unregisterListener(this.sensorListener);

         result = flags | 0xe9;
      }

      return result;
   }

   public String collectString(int level) {
      cn.zenbedex.android.core.data.CallTracker.mark();

      String result;
      try {
         byte[] data = this.transformData(this.collector, cn.zenbedex.android.core.device.PayloadBuilder.encodedFormat, level);
         if(data == null) {
            result = "";
         } else {
            result = new String(data, decodeBase64Xor(""));
         }
      } catch (Throwable e) {
         JSONObject error = CollectorError.catchErr(e);
         CollectorError.addError(TYPE.ERROR_TRANSFORM, error);
         result = null;
      }

      return result;
   }

   private byte[] transformData(cn.zenbedex.android.core.data.DataCollector dataCollector, String format, int level) throws Throwable {
      cn.zenbedex.android.core.data.CallTracker.mark();
      StringConstants.lastPayload = cn.zenbedex.android.core.device.PayloadBuilder.build(dataCollector, format, level);
      byte[] data = LogUtil.Logdata();
      if(data == null) {
         data = null;
      } else if(!format.equals(cn.zenbedex.android.core.device.PayloadBuilder.rawFormat)) {
         cn.zenbedex.android.core.codec.ByteScrambler.scramble(data);
         data = Base64.encode(data, Base64.DEFAULT);
      }

      return data;
   }

   static String getSerialInfo() {
      return SensorListener.getSerialInfo();
   }

   static String getSerialInfo(Context context) {
      return DeviceInfoCollector2.getOrCreateId(context);
   }

   static Integer getWifiRssi(Context context, WifiManager wifiManager) {
      return DeviceInfoCollector2.getWifiType(context, wifiManager);
   }

   static String getScreenInfo() {
      return DeviceInfoCollector2.joinNothing();
   }

   static String getScreenInfo(Context context) {
      return DeviceInfoCollector2.joinNothingWithContext(context);
   }

   static String getFileSystemInfo() throws Throwable {
      return DeviceInfoCollector2.collectReflectiveInfo();
   }

   static Map getPackageMap(Context context) {
      return cn.zenbedex.android.core.device.AppInfoCollector.getInstalledAppSummary(context);
   }

   static String getLanguageInfo() {
      return SensorListener.getLanguageInfo();
   }

   static String getLanguageInfo(Context context) {
      return DeviceInfoCollector2.getIpv6Address(context);
   }

   static String getTimeZoneInfo() {
      return DeviceInfoCollector2.getEmptyValue();
   }

   static String getTimeZoneInfo(Context context) {
      return DeviceInfoCollector2.getBatteryStatus(context);
   }

   static Long getElapsedTime() {
      long elapsed = System.currentTimeMillis() - DeviceDataCollector.lastStartTime;
      return elapsed >= 0L?elapsed:1L;
   }
}
