package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.app.Application;

import com.Cyrora.gamefree.drillballzmint.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application subclass that sets up Google Analytics once per process and hands out cached
 * trackers.
 */
public class AppController extends Application {

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    public static int GENERAL_TRACKER = 0;

    public static final String TAG = AppController.class
            .getSimpleName();

    public enum TrackerName {
        APP_TRACKER,            // Tracker used only in this app.

        GLOBAL_TRACKER,         // Tracker used by all the apps from a company. eg: roll-up tracking.

        ECOMMERCE_TRACKER,      // Tracker used by all ecommerce transactions from a company.
    }

    public HashMap<TrackerName, Tracker> mTrackers =
            new HashMap<TrackerName, Tracker>();

    private void initGoogleAnalytics() {
        //Initialize Google analytics
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // Dry run off, so hits are really sent. Dispatch runs every second, and the logger is
        // verbose.
        analytics.setDryRun(false);
        analytics.setLocalDispatchPeriod(1);
        Logger logger = analytics.getLogger();
        logger.setLogLevel(Logger.LogLevel.VERBOSE);
        //Enable activity reporting
        analytics.enableAutoActivityReports(this);
    }

    // The onCreate() method is where you initialize any of the global 
    // state variables that your application is going to use.
    @Override
    public void onCreate() {
        // Call super first so the Application is fully set up before Analytics uses it as a
        // Context.
        super.onCreate();
        initGoogleAnalytics();
    }

    /**
     * Synchronized so two callers can't both build a tracker for the same kind. Each kind is
     * created lazily once and then reused.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            // APP_TRACKER uses the property id and GLOBAL_TRACKER uses a config resource. Every
            // other kind, including ECOMMERCE_TRACKER, gets R.raw.four.
            if(trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            }
            else if( trackerId == TrackerName.GLOBAL_TRACKER){
                t = analytics.newTracker(R.raw.gtm_analytics);
            }
            else{
                t = analytics.newTracker(R.raw.four);
            }
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

}
