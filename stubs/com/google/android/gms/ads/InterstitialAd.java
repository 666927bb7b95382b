package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's ads library, which no registry here serves: a full-screen ad. There is no
 * ad server, so a load serves no ad: the listener is never told of one, isLoaded stays false and
 * show covers no screen.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
