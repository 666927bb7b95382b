package com.Jp.Developer.PhotoLab.Adapter;

import android.content.Context;

import com.Gp.Developer.PhotoLab.Adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The album's grid: shows the image in each saved file.
 */
public class GalleryAdapter extends ImageAdapter<String> {

    public GalleryAdapter(Context context, ArrayList<String> arrayList) {
        super(context, arrayList);
    }

    @Override
    protected Object imageOf(String path) {
        return new File(path);
    }
}
