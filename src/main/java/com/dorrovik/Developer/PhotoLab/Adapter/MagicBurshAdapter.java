/*
 * Shows a list of image resource ids in a RecyclerView and reports which item was tapped. Each row
 * is inflated from item_magicbrush, and Glide loads the id at that position into the row's
 * ImageView. Taps go through an optional listener that the screen sets with setClickListener;
 * until one is set, taps do nothing.
 */
package com.dorrovik.Developer.PhotoLab.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrovik.Developer.PhotoLab.R;

import java.util.ArrayList;
import java.util.List;

public class MagicBurshAdapter extends RecyclerView.Adapter<MagicBurshAdapter.MyViewHolder> {
    /**
     * One resource id per row. The constructor replaces this empty list with the caller's own
     * list, so the adapter and the caller share it.
     */
    private List<Integer> albumList = new ArrayList<>();
    private Context mContext;
    private MagicItemClickListener clickListener;

    public MagicBurshAdapter(Activity activity, ArrayList<Integer> list) {
        this.mContext = activity;
        this.albumList = list;
    }

    public int getItemCount() {
        return this.albumList.size();
    }

    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Glide treats the Integer as a resource id, so each entry must be a drawable id, not a
        // count or index.
        Glide.with(this.mContext).load(this.albumList.get(position)).into(holder.imageview);

    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_magicbrush, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;

        public MyViewHolder(View view) {
            super(view);
            this.imageview = (ImageView) view.findViewById(R.id.imgMagicBrush);
            view.setTag(view);
            // A tap goes to the listener that a screen set, with the item's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at tap time, so it follows moves. It can be
                        // RecyclerView.NO_POSITION (-1) while the item is being removed, and the
                        // listener gets that value unchanged.
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Can be called at any time. Passing null turns tap reporting off.
     */
    public void setClickListener(MagicItemClickListener magicItemClickListener) {
        this.clickListener = magicItemClickListener;
    }


    public interface MagicItemClickListener {
        void onItemClick(View view, int position);
    }
}
