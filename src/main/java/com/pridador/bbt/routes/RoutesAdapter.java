/*
 * Lists the hubs of a route, one row each, from the HubAttraction objects handed over by setData.
 * Binding fills the stop name and address, a walking-time label and a nested horizontal list of
 * the hub's nearest attractions. Once the row is about to draw, it also sets up the numbered stop
 * indicator and a strip of route-colour circles. Taps on the name, indicator or walking-time image
 * go to the city explorer for that hub, and taps on a nearby attraction open its detail screen,
 * each through the NavController found from the tapped view.
 */
package com.pridador.bbt.routes;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.ViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.R;
import com.pridador.bbt.attractions.NearestAttractionsAdapter;
import com.pridador.bbt.helpers.ItemClickSupport;
import com.pridador.bbt.map.dto.Attraction;
import com.pridador.bbt.map.dto.Location;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IHub;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class RoutesAdapter extends RecyclerView.Adapter<RoutesAdapter.RouteViewHolder>
{

    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * do not reach the rows until setData runs again.
     */
    private final List<HubAttraction> hubAttractions = new ArrayList<>();

    /**
     * Looks up the child views of a route_row layout once, when the row view is created, so
     * binding only sets values on them.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder
    {
        RouteListView stopIndicator;

        RecyclerView nearbyAttractions;

        ImageView stopColors;

        TextView stopName;

        TextView stopAddress;

        ImageView walkingTimeImage;

        TextView walkingTimeText;

        RouteViewHolder(View view)
        {
            super(view);

            stopIndicator = view.findViewById(R.id.stop_indicator);
            nearbyAttractions = view.findViewById(R.id.stop_nearby_attractions);
            stopColors = view.findViewById(R.id.stop_colors_0);
            stopName = view.findViewById(R.id.stop_name);
            stopAddress = view.findViewById(R.id.stop_address);
            walkingTimeImage = view.findViewById(R.id.walking_time_image);
            walkingTimeText = view.findViewById(R.id.walking_time_text);
        }
    }

    /**
     * Used for inflating rows, loading drawables and strings, and building the nested lists'
     * layout managers.
     */
    private final Activity activity;

    RoutesAdapter(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * bind the walking time view
     */
    private void bindWalkingTime(ImageView imageView, TextView textView, HubAttraction hubAttraction)
    {
        Resources resources = imageView.getContext()
                                       .getResources();

        // Over 20 minutes the row offers the map instead of a time. A distance of 1764 gives 21
        // minutes and shows the map icon and label, while 1700 rounds to 20 and shows the walking
        // icon with 20 formatted into bus_stop_walking_time. In both cases the image then
        // navigates to the hub when tapped.
        if (hubAttraction.isWalkingTimeGreaterThan20mins())
        {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.route_map_icon));
            textView.setText(activity.getString(R.string.map));
        }
        else
        {
            Drawable nextStepDrawable = ContextCompat.getDrawable(activity, R.drawable.man_and_arrow);
            String mins = resources.getString(R.string.bus_stop_walking_time, hubAttraction.getWalkingTimeInMins());
            imageView.setImageDrawable(nextStepDrawable);
            textView.setText(mins);
        }

        // set click listener
        imageView.setOnClickListener(v -> onHubAttractionClick(hubAttraction, v));
    }

    /**
     * Draws one filled circle per colour across a bitmap of the given size. With height 40 the
     * radius is 20, each circle is drawn with radius 10, and the centres fall at x = 20, 60 and
     * 100. onPreDraw asks for a width of 3 × 40 = 120, so three colours fit, with the last circle
     * ending at 110.
     */
    private Bitmap createColourStrip(int width, int height, List<Integer> colors)
    {
        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);

        final float radius = height / 2.0f;
        rectPaint.setStyle(Paint.Style.FILL);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 0xffffff has a zero alpha byte, so this rectangle leaves the new bitmap transparent
        // behind the circles.
        rectPaint.setColor(0xffffff);
        Canvas rectCanvas = new Canvas(image);
        rectCanvas.drawRect(0, 0, width, height, rectPaint);

        for (int col = 0; col < colors.size(); col++)
        {
            rectPaint.setColor(colors.get(col));
            rectCanvas.drawCircle(radius + col * (radius + 20), radius, radius - 10, rectPaint);
        }

        return image;
    }

    private void navigateToAttraction(long attractionId, View view)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("attractionId", attractionId);

        NavController navController = ViewKt.findNavController(view);
        // Passes the attraction's id under "attractionId" to the attraction details destination.
        navController.navigate(R.id.navigation_explore_attraction_details, bundle);
    }

    private void navigateToHub(View view, int hubId)
    {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("hub_id", hubId));

        // The inclusive popUpTo removes any city explorer entry already on the back stack, and
        // everything above it, before the new one carrying hub_id is added.
        NavOptions.Builder navOptions = new NavOptions.Builder().setPopUpTo(R.id.navigation_cityExplorer, true, false);

        NavController nc = ViewKt.findNavController(view);
        nc.navigate(R.id.navigation_cityExplorer, bundle, navOptions.build());
    }

    public void setData(List<HubAttraction> data)
    {
        // Replaces the whole list and redraws every row, since no per-item change notifications
        // are sent.
        hubAttractions.clear();
        hubAttractions.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position)
    {
        HubAttraction hubAttraction = hubAttractions.get(position);

        IHub hub = hubAttraction.getHub();
        String hubName = hub.getName();

        holder.stopName.setText(hubName);
        holder.stopName.setOnClickListener(view -> onHubNameClick(hub, view));

        // set the stop indicator shows pin icon with number
        holder.stopIndicator.setOnClickListener(v -> onHubIndicatorClick(hub, v));

        holder.stopAddress.setText(hub.getAddress());

        // bind the walking time view
        bindWalkingTime(holder.walkingTimeImage, holder.walkingTimeText, hubAttraction);

        // bind the nearest attraction
        List<IAttraction> hubNearestAttractions = hubAttraction.getNearestList();

        List<Attraction> attractions = new ArrayList<>();

        // getNearestList must not return null. Each IAttraction is copied into an Attraction in
        // the same order, with two fields passed as empty strings. onNearestAttractionClick relies
        // on that order when it maps a tapped position back to the nearest list.
        for (IAttraction rh : hubNearestAttractions)
        {
            Attraction attraction = new Attraction(rh.getDbId(),
                                                   rh.getName(),
                                                   rh.getOverview(),
                                                   "",
                                                   rh.getImageUrl(),
                                                   new Location(rh.getLatitude(), rh.getLongitude()),
                                                   "",
                                                   rh.isBuyNow());
            attractions.add(attraction);
        }

        // A new nested adapter is built on every bind, so a recycled row never shows the previous
        // hub's attractions.
        NearestAttractionsAdapter nearbyAttractionsAdapter = new NearestAttractionsAdapter(attractions);
        ItemClickSupport.addTo(holder.nearbyAttractions)
                        .setOnItemClickListener((recyclerView, i, view) -> onNearestAttractionClick(hubAttraction,
                                                                                                    recyclerView,
                                                                                                    i,
                                                                                                    view));

        // With no attractions the nested list is hidden, and any adapter it held from an earlier
        // bind stays in place but out of view.
        if (attractions.size() == 0)
        {
            holder.nearbyAttractions.setVisibility(View.GONE);
        }
        else
        {
            holder.nearbyAttractions.setVisibility(View.VISIBLE);
            holder.nearbyAttractions.setAdapter(nearbyAttractionsAdapter);
        }

        final RouteListView.Type type;
        // Picks the indicator's shape from the row's place. With one hub the row is ONLY; with
        // three hubs, rows 0, 1 and 2 get FIRST, MIDDLE and LAST. The ONLY test has to come before
        // the FIRST test, since both match position 0.
        if (position == 0 && hubAttractions.size() == 1)
        {
            type = RouteListView.Type.ONLY;
        }
        else if (position == 0)
        {
            type = RouteListView.Type.FIRST;
        }
        else if (hubAttractions.size() == position + 1)
        {
            type = RouteListView.Type.LAST;
        }
        else
        {
            type = RouteListView.Type.MIDDLE;
        }

        // Calculate the width of the image view which shows the
        // route colour strip.  Since the width varies with the number
        // of passing routes, and the height could vary with the display
        // density, this calculation is postponed until layout is complete.
        // Once calculated, an image is created with a coloured circle
        // for each route, placed horizontally as a colour strip.
        ViewTreeObserver treeObserver = holder.stopColors.getViewTreeObserver();

        // The colour list must hold at least one entry, because colors.get(0) below throws on an
        // empty list.
        List<Integer> colors = hubAttraction.getColors();
        treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Unregisters the listener on its first call. Returning true lets the pending draw
                // go ahead.
                holder.itemView.getViewTreeObserver()
                               .removeOnPreDrawListener(this);

                // getHubNumber boxes the int so toString can be called on it, and a hub number
                // that was never set shows as "0".
                holder.stopIndicator.setStopNumber(hubAttraction.getHubNumber()
                                                                .toString());
                holder.stopIndicator.setType(type);
                holder.stopIndicator.setColor(colors.get(0));

                // The strip is one square of the current height wide per colour, so three routes
                // at height 40 give a width of 120.
                holder.stopColors.getLayoutParams().width = colors.size() * holder.stopColors.getLayoutParams().height;

                Bitmap image = createColourStrip(holder.stopColors.getLayoutParams().width,
                                                 holder.stopColors.getLayoutParams().height,
                                                 colors);

                // show the colour strip
                holder.stopColors.setImageBitmap(image);

                return true;
            }
        });
    }

    @Override
    @NonNull
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(activity)
                                  .inflate(R.layout.route_row, parent, false);

        RecyclerView attractions = view.findViewById(R.id.stop_nearby_attractions);
        // The nested attraction list scrolls horizontally. Its layout manager is set once per row
        // view, and binding only swaps its adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        attractions.setLayoutManager(linearLayoutManager);

        return new RouteViewHolder(view);
    }

    /**
     * All three hub click handlers end in navigateToHub, with the hub's database id cast to int.
     */
    private void onHubAttractionClick(HubAttraction hubAttraction, View view)
    {
        IHub hub = hubAttraction.getHub();
        navigateToHub(view, (int) hub.getDbId());
    }

    private void onHubNameClick(IHub hub, View view)
    {
        navigateToHub(view, (int) hub.getDbId());
    }

    private void onHubIndicatorClick(IHub hub, View view)
    {
        navigateToHub(view, (int) hub.getDbId());
    }

    private void onNearestAttractionClick(HubAttraction hubAttraction,
                                          RecyclerView parent,
                                          int position,
                                          View view)
    {
        // The tapped position indexes the hub's nearest list directly, which works because the
        // displayed attractions were built from that list in the same order.
        IAttraction attraction = hubAttraction.getNearestList()
                                              .get(position);
        navigateToAttraction(attraction.getDbId(), view);
    }

    @Override
    public int getItemCount()
    {
        return hubAttractions.size();
    }
}
