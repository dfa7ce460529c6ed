/*
 * Shows the hubs of a single route as a vertical list. newInstance stores the route id in the
 * arguments, and onAttach reads it back, creates the RoutesAdapter and subscribes to the
 * activity-scoped RouteAttractionViewModel. onCreateView then attaches that adapter to the
 * RecyclerView. Each update from the view model carries data keyed by route id, and
 * handleAttractionMap keeps only the list for this fragment's route.
 */
package com.pridador.bbt.routes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.routes.viewholder.RouteAttractionMap;
import com.pridador.bbt.routes.viewholder.RouteAttractionViewModel;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RouteListFragment extends BaseFragment
{
    /**
     * setInjector must fill this before onAttach runs, because onAttach passes it to
     * ViewModelProviders.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * This is the key into the per-route map that the view model delivers, set from the "route.id"
     * argument in onAttach.
     */
    private int routeId;
    private RoutesAdapter adapter;

    /**
     * On an error only a log line is written, and the adapter keeps whatever rows it showed
     * before.
     */
    private void handleAttractionMap(RouteAttractionMap routeAttractionMap)
    {
        if (routeAttractionMap.hasAnError())
        {
            Throwable e = routeAttractionMap.getError();
            Timber.d(e, "Route Attraction error %s", e.getMessage());
        }
        else
        {
            List<HubAttraction> map = routeAttractionMap.getData()
                                                        .get(routeId);
            // When the map has no entry for this route, the adapter is also left unchanged.
            if (map == null)
            {
                Timber.d("Route id %d no HubAttractions", routeId);
            }
            else
            {
                Timber.d("Route id %d number of attractions %d", routeId, map.size());
                adapter.setData(map);
            }
        }
    }

    /**
     * The "route.id" key must match the one onAttach reads, and a fragment created without this
     * factory has no arguments for onAttach to read.
     */
    public static RouteListFragment newInstance(int id)
    {
        RouteListFragment fragment = new RouteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("route.id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context)
    {
        super.onAttach(context);

        // This runs before onCreateView, so the adapter already exists when the RecyclerView is
        // given it.
        routeId = getArguments().getInt("route.id");
        adapter = new RoutesAdapter(getActivity());

        // The ViewModel is scoped to the activity, so fragments in the same activity share one
        // RouteAttractionViewModel. The observer is registered with this fragment, so it is
        // removed when the fragment is destroyed.
        ViewModelProviders.of(requireActivity(), viewModelFactory)
                          .get(RouteAttractionViewModel.class)
                          .addObserver(this, this::handleAttractionMap);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_route_panel, container, false);

        // Set up the recycler view
        RecyclerView recyclerView = view.findViewById(R.id.routes_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, 0);

        // TODO: is this really necessary
        layoutManager.canScrollVertically();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // TODO: is this really necessary
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setInjector()
    {
        // Fills this fragment's two @Inject fields through the application's component.
        BBTApplication.getInstance()
                      .getComponent()
                      .inject(this);
    }
}
