/*
 * Runs the shake screen. Each accelerometer shake picks a random Punch, shows its image and hides
 * the pulsing prompt text. When shaking stops, it plays that Punch's sound and schedules a reset
 * after interval milliseconds, which restores the prompt and the default background. The sensor
 * listener is active only between onResume and onPause. The SoundPool lives from onCreateView to
 * onDestroyView.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.Cyrora.gamefree.drillballzmint.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    /**
     * Delay in milliseconds between the end of a shake and the reset to the idle screen.
     */
    private final int interval = 2200;
    private Handler handler = new Handler();

    private ImageView img;
    private ArrayList<Punch> punches;
    private TextView puncherView;
    private AlphaAnimation fadeIn,fadeOut;

    private ShakeEventListener mSensorListener;
    private SensorManager mSensorManager;
    /**
     * Written by onShake and read by onShakeStopped, so the sound played belongs to the image
     * shown.
     */
    private int punchIndex;

    private SoundPool soundPool;


    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        puncherView = (TextView) rootView.findViewById(R.id.TVpuncher);
        animateTV();
        img = (ImageView) rootView.findViewById(R.id.pic);

        // At most four sounds play at once, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);

        Context context = getActivity();

        // Six entries, so valid indices are 0 to 5; the last entry reuses the third drawable with
        // a different sound.
        punches = new ArrayList<>();
        punches.add(new Punch(R.drawable.powered_by_google_dark, R.raw.one, context));
        punches.add(new Punch(R.drawable.two, R.raw.two, context));
        punches.add(new Punch(R.drawable.three, R.raw.three, context));
        punches.add(new Punch(R.drawable.four, R.raw.four, context));
        punches.add(new Punch(R.drawable.five, R.raw.five, context));
        punches.add(new Punch(R.drawable.three, R.raw.six, context));


        // ShakeSensor
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensorListener = new ShakeEventListener();
        mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
            @Override
            public void onShake(int force) {
                // Math.random() is in [0, 1), so with six punches 0.99 gives 5.94, truncated to 5;
                // the index never reaches size().
                punchIndex = (int) (Math.random() * (punches.size()));
                changeBG(punchIndex);
                stopAnimation();
                puncherView.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onShakeStopped() {
                // punchIndex is the last shake's pick. If no shake has happened yet it is still 0.
                Log.d("sensor", "shake was stopped");
                //set punch sound to be played
                punches.get(punchIndex).playSound(getActivity(), soundPool);
                // Removing first keeps a single pending reset. For example, stops at 0 ms and 1000
                // ms give one reset at 3200 ms, not two.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, interval);
            }
        });
        //Google analytics
        Tracker track = ((AppController) getActivity().getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);
        track.setScreenName("MainFragment");
        track.send(new HitBuilders.ScreenViewBuilder().build());



        return rootView;
    }

    private void changeBG(int index) {

        img.setBackgroundResource(punches.get(index).getKickImage());
        Log.d("changeBG","" + punchIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI sets how often the shake listener gets readings.
        mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        // Unregistering before super stops shake callbacks while the fragment is paused.
        mSensorManager.unregisterListener(mSensorListener);

        super.onPause();
    }
    @Override
    public void onDestroyView() {
        // onCreateView makes a new pool each time, so this view's pool is released with it.
        soundPool.release();
        super.onDestroyView();
    }
    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
      }

    //animation

    private void animateTV(){
        // Each animation runs 2000 ms, and REVERSE with INFINITE makes it swing back and forth
        // without end, giving the prompt its pulse.
        fadeOut = new AlphaAnimation(1, 0);
        fadeIn = new AlphaAnimation(0,1);

        fadeOut.setRepeatMode(AlphaAnimation.REVERSE);
        fadeIn.setRepeatMode(AlphaAnimation.REVERSE);

        fadeOut.setRepeatCount(AlphaAnimation.INFINITE);
        fadeIn.setRepeatCount(AlphaAnimation.INFINITE);

        puncherView.startAnimation(fadeOut);
        puncherView.startAnimation(fadeIn);
        fadeOut.setDuration(2000);
        fadeIn.setDuration(2000);

        fadeIn.setStartOffset(fadeOut.getStartOffset());

    }

    private void stopAnimation(){
        // This only clears the repeat count; onShake hides the text separately.
        fadeOut.setRepeatCount(0);
        fadeIn.setRepeatCount(0);

    }
    private void resumeAnimation(){
        // stopAnimation set the counts to 0, so they must be reset to INFINITE before the
        // animations restart.
        fadeOut.setRepeatCount(AlphaAnimation.INFINITE);
        fadeIn.setRepeatCount(AlphaAnimation.INFINITE);
        puncherView.startAnimation(fadeOut);
        puncherView.startAnimation(fadeIn);
    }
    private Runnable runnable = new Runnable(){

        // Posted by onShakeStopped; it returns the screen to its idle state.
        public void run() {

            puncherView.setVisibility(View.VISIBLE);
            resumeAnimation();
            img.setBackgroundResource(R.drawable.background);

        }

    };
 }
