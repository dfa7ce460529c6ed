package com.pridador.bbt.common.base.support;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The support-library form of common.base.BaseAdapter: a RecyclerView adapter over a list of
 * items of type T. Subclasses bind data.get(position) and report a tapped row through
 * onItemClicked.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Called with the item of the tapped row.
     */
    public interface OnItemClickedListener<T> {
        void onItemClicked(T item);
    }

    protected List<T> data = new ArrayList<>();

    private OnItemClickedListener<T> onItemClickedListener;

    /**
     * Replaces the items with a copy of the given list and redraws every row.
     */
    public void setData(List<T> items) {
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * A later call replaces the listener; with none set, taps are ignored.
     */
    public void setOnItemClickedListener(OnItemClickedListener<T> listener) {
        onItemClickedListener = listener;
    }

    protected void onItemClicked(int position) {
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
