/*
 * Adapts a list of Article objects to a ListView-style widget, inflating one row per article that
 * shows only its title. Each row's holder is stored as the tag of both the row and its title view,
 * and it carries the current position and the parsed id. One shared click listener reads that
 * holder from the clicked title and reports position and id to the callback set through a(c). A
 * null list gives zero rows.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.Article;

import java.util.List;

public class a_2 extends BaseAdapter {
    private final Context b;

    static class a_3 {
        TextView a;
        long c;
        int b;
    }

    public interface c {
        void a(int position, long id);
    }

    private List<Article> c;
    private final LayoutInflater a;
    private c d;
    /**
     * Does nothing until a listener is set, or when the clicked view carries no holder.
     */
    private final View.OnClickListener e = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (d != null) {
                a_3 tag = (a_3) view.getTag();
                if (tag != null) {
                    d.a(tag.b, tag.c);
                }
            }
        }
    };

    public a_2(Context context, List<Article> articles) {
        this.b = context;
        this.c = articles;
        a = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return null != c ? this.c.size() : 0;
    }

    @Override
    public Article getItem(int position) {
        return null != c ? c.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Parses the article's string id as a long, so the id must be numeric for this to succeed.
        return Long.parseLong(c.get(position).getId());
    }

    public void a(c listener) {
        this.d = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        a_3 holder;
        if (convertView == null) {
            holder = new a_3();
            convertView = a.inflate(R.layout.freshchat_listitem_article,
                    parent,
                    false);
            holder.a = convertView.findViewById(R.id.freshchat_article_listitem_title);
            convertView.setTag(holder);
            ((TextView) holder.a).setTag(holder);
            holder.a.setOnClickListener(e);
        } else {
            holder = (a_3) convertView.getTag();
        }
        // Position and id are rewritten on every bind because a recycled row still carries the
        // values of the item it showed before.
        holder.b = position;
        holder.c = getItemId(position);
        TextView articleTitle = holder.a;
        articleTitle.setText(getItem(position).getTitle());
        return convertView;
    }
}
