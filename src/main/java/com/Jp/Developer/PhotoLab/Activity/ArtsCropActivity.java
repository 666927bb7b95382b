/*
 * Lets the user pick a crop frame over the image at TextConstants.sourceUri and passes the cropped
 * bitmap to ArtsEditActivity. onCreate first wires the back and confirm images, then bindViews
 * attaches one shared listener to the ratio buttons and starts loading the source, and only then
 * publishes the static cropActivity reference. Tapping the confirm image runs cropImage, whose
 * success callback stores the bitmap in TextConstants.gallery_bitmap before starting the edit
 * screen. When the device is online, an interstitial is shown as soon as it loads.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

public class ArtsCropActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * Static reference to the running instance, assigned in onCreate after the views are bound and
     * cleared when that instance is destroyed.
     */
    public static Activity cropActivity;
    ImageView img_back;
    ImageView img_right;
    CropImageView mCropView;
    /**
     * This single listener serves the confirm image and all the ratio buttons; each case performs
     * one action and returns, and any other id does nothing.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_right:
                    cropImage();
                    return;
                case R.id.button1_1:
                    mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                    return;
                case R.id.button3_4:
                    mCropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    return;
                case R.id.button4_3:
                    mCropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    return;
                case R.id.button9_16:
                    mCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    return;
                case R.id.button16_9:
                    mCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    return;
                case R.id.buttonFree:
                    mCropView.setCropMode(CropImageView.CropMode.FREE);
                    return;
                case R.id.buttonFitImage:
                    mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    return;
                case R.id.buttonCustom:
                    // Sets a custom width-to-height frame of 7 to 5.
                    mCropView.setCustomRatio(7, 5);
                    return;
                case R.id.buttonCircle:
                    // This id rotates the image by 90 degrees on each tap; it does not change the
                    // crop mode.
                    mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    return;
                case R.id.buttonShowCircleButCropAsSquare:
                    mCropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    return;
            }

        }
    };
    /**
     * Both outcomes are only logged, so a failed load gives the user no message and leaves the
     * view empty.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        public void onError(Throwable throwable) {
            Log.d("Tag", "Throwable");
        }

        public void onSuccess() {
            Log.d("Tag", "onSuccess");
        }
    };

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_layout);
        // initView runs before bindViews and before cropActivity is set, so the static reference
        // only ever points at an instance whose views are bound.
        initView();
        bindViews();
        cropActivity = this;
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
    }

    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        img_right = (ImageView) findViewById(R.id.img_right);
        img_back.setOnClickListener(this);
        // The confirm image uses btnListener and so reaches cropImage, while the back image goes
        // to this activity's onClick.
        img_right.setOnClickListener(this.btnListener);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }

    private void bindViews() {
        mCropView = (CropImageView) findViewById(R.id.cropImageView);
        // Every id here must exist in crop_layout, because findViewById would return null and the
        // call would throw.
        findViewById(R.id.buttonFitImage).setOnClickListener(this.btnListener);
        findViewById(R.id.button1_1).setOnClickListener(this.btnListener);
        findViewById(R.id.button3_4).setOnClickListener(this.btnListener);
        findViewById(R.id.button4_3).setOnClickListener(this.btnListener);
        findViewById(R.id.button9_16).setOnClickListener(this.btnListener);
        findViewById(R.id.button16_9).setOnClickListener(this.btnListener);
        findViewById(R.id.buttonFree).setOnClickListener(this.btnListener);
        findViewById(R.id.buttonCustom).setOnClickListener(this.btnListener);
        findViewById(R.id.buttonCircle).setOnClickListener(this.btnListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(this.btnListener);

        // TextConstants.sourceUri must be set before this screen starts; useThumbnail(true) asks
        // the library to show a small preview while the full image loads.
        mCropView.load(TextConstants.sourceUri).useThumbnail(true).execute(mLoadCallback);
        Log.d("Tag", "onSuccess===" + TextConstants.sourceUri);
    }

    /**
     * The crop result is passed through the static TextConstants.gallery_bitmap rather than the
     * Intent. On error a toast says so and the user stays on this screen.
     */
    private void cropImage() {
        // The crop uses the same sourceUri and the frame currently shown in the view.
        mCropView.crop(TextConstants.sourceUri).execute(new CropCallback() {
            public void onError(Throwable throwable) {
                Toast.makeText(ArtsCropActivity.this, "Image not cropped..", Toast.LENGTH_SHORT).show();
            }

            public void onSuccess(Bitmap bitmap) {
                // The bitmap is stored before startActivity, so the edit screen can read it as
                // soon as it is created.
                TextConstants.gallery_bitmap = bitmap;
                // This activity is not finished here, so going back from the edit screen returns
                // to the crop view.
                startActivity(new Intent(getApplicationContext(), ArtsEditActivity.class));
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a late onDestroy of an older instance from clearing a reference
        // that a newer instance has already set.
        if (cropActivity == this) {
            cropActivity = null;
        }
    }
}
