/*
 * Feeds a RecyclerView with one image per integer in the list, loading each one into the item's
 * imgMagicBrush view through Glide. Taps are forwarded, with the tapped adapter position, to the
 * listener given to setClickListener. The constructor keeps the caller's list itself, not a copy.
 */
package com.Gp.Developer.PhotoLab.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Gp.Developer.PhotoLab.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MagicBurshAdapter extends RecyclerView.Adapter<MagicBurshAdapter.MyViewHolder> {
    private MagicItemClickListener clickListener;
    private Context mContext;
    /**
     * The constructor replaces this empty list; passing null there makes getItemCount throw.
     */
    private List<Integer> albumList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;


        public MyViewHolder(View view) {
            super(view);

            imageview = (ImageView) view.findViewById(R.id.imgMagicBrush);
            view.setTag(view);
            // A tap goes to the listener that a screen set, with the row's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, so taps made before setClickListener are ignored;
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item is
                    // being removed.
                    if (clickListener != null) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    public MagicBurshAdapter(Activity activity, ArrayList<Integer> arrayList) {
        mContext = activity;
        albumList = arrayList;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Glide treats an Integer passed to load as a drawable resource id.
        Glide.with(mContext).load(albumList.get(position)).into(holder.imageview);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magicbrush, parent, false));


    }

    public void setClickListener(MagicItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MagicItemClickListener {
        public void onItemClick(View view, int position);
    }
}
