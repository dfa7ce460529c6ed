package com.pridador.bbt.explore.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pridador.bbt.R;
import com.pridador.bbt.routes.RouteSummary;

import java.util.List;

/**
 * Shows one checkbox row per route, tinted in the route's colour. The context must be an Activity,
 * because the constructor casts it to get the inflater.
 */
public class RouteFilterAdapter extends ArrayAdapter<RouteSummary> {

    private RouteFilterListener listener;

    private LayoutInflater layoutInflater;

    public RouteFilterAdapter(@NonNull Context context, @NonNull List<RouteSummary> objects) {
        super(context, R.layout.adapter_filter_row, objects);
        // Throws ClassCastException if a non-Activity context is passed.
        layoutInflater = ((Activity) context).getLayoutInflater();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The holder also keeps the route id, so a recycled row reports the route it now shows,
        // not the one it was built for.
        ViewHolderItem viewHolderItem;// view lookup cache stored in tag
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            convertView = layoutInflater.inflate(R.layout.adapter_filter_row, parent, false);
            viewHolderItem = new ViewHolderItem();

            viewHolderItem.checkBox = (CheckBox) convertView.findViewById(R.id.cbRouteFilter);

            // Cache the viewHolderItem object inside the fresh view
            convertView.setTag(viewHolderItem);
        } else {
            // View is being recycled, retrieve the viewHolderItem object from tag
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        // Get the data item for this position

        RouteSummary route = getItem(position);

        // A null item leaves the row as it was, which may still show a previous route's state.
        if (route != null) {
            CheckBox checkBox = viewHolderItem.checkBox;
            //TODO clear checkbox listener?
            viewHolderItem.routeId = route.getRouteId();

            checkBox.setText(route.getRouteName());
            // setChecked can fire whichever change listener is still attached from an earlier
            // bind, because the new one is set only afterwards.
            checkBox.setChecked(route.isVisible());
            checkBox.setButtonTintList(ColorStateList.valueOf(route.getColor()));
            checkBox.setTextColor(route.getColor());

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Selection changes are dropped while no listener is set, including after
                    // clear().
                    if (listener != null) {
                        ViewHolderItem tag = (ViewHolderItem) compoundButton.getTag();
                        listener.filterSelection(tag.routeId, b);
                    }
                }
            });

        }

        // Return the completed view to render on screen
        return convertView;
    }

    public void setRouteFilterListener(RouteFilterListener listener) {
        this.listener = listener;
    }

    public class ViewHolderItem {
        // Cached row views and the route id shown in the row
        CheckBox checkBox;
        Integer routeId;
    }

    /**
     * Clearing the items also detaches the listener, so the rows stop reporting selections.
     */
    @Override
    public void clear() {
        super.clear();
        this.listener = null;
    }
}
