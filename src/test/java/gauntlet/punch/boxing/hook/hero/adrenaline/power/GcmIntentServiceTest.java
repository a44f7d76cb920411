/*
 * Checks under Robolectric how GcmIntentService turns a GCM broadcast into a notification. Each
 * message is sent as a broadcast that the app's receiver turns into a service start; that started
 * intent is then fed to the service's onHandleIntent, and the notification posted under id 970970
 * is read back. Every message carries title "Hi" and text "New punch", and the tests vary only the
 * icon, store and message_type extras.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.Cyrora.gamefree.drillballzmint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    /** Sends the broadcast as GCM does, and runs the service that it starts as the system would. */
    private Notification deliver(Intent message) {
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name, as GCM sends it, so the receiver's filter has to
        // match both it and the receive action.
        app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName()).putExtra("title", "Hi").putExtra("message", "New punch"));
        // Delivers the queued broadcast, so the receiver has started the service before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The service lifecycle is driven by hand: create() runs onCreate, then onHandleIntent
        // gets the very intent the receiver started.
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        // Null when nothing was posted under that id, which the last test relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(970970);
    }

    @Test
    public void messagePostsNotification() {
        // The icon name "two" must map to R.drawable.two, and the store link must become the data
        // of the intent the notification opens.
        Notification n = deliver(new Intent().putExtra("icon", "two").putExtra("store", "https://example.com/store"));
        assertEquals("Hi", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New punch", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.two, n.getSmallIcon().getResId());
        assertEquals(Uri.parse("https://example.com/store"), shadowOf(n.contentIntent).getSavedIntent().getData());
    }

    @Test
    public void messageWithoutKnownIconOrStoreGetsToolsAndOpensApp() {
        // A missing icon extra and an unknown name must both fall back to R.drawable.tools, and
        // with no store extra a tap opens MainActivity.
        for (String icon : new String[] {null, "no_such_icon"}) {
            Notification n = deliver(new Intent().putExtra("icon", icon));
            assertEquals(R.drawable.tools, n.getSmallIcon().getResId());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void otherMessageTypePostsNothing() {
        // A message_type other than "gcm" is not a data message, so nothing is posted.
        assertNull(deliver(new Intent().putExtra("message_type", "deleted_messages")));
    }
}
