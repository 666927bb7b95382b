/*
 * Lets the user pick one sticker from three built-in sets of drawable resources and hands it back
 * to the screen that started this one. Each set becomes a list of Sticker items shown in a
 * four-column vertical grid. The category buttons switch sets by refilling the shared list and
 * attaching a new adapter and layout manager. Tapping a cell decodes that drawable into a Bitmap,
 * stores it in the static TextConstants.sticker field and finishes with RESULT_OK, so the caller
 * reads the sticker from that field rather than from the result Intent. An interstitial ad is
 * requested on creation and on back press, and is shown as soon as it loads.
 */
package com.dorrovik.Developer.PhotoLab.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Gp.Developer.PhotoLab.Adapter.StickerAdapter;
import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Gp.Developer.PhotoLab.Pojo.Sticker;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.dorrovik.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class crazyArtsSelectStickerActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rl_sticker_birth,rl_sticker_bm,rl_sticker_love,rl_back;
    RecyclerView recyler_view_sticker;

    /**
     * Backing list shared by every adapter and every item-click listener. Each load method clears
     * and refills it in place, so at click time a position always indexes the set loaded most
     * recently.
     */
    ArrayList<Sticker> arrayList = new ArrayList<Sticker>();


    /**
     * Drawable ids for the set loaded by loadStickerBirth. Array order is grid order, so a tap on
     * cell p yields sticker_birth[p]; its 20 entries fill exactly five rows of four.
     */
    int sticker_birth[] = new int[]{
            R.drawable.birth1,
            R.drawable.birth2,
            R.drawable.birth3,
            R.drawable.birth4,
            R.drawable.birth5,
            R.drawable.birth6,
            R.drawable.birth7,
            R.drawable.birth8,
            R.drawable.birth9,
            R.drawable.birth10,
            R.drawable.birth14,
            R.drawable.birth15,
            R.drawable.birth16,
            R.drawable.birth17,
            R.drawable.birth18,
            R.drawable.birth19,
            R.drawable.birth20,
            R.drawable.birth21,
            R.drawable.birth22,
            R.drawable.birth23,
    };

    /**
     * Set shown first, because initView loads it before any button is tapped. Its 24 entries fill
     * six full rows of the four-column grid.
     */
    int sticker_bm[] = new int[]{
            R.drawable.stick_bw_1,
            R.drawable.stick_bw_2,
            R.drawable.stick_bw_3,
            R.drawable.stick_bw_4,
            R.drawable.stick_bw_5,
            R.drawable.stick_bw_6,
            R.drawable.stick_bw_7,
            R.drawable.stick_bw_8,
            R.drawable.stick_bw_9,
            R.drawable.stick_bw_10,
            R.drawable.stick_bw_11,
            R.drawable.stick_bw_12,
            R.drawable.stick_bw_13,
            R.drawable.stick_bw_14,
            R.drawable.stick_bw_15,
            R.drawable.stick_bw_16,
            R.drawable.stick_bw_17,
            R.drawable.stick_bw_18,
            R.drawable.stick_bw_19,
            R.drawable.stick_bw_20,
            R.drawable.stick_bw_21,
            R.drawable.stick_bw_22,
            R.drawable.stick_bw_23,
            R.drawable.stick_bw_24,
    };

    /**
     * Its 22 entries leave only two cells in the sixth and last grid row.
     */
    int sticker_love[] = new int[]{
            R.drawable.stick_love_1,
            R.drawable.stick_love_2,
            R.drawable.stick_love_3,
            R.drawable.stick_love_4,
            R.drawable.stick_love_5,
            R.drawable.stick_love_6,
            R.drawable.stick_love_7,
            R.drawable.stick_love_8,
            R.drawable.stick_love_9,
            R.drawable.stick_love_10,
            R.drawable.stick_love_11,
            R.drawable.stick_love_12,
            R.drawable.stick_love_13,
            R.drawable.stick_love_14,
            R.drawable.stick_love_15,
            R.drawable.stick_love_16,
            R.drawable.stick_love_17,
            R.drawable.stick_love_18,
            R.drawable.stick_love_19,
            R.drawable.stick_love_20,
            R.drawable.stick_love_21,
            R.drawable.stick_love_22,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView, so the layout is inflated into a
        // fullscreen window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.sticker_layout);

        // initView must follow setContentView, because findViewById only finds views from the
        // inflated layout and would otherwise return null.
        initView();

        // The ad is shown from onAdLoaded, so it appears whenever loading finishes, possibly while
        // the user is already picking. Only success is handled here, so a failed load shows
        // nothing. The variable is final so the anonymous listener can refer to it.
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
    }

    /**
     * Binds the views first, then attaches the listeners and fills the grid with the default set.
     * If the listeners were attached before the fields were bound, setOnClickListener would be
     * called on null.
     */
    private void initView() {
        rl_sticker_birth = (RelativeLayout)findViewById(R.id.rl_sticker_birth);
        rl_sticker_love = (RelativeLayout)findViewById(R.id.rl_sticker_love);
        rl_sticker_bm = (RelativeLayout)findViewById(R.id.rl_sticker_bm);
        rl_back = (RelativeLayout)findViewById(R.id.rl_back);

        recyler_view_sticker = (RecyclerView)findViewById(R.id.recyler_view_sticker);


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

        // Dispatches on the id of the tapped row: the back row cancels and closes the screen, and
        // each category row reloads the grid with its own set.
        switch (v.getId()){
            case R.id.rl_back:
                // Tells the caller that no sticker was picked on this visit; TextConstants.sticker
                // keeps whatever value it already had.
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
     * Rebuilds the grid from sticker_bm. The list is cleared first so that switching sets replaces
     * the previous stickers instead of appending to them.
     */
    private void loadStickerBm(){
        arrayList.clear();
        for (int sticker : sticker_bm) {
            Sticker stickerItem=new Sticker();
            stickerItem.setSticker(sticker);
            arrayList.add(stickerItem);
        }

        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);

        // Four columns, vertical scrolling, not reversed; the LinearLayoutManager orientation
        // constant is the same value GridLayoutManager accepts.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);

        recyler_view_sticker.setAdapter(stickerAdapter);

        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Decodes the full-size drawable and publishes it through the static field before
                // finishing. The result Intent carries no extras, so the caller must read
                // TextConstants.sticker after it receives RESULT_OK.
                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());
                Intent resultIntent=new Intent();
                setResult(RESULT_OK,resultIntent);
                finish();
            }
        });
    }

    /**
     * Same steps as loadStickerBm but with sticker_love; for example, a tap on position 21 returns
     * stick_love_22.
     */
    private void loadStickerLove() {
        arrayList.clear();
        for (int sticker : sticker_love) {
            Sticker stickerItem=new Sticker();
            stickerItem.setSticker(sticker);
            arrayList.add(stickerItem);
        }

        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);

        recyler_view_sticker.setAdapter(stickerAdapter);

        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());

                Intent resultIntent=new Intent();
                setResult(RESULT_OK,resultIntent);
                finish();

            }
        });
    }

    /**
     * Same steps as loadStickerBm but with sticker_birth, giving 20 cells; position 10 maps to
     * birth14, because the array jumps from birth10 to birth14.
     */
    private void loadStickerBirth() {
        arrayList.clear();

        for (int sticker : sticker_birth) {
            Sticker stickerItem=new Sticker();
            stickerItem.setSticker(sticker);
            arrayList.add(stickerItem);
        }

        StickerAdapter stickerAdapter = new StickerAdapter(getApplicationContext(), arrayList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyler_view_sticker.setItemAnimator(new DefaultItemAnimator());
        recyler_view_sticker.setLayoutManager(gridLayoutManager);

        recyler_view_sticker.setAdapter(stickerAdapter);

        ItemClickSupport.addTo(recyler_view_sticker).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                TextConstants.sticker = BitmapFactory.decodeResource(getResources(), arrayList.get(position).getSticker());

                Intent resultIntent=new Intent();
                setResult(RESULT_OK,resultIntent);
                finish();
            }
        });
    }

    /**
     * Requests a fresh interstitial on each press and then closes the screen. The ad is shown from
     * onAdLoaded after this screen has already begun finishing. No sticker is stored on this path.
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
        super.onBackPressed();

        setResult(RESULT_CANCELED);
        finish();
    }
}
