/*
 * A RecyclerView adapter that shows attractions as rows with a name, an image, a shortened
 * overview and a favourite toggle. Image taps and toggle taps are forwarded to a single optional
 * AttractionListener. setData replaces the list and redraws every row; while no list is set, the
 * adapter shows no rows.
 */
package com.pridador.bbt.attractions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.util.PicassoInitializer;

import java.util.List;

public class AttractionAdapter extends RecyclerView.Adapter<AttractionAdapter.AttractionViewHolder> {

    private Context context;
    private List<IAttraction> attractions;
    private AttractionListener listener;

    public AttractionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void notifySelected(IAttraction attraction, View v) {

        if (listener != null) {
            listener.selected(attraction);
        }
    }

    /**
     * The toggle has already flipped when its click listener runs, so the listener receives the
     * new checked state.
     */
    private void notifyFavouriteChanged(IAttraction attraction, AttractionViewHolder holder,
                                        View v) {

        if (listener != null) {
            listener.setFavourite(attraction, holder.favouriteButton.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        if (attractions == null) return 0;
        return attractions.size();
    }

    /**
     * The list is stored by reference, not copied. Later changes to it appear only after another
     * notify call.
     */
    public void setData(List<IAttraction> stops) {
        this.attractions = stops;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AttractionViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever it displayed before.
        IAttraction attraction = attractions.get(position);

        if (attraction != null) {

            holder.nameView.setText(attraction.getName());


            // getImageUrl must not be null. An empty URL clears the image view.
            if(!attraction.getImageUrl().isEmpty()) {
                PicassoInitializer.get()
                        .load(attraction.getImageUrl())
                        .into(holder.imageView);
            } else {
                // Cancelling stops an earlier load for a recycled row from writing its image after
                // the view has been cleared.
                PicassoInitializer.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }

            // The overview is followed by each fact plus "\n \n", with no separator before the
            // first fact. For example, overview "Old fort." and fact "Built 1800." give "Old
            // fort.Built 1800.\n \n".
            String trimmedOverview = attraction.getOverview();

            for (int i = 0; i < attraction.getFacts().size(); i++) {
                trimmedOverview += attraction.getFacts().get(i);
                trimmedOverview += "\n \n";
            }

            // Text longer than 90 characters becomes its first 90 characters plus "...", 93
            // characters in total; text of 90 characters or fewer is left as is.
            if (trimmedOverview.length() > 90) {
                trimmedOverview = trimmedOverview.substring(0, 90) + "...";
            }

            holder.overviewView.setText(trimmedOverview);

            // Listeners are replaced on every bind, so a recycled row reports the attraction it
            // currently shows.
            holder.imageView.setOnClickListener(v -> notifySelected(attraction, v));

            // setChecked does not fire the click listener, so restoring the state here sends no
            // favourite change.
            holder.favouriteButton.setChecked(attraction.isFavourite());

            holder.favouriteButton.setOnClickListener(
                    v -> notifyFavouriteChanged(attraction, holder, v)
            );
        }
    }

    @NonNull
    @Override
    public AttractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.attraction_row,
                        parent, false);
        return new AttractionViewHolder(view);
    }

    public void setAttractionListener(AttractionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's four views once when the row is inflated; binds then reuse them.
     */
    class AttractionViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView overviewView;

        ImageView imageView;

        ToggleButton favouriteButton;

        AttractionViewHolder(View itemView) {
            super(itemView);

            overviewView = itemView.findViewById(R.id.overview_view);
            nameView = itemView.findViewById(R.id.name_view);
            imageView = itemView.findViewById(R.id.attraction_view);
            favouriteButton = itemView.findViewById(R.id.button_favourite);
        }
    }
}
