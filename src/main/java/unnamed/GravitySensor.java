/*
 * Shares one gravity sensor subscription among any number of MatrixConsumer listeners. getInstance
 * builds the singleton on its first call and looks up the device's default gravity sensor.
 * registerListener and unregisterListener attach the system listener when the first consumer
 * arrives and detach it when the last leaves. onSensorChanged copies each reading into one shared
 * three-element array and passes it to the consumers in order.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

public final class GravitySensor implements SensorEventListener {
    public static GravitySensor instance;
    public Sensor gravitySensor;
    public SensorManager sensorManager;
    public ArrayList listeners;
    public boolean listenerRegistered;
    public float[] gravity;

    public static GravitySensor getInstance(Context context) {
        if (instance == null) {
            GravitySensor gravitySensor = new GravitySensor();
            gravitySensor.listeners = new ArrayList();
            gravitySensor.listenerRegistered = false;
            gravitySensor.gravity = new float[3];
            SensorManager sensorManager2 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            gravitySensor.sensorManager = sensorManager2;
            // 9 is Sensor.TYPE_GRAVITY. Without such a sensor the field stays null and the
            // listener methods never attach to the sensor manager.
            Sensor defaultSensor = sensorManager2.getDefaultSensor(9);
            gravitySensor.gravitySensor = defaultSensor;
            if (defaultSensor == null) {
                // A failure while showing the toast is swallowed so the instance is still stored
                // and returned.
                try {
                    Toast.makeText(context, "Sorry! This device does not support gravity Sensor.", Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
            }
            // Later calls return this same object and ignore their context argument.
            instance = gravitySensor;
        }
        return instance;
    }

    public final void registerListener(MatrixConsumer matrixConsumer) {
        // Adding the same consumer twice is a no-op, so one unregister call is enough to remove
        // it.
        if (!this.listeners.contains(matrixConsumer)) {
            this.listeners.add(matrixConsumer);
        }
        Log.d("GravitySensor", "register: " + this.listeners.size() + " listenerRegistered: " + this.listenerRegistered);
        if (!this.listenerRegistered && this.listeners.size() != 0 && this.gravitySensor != null) {
            // The rate 2 is SensorManager.SENSOR_DELAY_UI.
            this.sensorManager.registerListener(this, this.gravitySensor, 2);
            this.listenerRegistered = true;
        }
    }

    public final void unregisterListener(MatrixConsumer matrixConsumer) {
        this.listeners.remove(matrixConsumer);
        Log.d("GravitySensor", "unregister: " + this.listeners.size() + " listenerRegistered: " + this.listenerRegistered);
        // Removing an unknown consumer changes nothing; the system listener is detached only when
        // the list becomes empty.
        if (this.listenerRegistered && this.listeners.size() == 0 && this.gravitySensor != null) {
            this.sensorManager.unregisterListener(this);
            this.listenerRegistered = false;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // The same array is reused for every event, so a consumer holding the reference sees it
        // overwritten by the next reading. Any change a consumer makes to it is seen by the
        // consumers after it.
        float[] fArr = this.gravity;
        // Events from other sensor types are ignored.
        if (sensorEvent.sensor.getType() == 9) {
            float[] fArr2 = sensorEvent.values;
            fArr[0] = fArr2[0];
            fArr[1] = fArr2[1];
            fArr[2] = fArr2[2];
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((MatrixConsumer) it.next()).transformPoints(fArr);
            }
        }
    }
}
