/*
 * Stand-in for Google Play services' banner ad view. No ad service is reached: a loaded ad is a plain
 * placeholder bar.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    /**
     * The request is ignored here, while the real AdView fetches an ad for it.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFF1565C0);
        setText("Ad");
    }
}
