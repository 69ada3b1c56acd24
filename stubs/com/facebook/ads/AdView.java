// Stand-in for Facebook Audience Network (not served here): a banner that loads nothing and shows
// a plain grey placeholder of the banner's height once loadAd is called.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final AdSize adSize;

    /**
     * placementId is ignored here; the real banner loads for it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
        setHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }
}
