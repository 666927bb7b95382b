/*
 * Lists every entry of a Photo_lab_effect folder on external storage in a three-column grid and
 * opens a share-and-delete screen for the tapped entry. initView fills the static path list from
 * the folder. It builds a GalleryAdapter over that list only when at least one path was found, and
 * it registers a click listener that stores the tapped index and path in static fields before
 * starting ArtsShareWithDeleteActivity. When the device is online, onCreate also requests an
 * interstitial that shows itself on load and adds a smart banner.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Jp.Developer.PhotoLab.Adapter.GalleryAdapter;
import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class ArtsAlbumActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * This is assigned only when the folder yields at least one path, so on an empty folder it
     * keeps whatever value it held before.
     */
    public static GalleryAdapter albumsAdapter;
    /**
     * The list is static, so it outlives this activity. Each start fills it anew from the folder,
     * so an empty or missing folder leaves it empty.
     */
    public static ArrayList<String> arrayList_file_path = new ArrayList();
    /**
     * Holds the index into arrayList_file_path of the last tapped cell, set before the share
     * screen starts.
     */
    public static int postion_of_image;
    File myDirectory;
    RecyclerView recyler_view_;
    RelativeLayout relative_banner_ad;
    /**
     * Holds the bare names returned by File.list(), without the folder part; it is null when the
     * folder is missing or cannot be read.
     */
    String[] str_file;
    ImageView txt_back;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is inflated with no
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.albums_layout);
        initView();
        // The interstitial shows itself from onAdLoaded, so it covers the album whenever an ad
        // arrives, possibly after the grid is already visible.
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
        if (Utility.isOnline(getApplication())) {
            // The banner is added into the r_layout1 container, which must exist in albums_layout
            // or this line throws.
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.r_layout1);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(Utility.str_banner);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adView.loadAd(adRequestBuilder.build());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            adContainer.addView(adView, params);
        }
    }

    private void initView() {
        myDirectory = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");
        recyler_view_ = (RecyclerView) findViewById(R.id.recyler_view_);
        txt_back = (ImageView) findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        // File.list() returns null rather than an empty array when the path is not a readable
        // directory, hence the null check below.
        str_file = myDirectory.list();
        // The clear is needed because the list is static; without it, every new visit would append
        // the folder's paths again.
        arrayList_file_path.clear();
        if (str_file != null && str_file.length > 0) {
            for (String str : str_file) {
                // Joins folder and name, for example "/sdcard/Photo_lab_effect" and "a.jpg" give
                // "/sdcard/Photo_lab_effect/a.jpg".
                arrayList_file_path.add(myDirectory + "/" + str);
            }
        }
        // With no paths, no adapter or layout manager is set, so the RecyclerView stays blank.
        if (arrayList_file_path.size() > 0) {
            albumsAdapter = new GalleryAdapter(getApplicationContext(), arrayList_file_path);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            recyler_view_.setItemAnimator(new DefaultItemAnimator());
            recyler_view_.setLayoutManager(gridLayoutManager);
            recyler_view_.setAdapter(albumsAdapter);
        }
        ItemClickSupport.addTo(recyler_view_).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position indexes the same list the adapter was built from, so it matches
                // arrayList_file_path.
                postion_of_image = position;
                // The chosen path goes to the next screen through a static field, not an Intent
                // extra.
                TextConstants.str_file_path = arrayList_file_path.get(position);
                // This starts the share screen with request code 100.
                startActivityForResult(new Intent(getApplicationContext(), ArtsShareWithDeleteActivity.class), 100);

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;

        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
