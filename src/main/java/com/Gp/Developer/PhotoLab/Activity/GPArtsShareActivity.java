/*
 * Shows the finished image read from TextConstants.str_file_path in full screen and sends it
 * through an ACTION_SEND intent, either to one fixed app package per button or through a system
 * chooser. Each share path asks TextConstants.getFileUri for the content URI and shows a toast
 * when it is null. The back arrow finishes ArtsCropActivity.cropActivity when it is set and then
 * this screen. The system back key goes through onBackPressed, which starts an interstitial load
 * and then closes the screen.
 */
package com.Gp.Developer.PhotoLab.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Gp.Developer.PhotoLab.R;
import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GPArtsShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each of these is an ImageView, even where the name starts with txt_; imageView holds the
     * back arrow and imageViewshare holds the txt_more button.
     */
    ImageView imageView,imageViewshare, img_share,txt_facebook,txt_whatspp;

    RelativeLayout relative_admob_show;
    TextView txt_home;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the fullscreen flag on this window, which hides the status bar while the screen is
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpartsnew_share_layout);
        initView();
    }

    private void initView() {

        ((ImageView) findViewById(R.id.img_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // cropActivity is a static reference that can be null, so it is checked
                      // first; finishing it as well keeps the back arrow from returning the user
                      // to the crop screen.
                      if (ArtsCropActivity.cropActivity != null) {
                          ArtsCropActivity.cropActivity.finish();
                      }
                      finish();
                    }
                });
        relative_admob_show=findViewById(R.id.relative_admob_show);
        imageView=(ImageView)findViewById(R.id.img_back);
        imageViewshare=(ImageView)findViewById(R.id.txt_more);
        txt_facebook=(ImageView)findViewById(R.id.txt_facebook);
        txt_whatspp=(ImageView)findViewById(R.id.txt_whatsapp);
        // These three buttons share this activity's onClick, which tells them apart by view id.
        txt_whatspp.setOnClickListener(this);
        txt_facebook.setOnClickListener(this);
        imageViewshare.setOnClickListener(this);



        img_share = (ImageView) findViewById(R.id.img_share);
        // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null) then
        // leaves the view empty instead of failing.
        img_share.setImageBitmap(BitmapFactory.decodeFile(TextConstants.str_file_path));

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The URI and intent are built before the switch so that both fixed-app cases reuse them;
        // the txt_more case ignores them and builds its own in shareBitmap.
        Uri bmpUri = TextConstants.getFileUri(this);
        Intent share = new Intent(Intent.ACTION_SEND);

        // Put the text and the file into the intent.
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // Without this grant the receiving app could not read the content URI it is given.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (v.getId())
        {
            case R.id.img_back:
                   onBackPressed();
                   break;
            case R.id.txt_whatsapp:
                if (bmpUri!=null)
                {
                    try {
                        // setPackage limits the intent to one app; if that app is not installed,
                        // startActivity throws ActivityNotFoundException, which the catch turns
                        // into a toast.
                        share.setPackage("com.whatsapp");
                        startActivity(share);

                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.txt_facebook:
                if (bmpUri!=null)
                {
                    try {
                        share.setPackage("com.facebook.katana");

                        startActivity(share);

                    }catch (Exception e)
                    {
                        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_more:
            shareBitmap();
                break;
        }




    }
    @SuppressLint("WrongConstant")
    private void shareBitmap() {
        Uri bmpUri = TextConstants.getFileUri(this);
        if (bmpUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags replaces any earlier flags, so NEW_TASK and the read grant are set together
            // in one call.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/png");
            // The chooser lets the user pick any app that accepts image/png, instead of one fixed
            // package.
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } else {
            Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each press creates a new interstitial, loads it, and shows it once it has loaded, and closes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        final InterstitialAd InterstitialAd = new InterstitialAd(GPArtsShareActivity.this);

        InterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequestInter = new AdRequest.Builder().build();

        InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                InterstitialAd.show();
            }
        });

        InterstitialAd.loadAd(adRequestInter);
        // Runs right after loadAd returns, so the screen closes without waiting; if the ad loads,
        // onAdLoaded shows it later.
        super.onBackPressed();
    }
}
