/*
 * Reuses the received intent, pointed by setClass at GcmIntentService, so the service sees the
 * same action and extras GCM delivered.
 */
package gauntlet.punch.boxing.hook.hero.adrenaline.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands GCM's message broadcasts, with their extras, to GcmIntentService.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(intent.setClass(context, GcmIntentService.class));
    }
}
