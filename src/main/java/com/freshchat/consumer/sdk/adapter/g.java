/*
 * Adapts a list of Channel objects to a ListView-style widget, one row per channel. Each row shows
 * the channel name, an icon or first-letter placeholder, a preview of the latest or welcome
 * message with its time, and an unread badge taken from a map keyed by channel id. Each row's
 * holder is kept as the row's tag with the position last bound, and one shared click listener
 * passes that position to the callback set through a(c). Rows are recycled, so getView resets the
 * visibility and text of every view on each bind.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.util.b1;
import com.freshchat.consumer.sdk.util.j1;
import com.freshchat.consumer.sdk.util.x;
import com.freshchat.consumer.sdk.util.x1;
import com.freshchat.consumer.sdk.util.y0;

import java.util.List;
import java.util.Map;

public class g extends BaseAdapter {
    private final Context a;
    /**
     * Unread counts by channel id. When the map is null or lacks a channel, that channel's badge
     * is hidden.
     */
    private final Map<Long, Integer> d;

    /**
     * Holds the row's views, found once per inflated row, plus g, the position last bound to the
     * row.
     */
    static class a_2 {
        int g;
        private final TextView c;//ability to set first char. as text when logo is not available
        private final ImageView b;//logo fetched from network
        private final TextView a;
        private final TextView f;
        private final TextView e;
        private final TextView d;

        public a_2(View view) {
            a = view.findViewById(R.id.freshchat_channel_name);
            b = view.findViewById(R.id.freshchat_channel_icon);
            c = view.findViewById(R.id.freshchat_channel_icon_alt_text);
            e = view.findViewById(R.id.freshchat_channel_desc);
            d = view.findViewById(R.id.freshchat_channel_unread_count);
            f = view.findViewById(R.id.freshchat_channel_last_updated);
        }

        public TextView a() {
            return e;
        }

        public TextView b() {
            return c;
        }

        public ImageView c() {
            return b;
        }

        public TextView d() {
            return f;
        }

        public TextView e() {
            return a;
        }

        public TextView f() {
            return d;
        }
    }

    public interface c {
        void a(int position);
    }

    private final List<Channel> c;
    private final LayoutInflater b;
    private c e_2;
    private final View.OnClickListener f = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (e_2 != null) {
                a_2 tag = (a_2) view.getTag();
                if (tag != null) {
                    e_2.a(tag.g);
                }
            }
        }
    };

    public g(Context context, List<Channel> channels, Map<Long, Integer> unreadCounts) {
        this.a = context;
        this.c = channels;
        this.d = unreadCounts;
        b = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return com.freshchat.consumer.sdk.util.q.c(c);
    }

    @Override
    public Channel getItem(int position) {
        return null != c ? c.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so clicks are identified by position instead.
        return 0;
    }

    public void a(c clickListener) {
        this.e_2 = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        a_2 holder;
        if (convertView == null) {
            convertView = b.inflate(R.layout.freshchat_listitem_channel,
                    parent,
                    false);
            holder = new a_2(convertView);
            convertView.setTag(holder);
            // The whole row is clickable, and its tag is the holder that the listener reads.
            convertView.setOnClickListener(f);
        } else {
            holder = (a_2) convertView.getTag();
        }

        holder.g = position;
        Channel channel = getItem(position);
        holder.e().setText(channel.getName());

        // Both icon views start hidden so a recycled row never keeps the previous channel's icon
        // state.
        holder.b().setVisibility(View.GONE);
        holder.c().setVisibility(View.GONE);
        // The icon URL comes first, then the name's first letter. With neither, the placeholder is
        // INVISIBLE rather than GONE, so it still keeps its space in the layout.
        if (x1.b((CharSequence) channel.getIconUrl())) {
            holder.c().setVisibility(View.VISIBLE);
            FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.b(channel.getIconUrl()).a();
            FreshchatImageLoader loader = y0.a();
            if (null != loader) {
                loader.load(request, holder.c());
            }
        } else if (x1.b((CharSequence) channel.getName())) {
            holder.b().setVisibility(View.VISIBLE);
            holder.b().setText(channel.getName().substring(0, 1).toUpperCase(b1.a(a)));
        } else {
            holder.b().setVisibility(View.INVISIBLE);
        }

        Message latestMessage = channel.getLatestOrWelcomeMessage();
        if (latestMessage != null) {
            // The preview text is built by the message helper from the context and the message,
            // then passed through x1.b before display.
            String lastMessage = x1.b(com.freshchat.consumer.sdk.service.helper.e.a(a, latestMessage)).toString();
            holder.a().setText(lastMessage);

            holder.d().setVisibility(View.VISIBLE);
            // The time is shown only when the helper check on the message is false, the creation
            // time is non-zero and x1.a holds for the flow step id. Otherwise the time view stays
            // visible but empty.
            if (!com.freshchat.consumer.sdk.service.helper.e.a(latestMessage)
                    && (latestMessage.getCreatedMillis() != 0L)
                    && x1.a((CharSequence) latestMessage.getFlowStepId())) {
                String lastUpdated = x.a(a, latestMessage.getCreatedMillis(), false);
                holder.d().setText(lastUpdated);
            } else {
                holder.d().setText("");
            }
        } else {
            // With no message, the time view is removed and the preview is cleared so no older
            // text remains on a recycled row.
            holder.d().setVisibility(View.GONE);
            holder.a().setText("");
        }

        if (d != null && d.containsKey(channel.getId())) {
            int unreadCount = d.get(channel.getId());
            holder.f().setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the badge. For example, 150 shows as the formatted 99
            // followed by "+", while 42 shows as the formatted 42.
            String unreadCountText = unreadCount > 99 ? j1.a(a, 99) + "+" : j1.a(a, unreadCount);
            holder.f().setText(unreadCountText);
        } else {
            holder.f().setVisibility(View.GONE);
        }
        return convertView;
    }
}
