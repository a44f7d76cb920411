/*
 * Stand-in for Google Play services' GCM client, which no registry here serves. It reads the type
 * of a GCM message broadcast as GCM sends it.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    /** The client keeps no state, so each caller may have its own. */
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /** A plain data message carries no "message_type" extra. */
    public String getMessageType(Intent intent) {
        // The intent's action is not checked; the real client returns null for non-receive
        // intents.
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
