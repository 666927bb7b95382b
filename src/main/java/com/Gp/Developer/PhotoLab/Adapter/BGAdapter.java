/*
 * Binds each BgModel to the shared image item by giving its getImage value to ImageAdapter for
 * Glide to load.
 */
package com.Gp.Developer.PhotoLab.Adapter;

import android.content.Context;

import com.Gp.Developer.PhotoLab.Pojo.BgModel;

import java.util.ArrayList;

/**
 * Shows each background's drawable.
 */
public class BGAdapter extends ImageAdapter<BgModel> {

    public BGAdapter(Context context, ArrayList<BgModel> arrayList) {
        super(context, arrayList);
    }

    @Override
    protected Object imageOf(BgModel bgModel) {
        return bgModel.getImage();
    }
}
