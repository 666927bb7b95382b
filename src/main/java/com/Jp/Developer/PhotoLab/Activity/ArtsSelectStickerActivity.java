/*
 * Shows a full-screen picker of sticker images in three sets and returns the one the user taps to
 * the calling screen. onCreate builds the views, wires the three set buttons and the back button
 * to onClick, and fills the grid with the bm set first. Each set button reloads the shared
 * arrayList and rebuilds the grid. A tapped sticker is decoded into the static
 * TextConstants.sticker field before the activity finishes with RESULT_OK, so the caller reads the
 * bitmap from that field, not from the result Intent. When online, an interstitial ad is requested
 * and shown once it loads.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Gp.Developer.PhotoLab.Adapter.StickerAdapter;
import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Gp.Developer.PhotoLab.Pojo.Sticker;
import com.Gp.Developer.PhotoLab.Utility.Utility;
import com.Jp.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ArtsSelectStickerActivity extends AppCompatActivity implements View.OnClickListener {



    /**
     * Three set selectors and a back control, each routed through onClick by its view id.
     */
    RelativeLayout rl_sticker_birth,rl_sticker_love,rl_sticker_bm,rl_back;
    RecyclerView recyler_view_sticker;
    /**
     * Backs whichever set is on screen; every load clears and refills it, so a click position
     * always indexes the set currently shown.
     */
    ArrayList<Sticker> arrayList = new ArrayList<>();
    /**
     * Drawable ids of the birth set; the ids jump from birth10 to birth14, so it holds 20 entries.
     */
    int[] sticker_birth = {R.drawable.birth1, R.drawable.birth2, R.drawable.birth3, R.drawable.birth4,
            R.drawable.birth5, R.drawable.birth6, R.drawable.birth7, R.drawable.birth8, R.drawable.birth9, R.drawable.birth10,
            R.drawable.birth14, R.drawable.birth15, R.drawable.birth16, R.drawable.birth17, R.drawable.birth18,
            R.drawable.birth19, R.drawable.birth20, R.drawable.birth21, R.drawable.birth22, R.drawable.birth23};

    /**
     * Array order is the order stickers appear in the grid, left to right and then row by row.
     */
    int[] sticker_bm = {R.drawable.stick_bw_1, R.drawable.stick_bw_2, R.drawable.stick_bw_3,
            R.drawable.stick_bw_4, R.drawable.stick_bw_5, R.drawable.stick_bw_6, R.drawable.stick_bw_7,
            R.drawable.stick_bw_8, R.drawable.stick_bw_9, R.drawable.stick_bw_10, R.drawable.stick_bw_11,
            R.drawable.stick_bw_12, R.drawable.stick_bw_13, R.drawable.stick_bw_14, R.drawable.stick_bw_15,
            R.drawable.stick_bw_16, R.drawable.stick_bw_17, R.drawable.stick_bw_18, R.drawable.stick_bw_19,
            R.drawable.stick_bw_20, R.drawable.stick_bw_21, R.drawable.stick_bw_22, R.drawable.stick_bw_23,
            R.drawable.stick_bw_24};

    int[] sticker_love = {R.drawable.stick_love_1, R.drawable.stick_love_2, R.drawable.stick_love_3,
            R.drawable.stick_love_4, R.drawable.stick_love_5, R.drawable.stick_love_6,
            R.drawable.stick_love_7, R.drawable.stick_love_8, R.drawable.stick_love_9,
            R.drawable.stick_love_10, R.drawable.stick_love_11, R.drawable.stick_love_12,
            R.drawable.stick_love_13, R.drawable.stick_love_14, R.drawable.stick_love_15,
            R.drawable.stick_love_16, R.drawable.stick_love_17, R.drawable.stick_love_18,
            R.drawable.stick_love_19, R.drawable.stick_love_20, R.drawable.stick_love_21, R.drawable.stick_love_22};


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the flag is set before the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_layout);

        // Views can only be looked up after setContentView, since findViewById searches the
        // inflated layout.
        initView();
        // The ad is requested only when Utility.isOnline reports a connection; offline, the picker
        // opens with no ad request.
        if (Utility.isOnline(getApplication()))
        {
            final InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Utility.str_full_screen_ad_id);
            final AdRequest adRequestInter = new AdRequest.Builder().build();
            // Shows the ad as soon as it finishes loading, so it can appear over the grid at any
            // moment after opening. A failed load leaves the picker as it is.
            interstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    interstitialAd.show();
                }
            });
            // Loading is asynchronous; onAdLoaded is called later, after onCreate has returned.
            interstitialAd.loadAd(adRequestInter);
        }

    }

    private void initView() {
        rl_sticker_birth = findViewById(R.id.rl_sticker_birth);
        rl_sticker_love = findViewById(R.id.rl_sticker_love);
        rl_sticker_bm = findViewById(R.id.rl_sticker_bm);
        rl_back = findViewById(R.id.rl_back);
        recyler_view_sticker = findViewById(R.id.recyler_view_sticker);

        // Listeners are attached before the first load, and the bm set is the one shown on entry.
        onClickListener();

        loadStickerBm();
    }

    private void onClickListener() {
        rl_back.setOnClickListener(this);
        rl_sticker_bm.setOnClickListener(this);
        rl_sticker_love.setOnClickListener(this);
        rl_sticker_birth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()){
            case R.id.rl_back:
                // RESULT_CANCELED tells the caller that no sticker was picked, and
                // TextConstants.sticker is not written on this path.
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.rl_sticker_birth:
                loadStickerBirth();
                break;

            case R.id.rl_sticker_bm:
                loadStickerBm();
                break;

            case R.id.rl_sticker_love:
                loadStickerLove();
                break;
        }
    }

    /**
     * Rebuilds the grid for the bm set. It clears arrayList, wraps each drawable id in a Sticker,
     * then sets a new adapter and a fresh 4-column vertical grid manager on the recycler view.
     */
    private void loadStickerBm() {
        arrayList.clear();
        for (int stickerId : sticker_bm) {
            Sticker sticker = new Sticker();
            sticker.setSticker(stickerId);
            arrayList.add(sticker);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        // With 4 columns,
        // the 24 bm stickers fill 6 rows, the 22 love stickers take 6 rows with 2 in the last, and
        // the 20 birth stickers fill 5 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);

        // ItemClickSupport.addTo runs on every load. The listener reads arrayList at click time,
        // so after switching sets, position 3 maps to the fourth sticker of the new set.
        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View view) {
                // Decodes the full drawable into a Bitmap on the main thread and publishes it
                // through the static field; the empty Intent only carries RESULT_OK.
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * Same steps as loadStickerBm, using the 22 ids of the love set.
     */
    private void loadStickerLove() {
        arrayList.clear();
        for (int stickerId : sticker_love) {
            Sticker sticker = new Sticker();
            sticker.setSticker(stickerId);
            arrayList.add(sticker);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);

        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View view) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * Same steps using the 20 ids of the birth set; because of the gap in the array, position 10
     * maps to birth14, not birth11.
     */
    private void loadStickerBirth() {
        arrayList.clear();
        for (int stickerId : sticker_birth) {
            Sticker sticker = new Sticker();
            sticker.setSticker(stickerId);
            arrayList.add(sticker);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);

        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View view) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }
}
