/*
 * Extends the category adapter with extra status rows managed by helper l. The helper decides the
 * item count and each position's view type, and view type 0 means an ordinary category row.
 * Category rows are created and bound by the base adapter and all other rows by l. Calling
 * a(Status) hands a new load status to l.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.service.Status;

import java.util.List;

public class f<T extends ICategory> extends e<T> {
    private final l f_2;

    public f(Context context, List<T> categories, boolean isGrid,
             e.b clickListener,
             com.freshchat.consumer.sdk.listener.d conditionalUIListener) {
        super(context, categories, isGrid, clickListener);
        // Through b() the anonymous helper gets the parent's plain category count, without its own
        // rows, from which it can work out the total.
        f_2 = new l(this, conditionalUIListener) {
            @Override
            public int b() {
                return f.super.getItemCount();
            }
        };
    }

    public void a(Status status) {
        f_2.a(status);
    }

    @Override
    public int getItemViewType(int position) {
        return f_2.a(position);
    }

    @Override
    public int getItemCount() {
        return f_2.a();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a regular category row, other types are created by the status helper
        if (viewType == 0) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            return f_2.a(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder type: holders of type e.c were made by the base adapter for
        // category rows.
        if (holder instanceof e.c) {
            super.onBindViewHolder(holder, position);
        } else {
            f_2.a(holder, position);
        }
    }
}
