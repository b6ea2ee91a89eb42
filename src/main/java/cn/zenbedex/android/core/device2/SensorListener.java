package cn.zenbedex.android.core.device2;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/** Keeps the latest reading of the sensors it is registered with during a collection. */
public class SensorListener implements SensorEventListener {

    /**
     * Volatile so a reading written in a sensor callback is seen by the collecting thread.
     */
    static volatile String lastReading;

    static void reset() {
        // Clears it so a new collection does not report a reading from an earlier one.
        lastReading = null;
    }

    static String getPlatformTag() {
        return Build.HARDWARE;
    }

    /** Mobile country and network code of the carrier. */
    static String getCarrierInfo() {
        Configuration config = Resources.getSystem().getConfiguration();
        // Numeric codes; each is 0 when undefined.
        return config.mcc + "/" + config.mnc;
    }

    @SuppressWarnings("deprecation")
    static String getSerialInfo() {
        return Build.SERIAL;
    }

    static String getLanguageInfo() {
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Keeps only the latest event, e.g. "1:[0.1, 9.8, 0.2]" for sensor type 1.
        lastReading = event.sensor.getType() + ":" + Arrays.toString(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
