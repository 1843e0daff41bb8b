/*
 * Integrates gyroscope turn speeds over time into two clamped camera angles. The listener in s
 * forwards each sensor event to onRotation. onRotation turns the time since the previous sample
 * into degrees turned, scales them from the gyroscope range to the camera range and adds them to g
 * and h. Outside code reads g, h and i and sets l and k.
 */
package t5;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the phone's rotation, from its gyroscope, into the camera angles a 3-D parallax wallpaper
 * aims at. Turning the phone by the gyroscope range (c to the sides, d up and down, in degrees)
 * moves the camera by its full range (a yaw, b pitch); g and h are the angles aimed at, i the
 * time of the last real movement. The angles follow the phone only while l is set (the renderer
 * sets it while it draws), with the axes swapped when k (landscape) is set.
 */
public final class GyroscopeSensor {
    public float a;
    public float b;
    public float c;
    public float d;
    public final SensorManager e;
    public final Sensor f;
    public float g;
    public float h;
    public long i;
    public boolean k;
    public boolean l;
    public final SensorEventListener s;
    private long lastTimestamp;

    public GyroscopeSensor(Context context, float maxYaw, float maxPitch, float gyroMaxX, float gyroMaxY) {
        this.a = maxYaw;
        this.b = maxPitch;
        this.c = gyroMaxX;
        this.d = gyroMaxY;
        this.e = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // f is null when there is no sensor service or the device has no gyroscope.
        this.f = this.e != null ? this.e.getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
        this.s = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                onRotation(event.values[0], event.values[1], event.timestamp);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /** One gyroscope sample: the turn speeds about x and y (radians per second) at a time (ns). */
    public void onRotation(float speedX, float speedY, long timestamp) {
        long last = lastTimestamp;
        // The time is stored even when the angles are not updated, so after l is set again the
        // first interval counts only from the latest sample, not from the pause.
        lastTimestamp = timestamp;
        if (last == 0 || !l) {
            return;
        }
        // Event times are in nanoseconds: samples 20 ms apart give 0.02 s.
        float seconds = (timestamp - last) / 1_000_000_000f;
        // In landscape the two device axes swap, with the sign flipped on one of them.
        float aboutX = k ? -speedY : speedX;
        float aboutY = k ? speedX : speedY;
        float turnYaw = (float) Math.toDegrees(aboutY * seconds);
        float turnPitch = (float) Math.toDegrees(aboutX * seconds);
        // Turns under 0.01 degrees in total count as noise: they change neither the angles nor i.
        if (Math.abs(turnYaw) + Math.abs(turnPitch) < 0.01f) {
            return;
        }
        i = System.currentTimeMillis();
        // Scaled by camera range over gyroscope range: with a = 10 and c = 30, a 3 degree turn
        // moves the yaw 1 degree. The check on c keeps the division away from zero, and clamp
        // keeps the result within plus or minus a.
        if (c > 0) {
            g = clamp(g + turnYaw * a / c, a);
        }
        if (d > 0) {
            h = clamp(h + turnPitch * b / d, b);
        }
    }

    private static float clamp(float value, float limit) {
        return Math.max(-limit, Math.min(limit, value));
    }
}
