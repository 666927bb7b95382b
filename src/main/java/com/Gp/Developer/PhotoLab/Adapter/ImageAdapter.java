package com.Gp.Developer.PhotoLab.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Gp.Developer.PhotoLab.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows one image an item, loaded with Glide into the item_magicbrush layout; each subclass says
 * what Glide loads for an item. It keeps the caller's list, not a copy, so a change to it shows
 * once the adapter is notified.
 */
public abstract class ImageAdapter<T> extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<T> itemList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;

        public MyViewHolder(View view) {
            super(view);
            imageview = (ImageView) view.findViewById(R.id.imgMagicBrush);
        }
    }

    protected ImageAdapter(Context context, ArrayList<T> arrayList) {
        mContext = context;
        itemList = arrayList;
    }

    /** What Glide loads for the item: a drawable's id or a file. */
    protected abstract Object imageOf(T item);

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(mContext).load(imageOf(itemList.get(position))).into(holder.imageview);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magicbrush, parent, false));
    }
}
