package cn.zenbedex.android.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import cn.zenbedex.android.core.device2.SensorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDataCollectorTest {

    /** A device without a gravity sensor still has its light, magnetic and gyroscope sensors listened to. */
    @Test
    public void aMissingSensorSkipsOnlyItself() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        int[] others = { Sensor.TYPE_LIGHT, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE };
        for (int type : others) {
            shadow.addSensor(ShadowSensor.newInstance(type));
        }
        SensorListener listener = new SensorListener();
        new DeviceDataCollector().registerSensors(manager, listener, accelerometer);
        assertTrue(shadow.hasListener(listener, accelerometer));
        for (int type : others) {
            assertTrue(shadow.hasListener(listener, manager.getDefaultSensor(type)));
        }
    }
}
