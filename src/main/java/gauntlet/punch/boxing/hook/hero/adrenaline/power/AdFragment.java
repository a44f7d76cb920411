/*
 * Inflates the fragment_ad layout each time the fragment's view is created, finds its AdView and
 * requests an ad for it at once, then hands the view back for the fragment manager to place.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Cyrora.gamefree.drillballzmint.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner ad at the bottom of the container.
 */
public class AdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The false argument leaves the view unattached, because the fragment manager adds the
        // returned view itself and attaching here too would give the view a second parent.
        View v = inflater.inflate(R.layout.fragment_ad, container, false);
        AdView adView = (AdView) v.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        return v;
    }
}
