/*
 * Feeds ShakeEventListener readings that differ only in x, turning millisecond times into
 * nanosecond timestamps. It counts the two callbacks in calls, with index 0 for onShake and index
 * 1 for onShakeStopped.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeEventListenerTest {

    private final int[] calls = new int[2];
    private final ShakeEventListener listener = new ShakeEventListener();

    private void read(long millis, float x) {
        listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 9.8f})
                .setTimestamp(millis * 1_000_000L).build());
    }

    {
        // The initializer runs for each new test instance, which JUnit makes per test, so every
        // test starts with zero counts and a fresh listener.
        listener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
            @Override
            public void onShake(int force) {
                calls[0]++;
            }

            @Override
            public void onShakeStopped() {
                calls[1]++;
            }
        });
    }

    @Test
    public void smallMovementCallsNothing() {
        read(0, 0);
        // A change of 3, and then the drop back to 0, stay far under 12, so nothing fires.
        read(100, 3);
        read(1000, 0);
        assertEquals(0, calls[0] + calls[1]);
    }

    @Test
    public void shakeThenCalmStopsOnce() {
        read(0, 0);
        // Force 20 starts the shake, and the drop back to 0 at 200 ms is also a change of 20, so
        // onShake fires twice.
        read(100, 20);
        read(200, 0);
        read(300, 0);
        // At 300 ms only 100 ms have passed since the last strong reading at 200 ms.
        assertEquals(0, calls[1]);
        // 800 − 200 = 600 ms, over 500, so the stop fires; at 2000 ms shaking is already false, so
        // it fires no more.
        read(800, 0);
        read(2000, 0);
        assertEquals(2, calls[0]);
        assertEquals(1, calls[1]);
    }
}
