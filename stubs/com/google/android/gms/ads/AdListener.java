package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads library, which no registry here serves: the ad listener. No ad is
 * ever served here, so neither method is called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
