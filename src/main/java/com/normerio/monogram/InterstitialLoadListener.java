package com.normerio.monogram;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Logs when the interstitial has loaded, and loads the next one once a shown ad is closed.
 */
class InterstitialLoadListener implements InterstitialAdListener {
    final EditorActivity activity;

    InterstitialLoadListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Interstitial", "ad loaded");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A shown interstitial is used up, so closing it starts loading the next one.
        activity.interstitialAd.loadAd();
    }
}
