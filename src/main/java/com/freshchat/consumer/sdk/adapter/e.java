/*
 * Binds a list of ICategory items to a RecyclerView, choosing a grid or list row layout once at
 * construction. Each bound row shows the category title and either an icon fetched through the
 * shared image loader or the title's first letter, upper-cased, as a placeholder. A click anywhere
 * on the row reports the view and its position to the listener passed in. Adapter f extends this
 * class and reuses its create and bind steps for ordinary category rows.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.util.b1;
import com.freshchat.consumer.sdk.util.e2;
import com.freshchat.consumer.sdk.util.x1;
import com.freshchat.consumer.sdk.util.y0;

import java.util.List;

public class e<T extends ICategory> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context a;
    private final List<T> d;
    private final boolean b;
    private final boolean c;
    private final b e_2;

    public interface b {
        void a(View view, int position);
    }

    public e(Context context, List<T> categories, boolean isGrid, b clickListener) {
        this.e_2 = clickListener;
        this.a = context;
        this.d = categories;
        this.b = isGrid;
        this.c = !isGrid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final int row;

        // The layout is fixed by the isGrid flag given at construction, so every row of one
        // adapter uses the same layout.
        row = b ? R.layout.freshchat_listitem_category_for_grid : R.layout.freshchat_listitem_category;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(row, parent, false);

        return new c(v, c);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        T item = d.get(position);
        c itemHolder = (c) holder;
        itemHolder.c().setText(item.getTitle());

        // Alignment and direction are set only when e2.g() returns true. Grid rows centre the
        // title, and list rows align it to the view's start.
        if (e2.g()) {
            if (b) {
                itemHolder.c().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                itemHolder.c().setTextDirection(b1.a());
            } else {
                itemHolder.c().setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
                itemHolder.c().setTextDirection(b1.a());
            }
        }

        // The letter placeholder is used when x1.a holds for the icon URL and x1.b holds for the
        // title. Otherwise the icon view is shown and the placeholder hidden.
        if (x1.a((CharSequence) item.getIconUrl()) && x1.b((CharSequence) item.getTitle())) {
            itemHolder.b().setVisibility(View.GONE);
            itemHolder.a().setVisibility(View.VISIBLE);
            itemHolder.a().setText(item.getTitle().substring(0, 1).toUpperCase(b1.a(a)));
        } else {
            itemHolder.b().setVisibility(View.VISIBLE);
            itemHolder.a().setVisibility(View.GONE);

            // The icon is requested as a square. For example, a dimension resource of 48 pixels
            // asks the loader for 48 by 48.
            int iconSize = a.getResources().getDimensionPixelSize(R.dimen.freshchat_category_icon_size);
            FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.b(item.getIconUrl())
                    .a(iconSize, iconSize)
                    .a();
            FreshchatImageLoader loader = y0.a();
            // When no image loader is configured, the icon view stays visible but nothing is
            // loaded into it.
            if (null != loader) {
                loader.load(request, itemHolder.b());
            }
        }

        // A new listener is attached on every bind so that the captured position matches the item
        // this recycled row now shows.
        itemHolder.d().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e_2.a(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != d ? d.size() : 0;
    }

    /**
     * Looks up the name, icon and letter-placeholder views once per inflated row, so binding does
     * not search the view tree again.
     */
    public static class c extends RecyclerView.ViewHolder {
        private final TextView b;
        private final ImageView c;
        private final TextView d;
        private final View a;

        public c(View v, boolean isList) {
            super(v);
            a = v;
            b = v.findViewById(R.id.freshchat_category_name);
            c = v.findViewById(R.id.freshchat_category_icon);
            d = v.findViewById(R.id.freshchat_category_icon_alt_text);
        }

        public TextView a() {
            return d;
        }

        public ImageView b() {
            return c;
        }

        public TextView c() {
            return b;
        }

        public View d() {
            return a;
        }
    }
}
