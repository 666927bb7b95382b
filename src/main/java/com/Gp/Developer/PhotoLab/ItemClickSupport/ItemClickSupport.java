/*
 * Lets a caller get item taps from a RecyclerView without changing its adapter. addTo finds or
 * creates the one helper kept in the view's tag. That helper puts a single shared click listener
 * on each child as the child attaches. That listener passes the tapped child's adapter position to
 * whichever OnItemClickListener was set most recently.
 */
package com.Gp.Developer.PhotoLab.ItemClickSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Gp.Developer.PhotoLab.R;

/**
 * Reports taps on a RecyclerView's item views with the item's adapter position. A RecyclerView
 * keeps one ItemClickSupport, held in its tag, and the newest listener replaces the old one.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * This one listener serves every child, so it looks up the tapped view's holder on each click
     * rather than storing a position.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it follows items that have moved since the
                // view was bound.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Storing the helper in the tag is what lets addTo return this same instance on later
        // calls.
        mRecyclerView.setTag(R.id.item_click_support, this);
        // Only children that attach after this point get the click listener, so addTo should be
        // called before the list lays out its items.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        // A second addTo on the same RecyclerView skips this branch, so no second attach listener
        // is added.
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // Passing null leaves the children listening but makes their taps do nothing.
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
