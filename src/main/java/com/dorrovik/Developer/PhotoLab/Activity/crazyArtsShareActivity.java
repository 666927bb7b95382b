/*
 * Shows the image saved at TextConstants.str_file_path and offers ways to send it to other apps.
 * The preview is decoded directly from that path, while every share action takes a content Uri
 * from TextConstants.getFileUri and attaches it as EXTRA_STREAM with read permission for the
 * receiver. Two buttons each target one app package and show a toast when that app cannot be
 * started; the third opens the system chooser. The back arrow also closes the ArtsCropActivity
 * instance held in that class's static field, so leaving here goes back past the crop screen as
 * well.
 */
package com.dorrovik.Developer.PhotoLab.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.dorrovik.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class crazyArtsShareActivity extends AppCompatActivity implements  View.OnClickListener{

    RelativeLayout relative_admob_show;
    ImageView imageView, img_share, txt_facebook, txt_whatspp, imageViewshare;
    TextView txt_home;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gpartsnew_share_layout);
        initView();
    }

    private void initView() {
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The crop activity in the static field is closed before this one, so the user is
                // not returned to it. The null check skips that step when the field holds no
                // activity.
                if (ArtsCropActivity.cropActivity != null) {
                    ArtsCropActivity.cropActivity.finish();
                }

                crazyArtsShareActivity.this.finish();

            }

        });


        relative_admob_show = (RelativeLayout) findViewById(R.id.relative_admob_show);

        imageView = (ImageView) findViewById(R.id.img_back);

        imageViewshare = (ImageView) findViewById(R.id.txt_more);

        txt_facebook = (ImageView) findViewById(R.id.txt_facebook);
        txt_whatspp = (ImageView) findViewById(R.id.txt_whatsapp);
        txt_whatspp.setOnClickListener(this);
        txt_facebook.setOnClickListener(this);
        imageViewshare.setOnClickListener(this);


        relative_admob_show = (RelativeLayout) findViewById(R.id.relative_admob_show);

        img_share = (ImageView) findViewById(R.id.img_share);
        // decodeFile returns null when the path is missing or cannot be decoded; the preview then
        // stays empty.
        Bitmap decodeFile = BitmapFactory.decodeFile(TextConstants.str_file_path);
        img_share.setImageBitmap(decodeFile);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The Uri and the share Intent are built up front on every click and are used only by the
        // two app-specific branches. The more button builds its own Intent in shareBitmap.
        Uri bmpUri = TextConstants.getFileUri(this);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_facebook:
                if (bmpUri != null) {
                    try {
                        // setPackage limits delivery to that single app. If the app is not
                        // installed, startActivity throws, and the catch turns that into a toast
                        // instead of a crash.
                        shareIntent.setPackage("com.facebook.katana");
                        startActivity(shareIntent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txt_more:
                shareBitmap();
                break;
            case R.id.txt_whatsapp:
                // A null Uri means there is no file to share, so the app is never launched and the
                // user sees a toast.
                if (bmpUri != null) {
                    try {
                        shareIntent.setPackage("com.whatsapp");
                        startActivity(shareIntent);
                        // These branches return instead of breaking; the effect is the same,
                        // because nothing runs after the switch.
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @SuppressLint("WrongConstant")
    private void shareBitmap() {
        Uri bmpUri = TextConstants.getFileUri(this);
        if (bmpUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
            return;
        }
        Toast.makeText(this, "No Image Sourch Found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each press requests a new interstitial, which shows once it loads, and closes this screen.
     */
    @Override
    public void onBackPressed() {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequestInter);
        // Unlike the back arrow, this path closes only this screen and leaves any ArtsCropActivity
        // instance open.
        super.onBackPressed();
    }
}
