/*
 * Binds each Sticker to the shared image item by giving its getSticker value to ImageAdapter for
 * Glide to load.
 */
package com.Gp.Developer.PhotoLab.Adapter;

import android.content.Context;

import com.Gp.Developer.PhotoLab.Pojo.Sticker;

import java.util.ArrayList;

/**
 * Shows each sticker's drawable.
 */
public class StickerAdapter extends ImageAdapter<Sticker> {

    public StickerAdapter(Context context, ArrayList<Sticker> arrayList) {
        super(context, arrayList);
    }

    @Override
    protected Object imageOf(Sticker sticker) {
        return sticker.getSticker();
    }
}
