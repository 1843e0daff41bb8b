package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** base sensor listener that forwards sensor changes to a single callback */
public abstract class SensorListenerBase implements SensorEventListener {

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        this.onSensorEvent(event);
    }

    /**
     * Receives every sensor change.
     */
    public abstract void onSensorEvent(SensorEvent event);
}
