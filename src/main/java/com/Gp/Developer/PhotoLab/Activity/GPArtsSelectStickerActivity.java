/*
 * Shows a full-screen grid of built-in sticker drawables in three fixed categories and returns the
 * one the user taps to the calling activity. initView binds the three category tabs and the back
 * button to onClick, then fills the grid with the sticker_bm set. Each tab click clears and
 * refills the shared arrayList and installs a new adapter and item-click listener on the same
 * RecyclerView. A tap decodes the chosen drawable into the static TextConstants.sticker field and
 * finishes with RESULT_OK, so the caller has to read that field, because the result Intent is
 * empty. Both back paths finish with RESULT_CANCELED, and an interstitial ad is requested on
 * creation and shown once it loads.
 */
package com.Gp.Developer.PhotoLab.Activity;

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
import com.Gp.Developer.PhotoLab.R;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class GPArtsSelectStickerActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rl_sticker_birth, rl_sticker_love, rl_sticker_bm, rl_back;
    RecyclerView recyler_view_sticker;
    /**
     * One list serves whichever category is on screen. The adapter displays it and the click
     * listeners index into it, so a grid position always refers to the set loaded last.
     */
    ArrayList<Sticker> arrayList = new ArrayList<>();
    /**
     * Array order is display order, so grid position n maps to index n. This set holds 20 ids,
     * sticker_bm holds 24 and sticker_love holds 22.
     */
    int[] sticker_birth = {R.drawable.birth1, R.drawable.birth2, R.drawable.birth3, R.drawable.birth4, R.drawable.birth5
            , R.drawable.birth6, R.drawable.birth7, R.drawable.birth8, R.drawable.birth9, R.drawable.birth10, R.drawable.birth14, R.drawable.birth15
            , R.drawable.birth16, R.drawable.birth17, R.drawable.birth18, R.drawable.birth19, R.drawable.birth20, R.drawable.birth21, R.drawable.birth22
            , R.drawable.birth23};
    int[] sticker_bm = {R.drawable.stick_bw_1, R.drawable.stick_bw_2, R.drawable.stick_bw_3, R.drawable.stick_bw_4, R.drawable.stick_bw_5
            , R.drawable.stick_bw_6, R.drawable.stick_bw_7, R.drawable.stick_bw_8, R.drawable.stick_bw_9, R.drawable.stick_bw_10, R.drawable.stick_bw_11, R.drawable.stick_bw_12,

            R.drawable.stick_bw_13, R.drawable.stick_bw_14, R.drawable.stick_bw_15, R.drawable.stick_bw_16, R.drawable.stick_bw_17, R.drawable.stick_bw_18, R.drawable.stick_bw_19,
            R.drawable.stick_bw_20, R.drawable.stick_bw_21, R.drawable.stick_bw_22, R.drawable.stick_bw_23, R.drawable.stick_bw_24
    };
    int[] sticker_love = {R.drawable.stick_love_1, R.drawable.stick_love_2, R.drawable.stick_love_3,
            R.drawable.stick_love_4, R.drawable.stick_love_5, R.drawable.stick_love_6, R.drawable.stick_love_7, R.drawable.stick_love_8, R.drawable.stick_love_9
            , R.drawable.stick_love_10, R.drawable.stick_love_11, R.drawable.stick_love_12, R.drawable.stick_love_13, R.drawable.stick_love_14
            , R.drawable.stick_love_15, R.drawable.stick_love_16, R.drawable.stick_love_17, R.drawable.stick_love_18, R.drawable.stick_love_19
            , R.drawable.stick_love_20, R.drawable.stick_love_21, R.drawable.stick_love_22};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_layout);

        initView();


        // Loading is asynchronous. The listener shows the ad from onAdLoaded, so it can appear
        // over the grid at any moment after loadAd, or never if loading fails.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        final AdRequest adRequestInter = new AdRequest.Builder().build();

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(adRequestInter);


    }

    private void initView() {
        rl_sticker_birth = (RelativeLayout) findViewById(R.id.rl_sticker_birth);
        rl_sticker_love = (RelativeLayout) findViewById(R.id.rl_sticker_love);
        rl_sticker_bm = (RelativeLayout) findViewById(R.id.rl_sticker_bm);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        recyler_view_sticker = (RecyclerView) findViewById(R.id.recyler_view_sticker);
        // Listeners are attached before the first load, and the sticker_bm set is the default
        // category shown on entry.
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
        switch (v.getId()) {
            case R.id.rl_back:
                // Only an item click sets TextConstants.sticker, so cancelling leaves whatever
                // value the field already held.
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

    private void loadStickerBm() {
        // The list is cleared before refilling so categories do not pile up. Switching from
        // sticker_bm to love gives 22 items, not 46.
        arrayList.clear();
        for (int sticker : sticker_bm) {
            Sticker sticker2 = new Sticker();
            sticker2.setSticker((sticker));
            arrayList.add(sticker2);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        // Uses four columns, scrolling vertically. The 24 sticker_bm ids fill 6 full rows, and the
        // 22 love ids leave 2 cells in the sixth row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);
        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The decode runs synchronously on the UI thread at full resource size. Because
                // arrayList holds the current set, tapping position 3 in the love view decodes
                // stick_love_4.
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                // The Intent carries no extras, and the chosen bitmap travels only through the
                // static field set just above.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * Uses the same steps as loadStickerBm, with the 22 sticker_love ids as the source.
     */
    private void loadStickerLove() {
        arrayList.clear();
        for (int sticker : sticker_love) {
            Sticker sticker2 = new Sticker();
            sticker2.setSticker((sticker));
            arrayList.add(sticker2);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);
        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * Uses the same steps as loadStickerBm, with the 20 sticker_birth ids as the source.
     */
    private void loadStickerBirth() {
        arrayList.clear();
        for (int sticker : sticker_birth) {
            Sticker sticker2 = new Sticker();
            sticker2.setSticker((sticker));
            arrayList.add(sticker2);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);
        recyler_view_sticker.setAdapter(stickerAdapter);
        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a cancel for the system back key, as the on-screen back button does.
        setResult(RESULT_CANCELED);
        finish();
    }
}
