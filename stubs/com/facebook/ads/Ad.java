// Stand-in for the Facebook Audience Network SDK (not rebuilt here): an ad the listeners are told about.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares loadAd, destroy and getPlacementId.
 */
public interface Ad {
}
