/*
 * Ad and network helpers built on static state. fullScreenAd puts a new InterstitialAd in
 * mInterstitialAd, sets its listener and starts a load. bannerAd adds a newly loaded banner to a
 * given layout. isOnline reports whether an active network is connected or connecting.
 * requestNewInterstitial reads mInterstitialAd, so it must run only after fullScreenAd has set it.
 */
package com.Gp.Developer.PhotoLab.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Utility
{

    public static InterstitialAd mInterstitialAd = null;

    public static final String str_banner = "YOUR_BANNER_AD_UNIT_ID";
    public static final String str_full_screen_ad_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String str_file_path ;


    public static void fullScreenAd(Context mcontext) {

        mInterstitialAd = new InterstitialAd(mcontext);
        mInterstitialAd.setAdUnitId(str_full_screen_ad_id);

        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });

        // The ad is shown as soon as its load finishes, so one call to fullScreenAd both fetches
        // and displays an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        requestNewInterstitial();
    }

    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static boolean isOnline(Context mContext) {
        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline; a network that is still connecting counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    // Banner ad

    public static void bannerAd(Context context, RelativeLayout relative_banner_ad) {


        // Each call creates a new AdView, and addView appends it, so repeated calls add more
        // banners to the layout instead of replacing the first.
        AdView mAdView = new AdView(context);

        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(str_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        relative_banner_ad.addView(mAdView);


    }
}
