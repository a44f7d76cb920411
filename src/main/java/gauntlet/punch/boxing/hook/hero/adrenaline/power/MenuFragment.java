/*
 * Shows the static menu layout; MainActivity adds it to its container on first creation.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Cyrora.gamefree.drillballzmint.R;

public class MenuFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.layout_menu,container,false);
    }
}
