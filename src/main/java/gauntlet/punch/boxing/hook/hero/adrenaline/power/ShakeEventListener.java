/*
 * Turns accelerometer readings into shake start and stop callbacks: each reading is compared with
 * the one before, and the length of the difference vector is the force. Every reading above the
 * threshold calls onShake and records its timestamp; while shaking, the first weaker reading more
 * than half a second after the last strong one calls onShakeStopped once. A listener must be set
 * before readings arrive, as both callbacks go straight to it.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener that tells when the device is shaken and when the shake has stopped.
 */
public class ShakeEventListener implements SensorEventListener {

    /** Change of acceleration between two readings, in m/s², above which the device is shaking. */
    private static final float SHAKE_THRESHOLD = 12f;

    /** How long, in ns, the movement must stay below the threshold before the shake has stopped. */
    private static final long STOP_DELAY_NS = 500_000_000L;

    private OnShakeListener mShakeListener;
    private float[] lastValues;
    private long lastShakeTime;
    private boolean shaking;

    public interface OnShakeListener {
        void onShake(int force);

        void onShakeStopped();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent se) {
        float force = 0;
        // The first reading has nothing to compare with, so its force stays 0 and it only seeds
        // lastValues.
        if (lastValues != null) {
            float dx = se.values[0] - lastValues[0];
            float dy = se.values[1] - lastValues[1];
            float dz = se.values[2] - lastValues[2];
            // From (0, 0, 9.8) to (20, 0, 9.8) the force is sqrt(400) = 20, over 12, so
            // onShake(20) fires.
            force = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        }
        // Cloned because the framework may reuse the event and its values array for later
        // readings.
        lastValues = se.values.clone();

        if (force > SHAKE_THRESHOLD) {
            shaking = true;
            lastShakeTime = se.timestamp;
            mShakeListener.onShake((int) force);
        } else if (shaking && se.timestamp - lastShakeTime > STOP_DELAY_NS) {
            shaking = false;
            mShakeListener.onShakeStopped();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
