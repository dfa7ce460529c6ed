/*
 * Adds item click and long-click callbacks to a RecyclerView, and the callbacks report the adapter
 * position of the tapped row. One instance per RecyclerView is kept in the view's tag under a
 * fixed id, so addTo returns the existing helper instead of registering a second attach listener.
 * Each child view gets the shared listeners as it is attached to the window. removeFrom
 * unregisters the attach listener and clears the tag.
 */
package com.pridador.bbt.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;

public class ItemClickSupport {

    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;


    /**
     * Resolves the tapped view to its holder so the current adapter position is reported. The null
     * check covers a listener that was cleared after the view was wired.
     */
    private View.OnClickListener clickListener = v -> {
        if (itemClickListener != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            itemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
        }
    };

    private View.OnLongClickListener longClickListener = v -> {
        if (itemLongClickListener != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            return itemLongClickListener.onItemLongClicked(recyclerView, holder.getAdapterPosition(), v);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    };

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Listeners are set only on views attached after the matching setter ran. Views
            // already on screen get them only once they are attached again.
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Storing this instance in the tag is what lets addTo and removeFrom find it later.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    /**
     * Click listeners already set on child views stay in place after detaching.
     */
    private void detachFrom(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.setTag(R.id.item_click_support, null);
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            support.detachFrom(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }


    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }


    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
