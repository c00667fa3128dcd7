// Stand-in for the Facebook Audience Network SDK (not rebuilt here): a grey banner of the size
// asked for, showing no ad and using no network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Requests nothing here, unlike the SDK's loadAd.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
