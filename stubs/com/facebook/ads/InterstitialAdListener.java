// Stand-in for the Facebook Audience Network SDK (not rebuilt here): the interstitial's callbacks.
package com.facebook.ads;

/**
 * The SDK interface also declares onError.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
