/*
 * Shows the saved image at TextConstants.str_file_path full-screen and lets the user send it to
 * one of two fixed apps or through the system chooser. onCreate inflates the layout and wires the
 * views through initView. When online, it also loads an interstitial that shows itself once
 * loaded, plus a banner. Every share button lands in onClick, which builds a read-granting
 * ACTION_SEND from TextConstants.getFileUri. The back arrow also closes the crop screen held in
 * ArtsCropActivity.cropActivity. The screen relies on str_file_path naming the image before it
 * starts.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ArtsShareActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView txt_facebook,txt_whatspp,imageViewshare,img_share;

    TextView txt_home;

    ImageView imageView;
    RelativeLayout relative_admob_show;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the preview uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.artsnew_share_layout);
        initView();

        // Both ad blocks check connectivity separately; offline, no ad is requested and the screen
        // works without them.
        if (Utility.isOnline(getApplication())) {
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Utility.str_full_screen_ad_id);
            AdRequest adRequestInter = new AdRequest.Builder().build();
            // show is called only from onAdLoaded, because an interstitial can be shown only after
            // its load finishes; if the load fails nothing is displayed.
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(adRequestInter);
        }



        if (Utility.isOnline(getApplication())) {
            // The banner is added at run time into the r_layout2 container, filling it.
            LinearLayout adContainer = (LinearLayout)findViewById(R.id.r_layout2);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(Utility.str_banner);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Registers one device id to receive test ads instead of live ones.
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adView.loadAd(adRequestBuilder.build());
            // Add the AdView to the view hierarchy. The view will have no size
            // until the ad is loaded.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContainer.addView(adView,params);
        }


    }

    private void initView() {
        ImageView img_back=(ImageView)findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow also finishes the crop screen kept in a static field, so the user does
                // not land back on it; the null check covers the case where none was recorded.
                if (ArtsCropActivity.cropActivity != null) {
                    ArtsCropActivity.cropActivity.finish();
                }
                finish();
            }
        });
        relative_admob_show=(RelativeLayout) findViewById(R.id.relative_admob_show);
        imageView=(ImageView)findViewById(R.id.img_back);
        imageViewshare=(ImageView)findViewById(R.id.txt_more);
        txt_facebook=(ImageView)findViewById(R.id.txt_facebook);
        txt_whatspp=(ImageView)findViewById(R.id.txt_whatsapp);
        // The three share buttons route to onClick below; the back arrow keeps its own listener
        // set above.
        txt_whatspp.setOnClickListener(this);
        txt_facebook.setOnClickListener(this);
        imageViewshare.setOnClickListener(this);


        img_share=(ImageView) findViewById(R.id.img_share);
        // The preview is decoded straight from the shared path, at the file's full size.
        img_share.setImageBitmap(BitmapFactory.decodeFile(TextConstants.str_file_path));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The Uri is built before the switch on every click and is null when no file exists at the
        // path, which each share case checks.
        Uri bmpUri = TextConstants.getFileUri(this);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // Without this grant the receiving app could not open the content Uri handed out by the
        // FileProvider.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (v.getId()){
            case R.id.img_back:{
                onBackPressed();
            }
            break;

            case R.id.txt_facebook:{
                if (bmpUri != null) {
                    try {
                        // setPackage sends the intent to one app only; if that app is absent
                        // startActivity throws, and the catch shows a toast instead of crashing.
                        shareIntent.setPackage("com.facebook.katana");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        Toast.makeText(ArtsShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.txt_whatsapp:{
                if (bmpUri != null) {
                    try {
                        shareIntent.setPackage("com.whatsapp");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        Toast.makeText(ArtsShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.txt_more: {
                // The chooser button builds its own intent in shareBitmap rather than using the
                // one prepared above.
                shareBitmap();
            }
            break;
            default:{

            }

        }
    }
    @SuppressLint("WrongConstant")
    private void shareBitmap() {
        Uri bmpUri = TextConstants.getFileUri(this);
        if (bmpUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags replaces any earlier flags, so the new-task flag and the read grant are set
            // together in one call; the type is narrowed to PNG.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The back key loads an interstitial when online and closes this screen.
     */
    @Override
    public void onBackPressed() {

        // The interstitial load starts here, but super.onBackPressed closes the screen right
        // after, without waiting for the ad.
        if (Utility.isOnline(getApplication())) {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Utility.str_full_screen_ad_id);
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequestInter);
    }
        super.onBackPressed();
    }
}
