/*
 * Wires the four buttons to a gallery pick, the album, a rating link and a share link, and hands
 * the ad helpers this activity on creation. A pick can pass through three callbacks in turn. On
 * Android M and later, onClick asks for storage permission, and onRequestPermissionsResult opens
 * the gallery only on a grant. onActivityResult then puts the returned Uri into the static
 * TextConstants.sourceUri, which the crop screen it opens depends on. Before M the gallery opens
 * straight from onClick.
 */
package com.Gp.Developer.PhotoLab.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.Gp.Developer.PhotoLab.R;
import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.Activity.ArtsAlbumActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

/**
 * Start screen: picks a photo from the gallery for the crop screen, opens the album, rates the
 * app or shares its link.
 */
public class GPArtsStartActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gpstart_layout);
        // Every button reports to this activity, and onClick tells them apart by view id.
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        Utility.bannerAd(this, (RelativeLayout) findViewById(R.id.relative_banner_ad));
        Utility.fullScreenAd(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // From Android M on, the gallery opens from onRequestPermissionsResult once the
                // user grants access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The request code must match the one that onRequestPermissionsResult checks,
                    // or the gallery never opens.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            TextConstants.READ_WRITE_PERMISSION);
                } else {
                    pickImage();
                }
                break;
            case R.id.btn_album:
                startActivity(new Intent(this, ArtsAlbumActivity.class));
                break;
            case R.id.btn_rate:
                TextConstants.openMarketLink(this);
                break;
            case R.id.btn_share:
                TextConstants.shareAppUrl(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == TextConstants.READ_WRITE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result comes back to onActivityResult under this same request code.
        startActivityForResult(intent, TextConstants.PICK_IMAGE_REQUEST);
    }

    /**
     * The picked image reaches the crop screen through TextConstants.sourceUri. A cancelled pick
     * starts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TextConstants.PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            // The Uri is set before the crop screen starts, because that screen reads it from the
            // shared static field rather than from the intent.
            TextConstants.sourceUri = data.getData();
            startActivity(new Intent(this, ArtsCropActivity.class));
        }
    }
}
