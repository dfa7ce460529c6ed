/*
 * Shows one tab's attractions in a RecyclerView. onAttach reads the section number, injects
 * dependencies through a subcomponent, and for the section AttractionHelper reports as nearby
 * requests the last location and obtains a DistanceViewModel; the location arrives through
 * onLocationReceived, which loads the city's attractions from OnboardDao and asks the view model
 * to sort them, and sorted results reach the adapter through onChanged. Other sections take their
 * list directly from AttractionHelper. Toggling a favourite writes through the helper and reloads,
 * and becoming visible detaches and reattaches the fragment to rebuild its view.
 */
package com.pridador.bbt.attractions;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.di.AttractionListFragmentModule;
import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.distance.DistanceSortResult;
import com.pridador.bbt.distance.DistanceViewModel;
import com.pridador.bbt.distance.model.AttractionConverter;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;

/**
 * A fragment listing the attractions of one section.
 */

public class AttractionListFragment extends BaseFragment
        implements Observer<DistanceSortResult>, AttractionListener {

    /**
     * Bundle key under which newInstance stores the section index and onAttach reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Inject ViewModelFactory viewModelFactory;
    @Inject LocationHelper locationHelper;
    @Inject OnboardDao onboardDao;
    /**
     * The name qualifier selects the AttractionHelper binding meant for this fragment.
     */
    @Inject @Named("fragment-attraction-helper") AttractionHelper attractionHelper;
    @Inject AttractionAdapter adapter;

    RecyclerView recyclerView;
    /**
     * Stays 0 when the fragment has no arguments, so such a fragment behaves as section 0.
     */
    private int sectionNumber;

    /**
     * Set only for the nearby section; for other sections it stays null, which is why each use
     * here sits behind an isNearby check.
     */
    private DistanceViewModel distanceViewModel;


    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static AttractionListFragment newInstance(int sectionNumber) {
        AttractionListFragment fragment = new AttractionListFragment();
        Bundle args = new Bundle();
        // The section index goes into the arguments bundle rather than a field because Android
        // keeps fragment arguments when it recreates the fragment.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        }

        // Must run before the isNearby check below, since attractionHelper is null until
        // injection.
        BBTApplication.getInstance().getComponent().plus(
                new AttractionListFragmentModule()).inject(this);

        if (attractionHelper.isNearby(sectionNumber)) {

            locationHelper.getLastLocation(
                    new LastLocationCallback(this));

            // With this fragment as owner, ViewModelProviders returns the same DistanceViewModel
            // on every call, so this instance and the one fetched in sortAttractionsByDistance are
            // one object.
            this.distanceViewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get(DistanceViewModel.class);
        }

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_attraction, container, false);
    }

    @Override public void onDestroy() {
        // Mirrors onAttach: only the nearby section created a view model, so only it has an
        // observer to remove.
        if (attractionHelper.isNearby(sectionNumber)) {
            distanceViewModel.removeObserver(this);
            distanceViewModel = null;
        }
        viewModelFactory = null;
        attractionHelper = null;
        locationHelper = null;
        // Clearing the listener stops the adapter from keeping a reference to this destroyed
        // fragment.
        adapter.setAttractionListener(null);
        adapter = null;
        super.onDestroy();
    }

    @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.attractions_list_view);

        // setupRecyclerView must run first, because loadAttractions writes into the adapter it
        // creates.
        setupRecyclerView();
        loadAttractions();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the injected adapter with one built on the host activity, and this new one is
        // what receives all data.
        adapter = new AttractionAdapter(getActivity());
        adapter.setAttractionListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @SuppressWarnings("unchecked") private void sortAttractionsByDistance(Location location) {
        // A null location requests no sort, so the list stays as it was.
        if (location != null) {
            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());

            distanceViewModel =
                    ViewModelProviders.of(this, viewModelFactory)
                            .get(DistanceViewModel.class);
            // blockingFirst blocks the calling thread until OnboardDao emits; a stream error
            // becomes an empty list through onErrorReturnItem, and a stream that completes with no
            // item also yields an empty list.
            List attractions = onboardDao.getData()
                    .map(data -> data.getCity().getAttractions())
                    .onErrorReturnItem(Collections.emptyList())
                    .blockingFirst(Collections.emptyList());

            distanceViewModel.sortByDistance(loc, attractions, this, null);
        }
    }


    private void loadAttractions() {

        if (attractionHelper.isNearby(sectionNumber)) {

            // A result that is already held is shown at once. Otherwise this fragment observes for
            // it, with this fragment as lifecycle owner.
            DistanceSortResult data = distanceViewModel.getExistingData();

            // No result held yet, so this fragment observes for one; when a held result exists it
            // is rendered at once through onChanged.
            if (data == null) {
                distanceViewModel.addObserver(this, this);
            }
            else {
                onChanged(data);
            }
        }
        else {
            // Sections other than nearby show the helper's list as is, with no distance sort.
            adapter.setData(attractionHelper.getAttractions(sectionNumber));
        }
    }

    @Override
    public void selected(IAttraction iAttraction) {
        // Opens the detail screen for the tapped attraction, with the intent built by
        // AttractionDetailActivity.
        getContext().startActivity(
                AttractionDetailActivity.getIntent(getContext(), iAttraction));
    }

    @Override
    public void setFavourite(IAttraction attraction, boolean isFavourite) {
        attractionHelper.setFavourite(attraction, isFavourite);
        // Reloading redraws the list with the new favourite state; for the nearby section this
        // re-renders the held distance result, if any.
        loadAttractions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-attach the fragment to refresh it when it becomes visible;
        // the fragment manager is null while not attached
        if (isVisibleToUser && getFragmentManager() != null) {
            // Detach then attach destroys and recreates the view, so onViewCreated runs again and
            // reloads the attractions.
            getFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }


    @Override public void onChanged(@Nullable DistanceSortResult distanceSortResult) {
        // A result that is not error-free clears the list instead of keeping the previous entries.
        if (distanceSortResult.isErrorFree()) {

            List<IAttraction> val =
                    new AttractionConverter().getList(distanceSortResult.getData());
            adapter.setData(val);
        }
        else {
            adapter.setData(new ArrayList<>());
        }
    }

    /**
     * Static entry that runs the private sort for the given fragment, so code outside the class
     * can deliver a location.
     */
    public static void onLocationReceived(AttractionListFragment fragment, Location location) {
        fragment.sortAttractionsByDistance(location);
    }
}
