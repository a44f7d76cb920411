/*
 * Hosts every screen in one container. On first creation it adds MenuFragment with an AdFragment.
 * changeScreen stacks MainFragment and another AdFragment over them, then calls
 * displayInterstitial. onStart shows a cookie notice until the user confirms it.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.Cyrora.gamefree.drillballzmint.R;

public class MainActivity extends BaseActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the fragments itself, so adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new MenuFragment())
                .add(R.id.container, new AdFragment())
                .commit();
         }



    }
    public void changeScreen(View v){
        // Because of addToBackStack, one back press removes both fragments added here and returns
        // to the menu.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .add(R.id.container, new MainFragment())
                .add(R.id.container, new AdFragment())
                 .commit();

        displayInterstitial();

    }


    @Override
    public void onStart(){
        super.onStart();
        final SharedPreferences settings = getSharedPreferences("localPreferences", MODE_PRIVATE);
        // A missing key reads as true, so the dialog appears on every start until "Got it" stores
        // false; closing the dialog another way stores nothing.
        if(!settings.getBoolean("isFirstRun", true)){
        } else{
                new AlertDialog.Builder(this)
                .setTitle("Cookies")
                .setMessage("This app is using cookies to ensure the best experience for our users " )
                .setNeutralButton("Got it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settings.edit().putBoolean( "isFirstRun",false).commit();

                    }
                })
                .show();
        }
    }

}
