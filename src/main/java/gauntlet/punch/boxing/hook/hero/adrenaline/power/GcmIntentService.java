package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.Cyrora.gamefree.drillballzmint.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs on IntentService's worker thread, one intent at a time, and turns GCM data messages into a
 * notification.
 */
public class GcmIntentService extends IntentService {

    public GcmIntentService() {

        super("000000000000");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("blabla", "notification received");
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        if (extras != null && !extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type. Since it is likely that GCM
             * will be extended in the future with new message types, just ignore
             * any message types you're not interested in, or that you don't
             * recognize.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Only plain data messages reach here. Deleted-message and send-error types are
                // dropped.
                Logger.getLogger("GCM_RECEIVED").log(Level.INFO, extras.toString());
                // Payload keys: "store" is the URL opened on tap, "icon" a drawable name, "title"
                // and "message" the text shown.
                String store = extras.getString("store");
                String icon = extras.getString("icon");
                String title = extras.getString("title");
                String message = extras.getString("message");

                showNotification(message, store, icon,title );

            }
        }

    }

    protected void showNotification(String msg,String URL,String icon, String title ){
        // A tap opens the "store" URL, or the app when the message has none.
        Intent notificationIntent = URL == null ? new Intent(this, MainActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(URL));

        // Request code 0 and no flags.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, 0);

        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Resources res = getApplicationContext().getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                getApplicationContext());

        // The same drawable id serves as the small icon and as the source of the large-icon
        // bitmap.
        int img = getImageFromRes(icon);


        builder.setContentIntent(contentIntent)
                .setSmallIcon(img)
                .setLargeIcon(BitmapFactory.decodeResource(res, img))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(msg);
        Notification n = builder.build();

        // A fixed id means each new message replaces the previous notification instead of adding
        // another.
        nm.notify(970970, n);
    }
    /**
     * Returns the "tools" drawable when no drawable has that name or the lookup throws.
     */
    public int getImageFromRes(String res){
        int id = 0;
        try{
            id = this.getResources().getIdentifier(res, "drawable",this.getPackageName());}
        catch (Exception e){
            e.printStackTrace();
            id = R.drawable.tools;
        }
        return id != 0 ? id : R.drawable.tools;

    }

}
