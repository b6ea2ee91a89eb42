package cn.zenbedex.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.core.config.BuildFlags;
import cn.zenbedex.android.core.config.SdkConstants;
import cn.zenbedex.android.core.device2.DeviceIdentity;
import cn.zenbedex.android.core.device2.DeviceInfoCollector;
import cn.zenbedex.android.core.device2.SensorListener;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class DeviceDataCollector {

	static Context appContext;
	DeviceInfoCollector collectorManager;
	long startTime = 0;
	long deviceToken = 0;
	
	String rawData;
	boolean useRawData = false;
	boolean cached = false;
	String cachedResult = "";

	public static long lastStartTime = 0;
	
	public static String decodeBase64Xor(String base64) {
		try {
			byte[] bytes = Base64.decode(base64, 0);
			int pos = 0, key = 0, nbytes = bytes.length, nkey = "".getBytes().length;
			for (; pos < nbytes; pos++)
			{
				key = pos % nkey;
				bytes[pos] ^= "".getBytes()[key];
			}
			
			return new String(bytes, "");
		}
		catch (Exception localException)
		{
		}
		return null;
	}
	
	public static String decodeHexXor(String hexstr, int psw) {
		try {
			int length = hexstr.length() / 2;
			char[] hexChars = hexstr.toCharArray();
			byte[] data = new byte[length];
			for (int i = 0; i < length; i++)
			{
				int pos = i << 1;
				data[i] = (byte) ("".indexOf(hexChars[pos]) << 4 | "".indexOf(hexChars[(pos + 1)]));
			}
			psw = (byte)(psw ^ 10);
			data[0] ^= 105;//0x69; // 第一个字节用105的异或
			byte temp = data[0];
			for (int j = 1; j < length; j++)
			{
				byte response = data[j];
				data[j] = (byte)(temp ^ data[j] ^ psw);
				temp = response;
			}
			return new String(data, "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	
	/**
	 * 注册传感器
	 * @param manager
	 * @param listener
	 * @param defaultSensor
	 */
	final void registerSensors(SensorManager manager,
			SensorListener listener, Sensor defaultSensor) {

		manager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
		if (manager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
			defaultSensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY);
			manager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}

		if (manager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
			defaultSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
			manager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}

		if (manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
			defaultSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			manager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}

		if (manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
			defaultSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			manager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}

		if (defaultSensor != null)
			manager.registerListener(listener,
					manager.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_FASTEST);
	}

	/**
	 * 收集数据
	 * @param context
	 * @return
	 */
	public String collectData(Context context){
		String resultStr = "";
		try {
			JSONObject resultObj = new JSONObject();
			long timeCost = System.currentTimeMillis() - FMAgent.mStartInitTime;
			
			// 超过15天，重新初始化
			int days = (int)(timeCost/(1000*60*60*24));
			if(days > 15){
				FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
				Thread.sleep(2500);
			}
			
			resultObj
					.put(decodeBase64Xor(""),
							BuildFlags.buildVersion);
			resultObj.put(decodeBase64Xor(""), BuildFlags.buildPackage);
			resultObj.put(decodeBase64Xor(""),
					DeviceIdentity.getIdentity(context));
			resultObj.put(decodeBase64Xor(""), deviceToken);
			resultObj.put(decodeBase64Xor(""), timeCost);
			
			if (cached || TextUtils.isEmpty(cachedResult)) {
				String subData = "";
				StringBuilder sBuilder = new StringBuilder();
				if(!useRawData){
					// main data（data body）
					String data = collectorManager.collectString(SdkConstants.inputWay);
					// data error
					JSONObject dataErrObject = new JSONObject();
					String errCode = CollectorError.getErrorCode();
					String errValue = HelperJNI.err0r(errCode, CollectorError.getErrorMsg());
					dataErrObject.put(decodeHexXor("", 29), errCode);
					dataErrObject.put(decodeBase64Xor(""), errValue);
					resultObj.put(decodeBase64Xor(""), dataErrObject);
					resultObj.put(decodeHexXor("", 16), data);
					subData = BoxUtil.limitBox(resultObj, SdkConstants.inputWay);
				}else{
					resultObj.put(decodeBase64Xor(""), rawData);
					subData = resultObj.toString();
				}
				sBuilder.append(subData);
				byte[] jsonData = sBuilder.toString().getBytes(decodeBase64Xor(""));
				resultStr = Base64.encodeToString(jsonData, Base64.NO_WRAP);
				// 第1至14天，重新初始化（不等待）
				if(days > 0 && days < 15){
					FMAgent.initWithOptions(context, FMAgent.ENV_PRODUCTION, FMAgent.mOptions);
				}
				LogUtil.info(decodeHexXor("", 12));
			} else {
				resultStr = cachedResult;
			}
		} catch (Throwable throwable) {
			resultStr = CollectorError.catchErr(throwable).toString();
		}
		
		return resultStr;
		
	}
	
	/**
	 * 启动收集程序
	 */
	public void start(Context context, final String orgCode, String option,
			boolean openTimestamp, String platform, String wifiMac,
			String applistInput, boolean hashDeviceID, boolean hashIMEI,
			CountDownLatch latch, String version, int inputWay, String period) {
		useRawData = false;
		collectorManager = DeviceInfoCollector.getInstance(context);
		appContext = context;
		FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
		SdkConstants.orgCode = orgCode;
		SdkConstants.openTimestamp = openTimestamp;
		SdkConstants.platform = platform;
		SdkConstants.wifiMac = wifiMac;
		SdkConstants.applistInput = applistInput;
		SdkConstants.option = option;
		SdkConstants.hashDeviceId = hashDeviceID;
		SdkConstants.hashImei = hashIMEI;
		SdkConstants.inputWay = inputWay;
		SdkConstants.version = version;
		// for JNI
		HelperJNI.exprot(3, 4);
		HelperJNI.exprot(4, 0);
		HelperJNI.exprot(10, 0);
		// set context
		HelperJNI.setContext(appContext);

		new Thread(new CollectTask(this, context, period, latch))
				.start();
		LogUtil.info(decodeBase64Xor(""));
	}
}
