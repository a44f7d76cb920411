/*
 * Gives each activity that extends it one interstitial, built with the activity as its context; a
 * recreated activity, as after rotation, builds and loads a new one.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial ad when the activity is created, for displayInterstitial() to show.
 */
public class BaseActivity extends FragmentActivity {

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = new InterstitialAd(this);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Must be called only after onCreate, since the field is null until then.
     */
    public void displayInterstitial() {
        interstitial.show();
    }
}
