package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.WindowManager;

/** Sensors: how many, the latest reading, and the display rotation. */
class SensorProbe {

    static String collect(Context context, SensorManager sensorManager, WindowManager windowManager) {
        // The reading prints as "null" until an event arrives; rotation is a Surface.ROTATION_*
        // constant.
        return sensorManager.getSensorList(Sensor.TYPE_ALL).size() + "/" + SensorListener.lastReading
                + "/" + windowManager.getDefaultDisplay().getRotation();
    }
}
