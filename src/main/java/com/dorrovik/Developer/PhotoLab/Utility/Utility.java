/*
 * Static helpers for ads and connectivity. fullScreenAd builds an interstitial, stores it in the
 * shared mInterstitialAd field and starts loading it, and the ad shows itself once it has loaded.
 * bannerAd builds a standard banner, starts its load and adds it to the given layout. isOnline
 * reports whether an active network is connected or connecting.
 */
package com.dorrovik.Developer.PhotoLab.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Utility {
    public static InterstitialAd mInterstitialAd = null;
    public static final String str_banner = "YOUR_BANNER_AD_UNIT_ID";
    public static final String str_full_screen_ad_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String str_file_path = null;

    public static void fullScreenAd(Context mcontext) {
        // Each call replaces the shared interstitial, so only the newest one is loaded and shown.
        mInterstitialAd = new InterstitialAd(mcontext);
        mInterstitialAd.setAdUnitId(str_full_screen_ad_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The isLoaded check guards show(), so show() runs only on a ready ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        requestNewInterstitial();
    }

    /**
     * Loads into the shared mInterstitialAd, so fullScreenAd must run first; if the field is still
     * null, this call throws NullPointerException.
     */
    private static void requestNewInterstitial() {


        AdRequest request = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(request);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case gives
        // false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static void bannerAd(Context context, RelativeLayout relative_banner_ad) {
        // Each call builds a new banner and appends it, so calling this twice on one layout adds
        // two banners.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(str_banner);
        AdRequest adViewRequest = new AdRequest.Builder().build();
        adView.loadAd(adViewRequest);
        relative_banner_ad.addView(adView);
    }

}
