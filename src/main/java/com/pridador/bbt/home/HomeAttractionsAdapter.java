/*
 * Shows AttractionItem rows in a RecyclerView and reports taps on them. Each view holder remembers
 * the item it last bound, and a tap pushes that item into one subject shared by all holders, which
 * itemClicks exposes. Binding fills the name, loads the image through the shared Picasso instance,
 * picks the overview text and draws the stop's route badge. The badge uses a font that is loaded
 * when holders are created, so creation must come before binding.
 */
package com.pridador.bbt.home;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.BaseAdapter;
import com.pridador.bbt.util.PicassoInitializer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import uk.co.zalnovia.uicomponents.RouteDrawable;

public class HomeAttractionsAdapter extends BaseAdapter<AttractionItem, HomeAttractionsAdapter.AttractionViewHolder> {

    /**
     * Set in onCreateViewHolder before the new holder is returned, so it is already loaded when
     * the first bind draws a route badge. It is fetched again for every holder created.
     */
    private Typeface typeface;
    /**
     * One subject serves every holder. itemClicks hides it, so callers can only observe taps and
     * cannot emit them.
     */
    private PublishSubject<AttractionItem> clickSubject = PublishSubject.create();

    @Override
    public void onBindViewHolder(@NonNull AttractionViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @NonNull
    @Override
    public AttractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_attraction_item, parent, false);
        typeface = ResourcesCompat.getFont(parent.getContext(), R.font.din_round_pro_bold);

        return new AttractionViewHolder(view);
    }

    public Observable<AttractionItem> itemClicks() {
        return clickSubject.hide();
    }

    class AttractionViewHolder extends RecyclerView.ViewHolder {
        private AttractionItem item;
        TextView nameView;
        ImageView attractionView;
        TextView overviewView;
        ImageView hubIcon;

        AttractionViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name_view);
            attractionView = (ImageView) view.findViewById(R.id.attraction_view);
            overviewView = (TextView) view.findViewById(R.id.overview_view);
            hubIcon = (ImageView) view.findViewById(R.id.hub_icon);
            view.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Read once into a local so the check and the emit use the same reference. item is
            // null until bind runs, so a tap on a never-bound row is ignored.
            AttractionItem current = item;
            if (current != null) {
                clickSubject.onNext(current);
            }
        }

        void bind(AttractionItem i) {
            item = i;
            nameView.setText(i.getAttraction().getName());
            // An empty URL skips loading, cancels any pending load and clears the image view.
            if (!i.getAttraction().getImageUrl().isEmpty()) {
                PicassoInitializer.get()
                        .load(i.getAttraction().getImageUrl())
                        .centerCrop()
                        .fit()
                        .into(attractionView);
            } else {
                // Cancelling matters because a recycled view may still have a load running for the
                // previous row's image, which would otherwise land on this row.
                PicassoInitializer.get().cancelRequest(attractionView);
                attractionView.setImageDrawable(null);
            }

            // The overview wins, then the first fact. With neither, the text view is cleared.
            if (!i.getAttraction().getOverview().isEmpty()) {
                overviewView.setText(i.getAttraction().getOverview());
            } else if (i.getAttraction().getFacts().size() > 0) {
                // Only the first fact is shown, and only when the overview is empty.
                overviewView.setText((CharSequence) i.getAttraction().getFacts().get(0));
            } else {
                overviewView.setText("");
            }
            // The bound item must carry a stop, because its number and colours are read here
            // without a null check.
            NearestBusStop stop = i.getNearestBusStop();
            // The badge drawable is rebuilt on every bind from the stop's number and colours, in
            // the typeface loaded at holder creation.
            hubIcon.setImageDrawable(new RouteDrawable(stop.getNumber(), stop.getColors(), typeface));
        }
    }
}
