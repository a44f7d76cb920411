/*
 * Drives MainActivity end to end under Robolectric. It covers the menu and banner shown at start,
 * the first-run cookie notice, and the shake screen that play opens along with its interstitial
 * and screen hit. It also covers the shake-to-punch flow, with sounds completed through the
 * fragment's SoundPool, and the caching of trackers in AppController. Ads and analytics are
 * checked through what they write to the Android log under the Ads and GAv4 tags.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.Cyrora.gamefree.drillballzmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible; idling the
     * main looper then runs posted work such as fragment transactions.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private int shownImage(MainActivity activity) {
        // Gives the drawable resource that the pic view's background was created from.
        return shadowOf(activity.findViewById(R.id.pic).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsMenuAndBanner() {
        MainActivity activity = start().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        assertTrue(activity.getApplication() instanceof AppController);
        // Two children at start: the menu's view and the banner's.
        assertEquals(2, container.getChildCount());
        assertTrue(container.findViewById(R.id.play).isShown());
        assertTrue(container.findViewById(R.id.adView).isShown());
    }

    @Test
    public void cookieNoticeShowsUntilGotIt() {
        start();
        // The notice must be showing, and pressing its neutral button must set isFirstRun to false
        // in localPreferences.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("localPreferences", 0)
                .getBoolean("isFirstRun", true));

        // The second start shares those preferences, so no new dialog appears and the count of
        // shown dialogs stays at 1.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void playOpensShakeScreenWithInterstitialAndBackReturnsToMenu() {
        MainActivity activity = start().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shake screen adds two views, taking the container from 2 to 4 children.
        assertEquals(4, container.getChildCount());
        assertTrue(activity.findViewById(R.id.TVpuncher).isShown());
        // The interstitial logs "Interstitial shown" only when its loadAd ran before show, so this
        // checks that order too.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("Interstitial shown"));
        // The hit reaches the GAv4 log only at VERBOSE level, and &cd holds the screen name set on
        // the tracker before sending.
        assertTrue(ShadowLog.getLogsForTag("GAv4").get(0).msg.contains("&cd=MainFragment"));

        // Back must pop the shake screen, after which pic is gone and findViewById gives null.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, container.getChildCount());
        assertEquals(null, activity.findViewById(R.id.pic));
    }

    @Test
    public void shakeShowsPunchPlaysItsSoundThenReturnsToIdle() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before start, so the fragment finds it when it registers its
        // listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SensorEventListener listener = shadowOf(sensors).getListeners().get(0);
        assertTrue(shadowOf(sensors).hasListener(listener, accelerometer));

        // Traced through ShakeEventListener: the first reading only seeds; the second moves 20 on
        // x, over the threshold of 12, so a shake starts; the third has force 0 and comes 600 ms
        // after the last strong one, over 500 ms, so the shake stops.
        float[][] readings = {{0, 0, 9.8f}, {20, 0, 9.8f}, {20, 0, 9.8f}};
        long[] times = {0, 100_000_000L, 700_000_000L};
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(readings[i]).setTimestamp(times[i]).build());
            // While shaking, the TVpuncher text must be hidden.
            if (i == 1) {
                assertEquals(View.INVISIBLE, activity.findViewById(R.id.TVpuncher).getVisibility());
            }
        }

        // Each punch's sound, and the picture shown with it.
        int[][] punches = {{R.drawable.powered_by_google_dark, R.raw.one}, {R.drawable.two, R.raw.two},
                {R.drawable.three, R.raw.three}, {R.drawable.four, R.raw.four}, {R.drawable.five, R.raw.five},
                {R.drawable.three, R.raw.six}};
        // The fragment's private soundPool is read by reflection, so the test can report its loads
        // as finished.
        Field poolField = MainFragment.class.getDeclaredField("soundPool");
        poolField.setAccessible(true);
        // Assumes MainFragment is the third fragment the manager holds after start and play.
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().get(2);
        SoundPool pool = (SoundPool) poolField.get(fragment);
        int played = 0;
        // notifyResourceLoaded throws IllegalArgumentException for a sound that was never loaded,
        // so only the punch the shake picked gets past the catch.
        for (int[] punch : punches) {
            try {
                shadowOf(pool).notifyResourceLoaded(punch[1], true);
            } catch (IllegalArgumentException notLoaded) {
                continue;
            }
            // The picked punch's picture must be showing, and its sound must have been played from
            // the load callback.
            assertEquals(punch[0], shownImage(activity));
            assertTrue(shadowOf(pool).wasResourcePlayed(punch[1]));
            played++;
        }
        // One stopped shake must give exactly one punch.
        assertEquals(1, played);

        // After 2200 ms of main-looper time the screen must be back to the idle text and
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TVpuncher).getVisibility());
        assertEquals(R.drawable.background, shownImage(activity));

        // Pausing must unregister the accelerometer listener.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(listener));
    }

    @Test
    public void trackerIsCachedPerKind() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The same kind must return the same instance, and different kinds different trackers.
        assertSame(app.getTracker(AppController.TrackerName.APP_TRACKER),
                app.getTracker(AppController.TrackerName.APP_TRACKER));
        assertNotSame(app.getTracker(AppController.TrackerName.APP_TRACKER),
                app.getTracker(AppController.TrackerName.ECOMMERCE_TRACKER));
    }
}
