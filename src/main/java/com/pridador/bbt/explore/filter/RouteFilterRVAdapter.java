/*
 * Shows one toggle button per route in a horizontal RecyclerView and publishes each toggle as an
 * event. setRoutes copies the given summaries into the adapter's own list and redraws every row.
 * Each view holder binds one RouteSummary; a click flips that summary's visibility flag in place,
 * updates the button's selected state and pushes the same object through a PublishSubject.
 * Subscribers read events from filterUpdates, and because a PublishSubject does not replay, only
 * clicks made after subscribing reach them.
 */
package com.pridador.bbt.explore.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridador.bbt.R;
import com.pridador.bbt.routes.RouteSummary;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RouteFilterRVAdapter extends RecyclerView.Adapter<RouteFilterRVAdapter.RouteFilterViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; setRoutes replaces its contents rather than keeping a reference to the
     * caller's list.
     */
    private final ArrayList<RouteSummary> routes = new ArrayList<>();
    /**
     * One subject shared by every view holder; events carry the mutated RouteSummary, so a
     * receiver reads the new visibility from the event itself.
     */
    private PublishSubject<RouteSummary> filterSubject = PublishSubject.create();

    public RouteFilterRVAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public Observable<RouteSummary> filterUpdates() {
        // hide() exposes only the Observable side, so callers can subscribe but cannot push events
        // of their own.
        return filterSubject.hide();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public void setRoutes(List<RouteSummary> routes) {
        this.routes.clear();
        this.routes.addAll(routes);
        // Invalidates the whole list; there is no per-item diffing.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteFilterViewHolder holder, int position) {
        holder.setItem(routes.get(position));
    }

    @NonNull
    @Override
    public RouteFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouteFilterRVAdapter.RouteFilterViewHolder(
                inflater.inflate(R.layout.item_route_button, parent, false));
    }

    public class RouteFilterViewHolder extends RecyclerView.ViewHolder {

        private MaterialButton button;
        private RouteSummary item;

        RouteFilterViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.mb_route);
            button.setOnClickListener(v -> {
                // item stays null until the first setItem, so a click before binding does nothing.
                if (item != null) {
                    // Mutates the object held in routes, so a later rebind of this row shows the
                    // toggled state.
                    item.setVisible(!item.isVisible());
                    button.setSelected(item.isVisible());
                    filterSubject.onNext(item);
                }
            });
        }


        public void setItem(RouteSummary routeSummary) {
            item = routeSummary;
            button.setText(routeSummary.getRouteName());
            button.setSelected(routeSummary.isVisible());
            // The first matching state set wins: a selected button takes the route's own colour,
            // an unselected one the grey resource.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // selected
                    new int[]{-android.R.attr.state_selected}, // not selected
            };
            int[] colors = new int[]{
                    routeSummary.getColor(),
                    ContextCompat.getColor(button.getContext(), R.color.unselected_grey)
            };


            ColorStateList colorState = new ColorStateList(states, colors);
            button.setRippleColor(colorState);
            button.setStrokeColor(colorState);
            button.setTextColor(colorState);

        }
    }
}
