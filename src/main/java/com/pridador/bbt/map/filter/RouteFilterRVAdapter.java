/*
 * Shows each route as a toggle button in a RecyclerView and reports clicks as filter changes.
 * setRoutes replaces the whole list, and each view holder keeps the route it was last bound to. A
 * click emits a copy with visibility flipped through a subject that callers read via
 * filterUpdates. The adapter never changes its own list on a click, so a button shows the new
 * state only after setRoutes is called again.
 */
package com.pridador.bbt.map.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;
import com.pridador.bbt.map.dto.Route;
import com.google.android.material.button.MaterialButton;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RouteFilterRVAdapter extends RecyclerView.Adapter<RouteFilterRVAdapter.RouteFilterViewHolder> {


    private final LayoutInflater inflater;
    private final ArrayList<Route> routes = new ArrayList<>();

    /**
     * A PublishSubject delivers only clicks made after a subscriber attaches; earlier toggles are
     * dropped.
     */
    private PublishSubject<Route> filterSubject = PublishSubject.create();

    public RouteFilterRVAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public Observable<Route> filterUpdates() {
        // hide() lets callers observe the stream but not push values or cast it back to the
        // subject.
        return filterSubject.hide();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * Copies the incoming items into the adapter's own list, then redraws every row; an empty list
     * removes all buttons.
     */
    public void setRoutes(List<Route> newItems) {
        this.routes.clear();
        this.routes.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteFilterViewHolder holder, int position) {
        holder.setItem(routes.get(position));
    }

    @NonNull
    @Override
    public RouteFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouteFilterViewHolder(inflater.inflate(R.layout.item_route_button, parent, false));
    }


    public class RouteFilterViewHolder extends RecyclerView.ViewHolder  {

        private MaterialButton button;
        private Route route;

        RouteFilterViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.mb_route);
            // The listener is attached once per holder, and route is read at click time, so a
            // recycled holder emits whichever route it currently shows.
            button.setOnClickListener(v -> toggleRoute(v));
        }

        private void toggleRoute(View v) {
            // route stays null until setItem runs, so a click before binding emits nothing.
            if (route != null) {
                // For example, a route with isVisible true produces a new Route whose visibility
                // is false.
                Route updatedRoute = new Route(route, !route.isVisible());
                filterSubject.onNext(updatedRoute);
            }
        }

        public void setItem(Route route) {
            this.route = route;
            button.setText(route.getName());
            button.setSelected(route.isVisible());

            // ColorStateList uses the first state set that matches. Selected is listed first, and
            // the negated attribute catches every unselected button.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // selected
                    new int[]{-android.R.attr.state_selected}, // not selected
            };

            int[] colors = new int[]{
                    Color.parseColor(route.getColor()),
                    ContextCompat.getColor(button.getContext(),R.color.unselected_grey),
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            button.setRippleColor(colorStateList);
            button.setStrokeColor(colorStateList);
            button.setTextColor(colorStateList);

        }
    }
}
