/*
 * Drives the explore map screen: it waits for the asynchronously loaded Google map, hands it to
 * mapUpdater for markers, routes and bus positions, then places the camera from the launch intent,
 * a hub or attraction argument, or a stored position. Marker clicks open fragment-based info
 * windows through infoWindowManager, and the window last shown is held weakly in infoWindow.
 * showDirections fetches a route through directionsViewModel and frames both ends on screen. Live
 * bus positions arrive in onChanged, animate the live icon and re-arm a 60-second handler task
 * that resets it if no update follows, while route filter toggles and EventBus connectivity events
 * are forwarded to mapUpdater and busPosViewModel.
 */
package com.pridador.bbt.explore.map;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appolica.interactiveinfowindow.InfoWindow;
import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment;
import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.bus.model.TSBusPosition;
import com.pridador.bbt.bus.vm.BusPosLiveData;
import com.pridador.bbt.bus.vm.BusPosViewModel;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.explore.BackButtonVerifier;
import com.pridador.bbt.explore.di.ExploreMapModule;
import com.pridador.bbt.explore.filter.RouteFilterRVAdapter;
import com.pridador.bbt.explore.popups.AttractionInfoViewFragment;
import com.pridador.bbt.explore.popups.BusInfoViewFragment;
import com.pridador.bbt.explore.popups.HubInfoWindowFragment;
import com.pridador.bbt.explore.tutorial.TutorialCustomView;
import com.pridador.bbt.explore.tutorial.TutorialListener;
import com.pridador.bbt.explore.tutorial.TutorialPageAdapter;
import com.pridador.bbt.explore.vm.DirectionsViewModel;
import com.pridador.bbt.fragments.BuyTicketsFragment;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ExploreMapFragment extends BaseFragment
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter, Observer<BusPosLiveData>, BackButtonVerifier, DirectionsListener, TutorialListener {
    /**
     * Argument keys read in onCreate; each id is acted on once, after the map is ready, and then
     * cleared.
     */
    public static final String ARG_HUB_ID = "hud.id";
    public static final String ARG_ATTRACTION_ID = "attraction.id";
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    ScreenPosition screenPosition;
    @Inject
    MapUpdaterImpl mapUpdater;
    @Inject
    OnboardDao onboardDao;
    @Inject
    TrackingHelper trackingHelper;
    @Inject
    LocationHelper locationHelper;
    /**
     * A weak reference, so get() may return null once nothing else holds the window; it starts
     * empty so hideInfoWindow does nothing before the first window is shown.
     */
    WeakReference<InfoWindow> infoWindow = new WeakReference<>(null);
    Handler handler;
    InfoWindowManager infoWindowManager;
    /**
     * Written only by the show listener installed in showBuyTicketsInfoWindow;
     * canIHandleBackButton reads it to decide whether back closes a window.
     */
    boolean infoWindowVisible;
    ImageView liveDataIcon;
    ICity city;
    /**
     * Null until onMapReady and again after onDestroy; the methods that dereference it run only
     * once the map is ready.
     */
    private GoogleMap googleMap;
    private BusPosViewModel busPosViewModel;
    private DirectionsViewModel directionsViewModel;
    private MapInfoWindowFragment mapInfoWindowFragment;
    private Runnable refreshRunnable;
    private AnimationDrawable liveAnimation;
    private TutorialCustomView tutorialView;
    private RecyclerView routeFilterRecycler;
    /**
     * Both ids are set from arguments in onCreate and reset to null by moveToHub and
     * moveToAttraction, so they apply to the first camera placement only.
     */
    private Long hubId;
    private Long attractionId;
    private Snackbar snackbar;
    private FrameLayout filterContainer;
    private RouteFilterRVAdapter routeFilterAdapter;
    private final long liveDataTimeout;

    public ExploreMapFragment() {
        liveDataTimeout = 60000L;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_explore_map;
    }

    /**
     * Slides in the map tutorial if it is not already shown.
     */
    private void showTutorial() {
        // Guard so a second tap while the tutorial is showing neither restarts the slide-in nor
        // replaces its pages.
        if (tutorialView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
            tutorialView.setData(new TutorialPageAdapter(getFragmentManager(), city));
            tutorialView.setVisibility(View.VISIBLE);
            tutorialView.startAnimation(animation);
            // Registers this fragment so tutorialCompleted is called when the user finishes the
            // pages.
            tutorialView.setTutorialListener(this);
        }
    }

    /**
     * Returns the live icon to its idle drawable: cancels the pending timeout and stops and drops
     * the running animation, so the next showBusPositions starts a fresh one. It also runs as
     * refreshRunnable when 60 seconds pass without bus data.
     */
    final void resetLiveDataIcon() {
        handler.removeCallbacks(refreshRunnable);
        if (liveAnimation != null) {
            liveAnimation.stop();
            liveAnimation = null;
        }
        liveDataIcon.setBackgroundResource(R.drawable.real_time_bus_g);
    }

    /**
     * Camera placement follows a fixed precedence: directions carried by the launch intent, then a
     * hub id, then an attraction id, then either the city position or the last stored position as
     * ScreenPosition decides. For example an intent holding both points centres on the origin at
     * zoom 13 and requests the route, and any hub or attraction argument is not used.
     */
    private void moveCameraToInitialPosition() {
        LocationBundle locationBundle = new LocationBundle(Objects.requireNonNull(getActivity()).getIntent());
        if (locationBundle.isBundlePopulated()) {
            LatLng source = locationBundle.getMyLocation();
            LatLng destination = locationBundle.getDestination();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(source).zoom(13).build()));
            showDirections(source, destination, 13f);
        } else if (hubId != null) {
            moveToHub();
        } else if (attractionId != null) {
            moveToAttraction();
        } else if (screenPosition.useDefaultLocation()) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(screenPosition.getCityCameraPosiiton()));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(screenPosition.getLastCameraPosition()));
        }
    }


    private void toggleFilterContainer() {
        if (filterContainer.getVisibility() == View.VISIBLE) {
            filterContainer.setVisibility(View.GONE);
        } else {
            filterContainer.setVisibility(View.VISIBLE);
        }
    }

    public static Fragment newInstance() {
        return new ExploreMapFragment();
    }

    /**
     * Consumes at most one thing per back press, the open info window first and otherwise an open
     * filter panel, returning false; true tells the caller to handle back itself.
     */
    @Override
    public boolean canIHandleBackButton() {
        if (infoWindowVisible) {
            hideInfoWindow();
            return false;
        } else if (filterContainer.getVisibility() == View.VISIBLE) {
            toggleFilterContainer();
            return false;
        }
        return true;
    }

    @Override
    protected void observeViewModel() {
        // Both ViewModels are scoped to the host activity, so the same instances are returned to
        // anything that asks with that activity.
        directionsViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(DirectionsViewModel.class);
        busPosViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(BusPosViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 50 recentres the map; its extras
        // must carry lat and lng doubles.
        if (requestCode == 50 && resultCode == 50) {
            hideInfoWindow();
            double lat = Objects.requireNonNull(data.getExtras()).getDouble("lat");
            double lng = data.getExtras().getDouble("lng");
            LatLng latLng = new LatLng(lat, lng);
            // Pans to the returned point over 1.5 seconds while keeping the current zoom.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(googleMap.getCameraPosition().zoom)
                            .build()),
                    1500, null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked first because EventBus rejects registering the same subscriber twice, and
        // onAttach can run again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the onboarding city synchronously on the calling thread; the tutorial,
        // onViewCreated and every bus position request use it.
        city = onboardDao.getData().map(OnboardData::getCity).blockingGet();
        // Restored before the map is ready, so moveCameraToInitialPosition can read the last
        // camera position.
        screenPosition.restoreCameraPosition();
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if ((args != null) && (args.containsKey(ARG_HUB_ID))) {
            hubId = args.getLong(ARG_HUB_ID);
        }
        if ((args != null) && (args.containsKey(ARG_ATTRACTION_ID))) {
            attractionId = args.getLong(ARG_ATTRACTION_ID);
        }
        handler = new Handler();
        refreshRunnable = this::resetLiveDataIcon;
        // Armed at once so the icon resets if no bus data arrives within 60 seconds.
        handler.postDelayed(refreshRunnable, 60000L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mapInfoWindowFragment = (MapInfoWindowFragment) getChildFragmentManager().findFragmentById(R.id.infoWindowMap);
        // onMapReady is called later, once the map has loaded; the info window manager is taken
        // right away.
        mapInfoWindowFragment.getMapAsync(this);
        infoWindowManager = mapInfoWindowFragment.infoWindowManager();
        // Created here, outside the null check below, because onStart subscribes to its filter
        // events.
        routeFilterAdapter = new RouteFilterRVAdapter(container.getContext());
        routeFilterAdapter.setRoutes(mapUpdater.getRouteSummaries());
        if (rootView != null) {
            tutorialView = rootView.findViewById(R.id.cvMapTutorial);
            liveDataIcon = rootView.findViewById(R.id.ivLiveData);
            routeFilterRecycler = rootView.findViewById(R.id.rv_route_filter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            routeFilterRecycler.setLayoutManager(layoutManager);
            routeFilterRecycler.setAdapter(routeFilterAdapter);
        }
        return rootView; // We must return the inflated layout
    }

    @Override
    public void onDestroy() {
        // Listeners and references are released so the map and the bus ViewModel stop calling back
        // into this fragment, and the pending icon reset is removed before the handler is dropped.
        if (mapUpdater != null)
            mapUpdater.clearData();
        if (infoWindowManager != null) {
            infoWindowManager.setWindowShowListener(null);
            infoWindow.clear();
        }
        viewModelFactory = null;
        if (googleMap != null) {
            googleMap.setOnMarkerClickListener(null);
            googleMap.setOnCameraChangeListener(null);
        }
        googleMap = null;
        if (busPosViewModel != null) {
            busPosViewModel.removeObserver(this);
            busPosViewModel = null;
        }
        if (directionsViewModel != null) {
            directionsViewModel = null;
        }
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setIndoorEnabled(false);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnCameraChangeListener(position -> {
            // Icon size switches at zoom 13.5: zoom 14 gives large icons, zoom 13 small ones. Each
            // camera change is also noted in screenPosition, which onPause persists.
            boolean zoomedIn = position.zoom >= 13.5F;
            mapUpdater.setLargeIconMode(zoomedIn);
            screenPosition.note(position);
        });
        // Stored before the calls below because each of them uses googleMap.
        this.googleMap = googleMap;
        mapUpdater.setGoogleMap(this.googleMap);
        updateMyLocation();
        // Also installs the window show listener that keeps infoWindowVisible current, before any
        // marker window is opened by the camera placement below.
        showBuyTicketsInfoWindow();
        moveCameraToInitialPosition();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Closes any window already open, so only one info window shows at a time.
        hideInfoWindow();

        InfoWindow.MarkerSpecification markerSpec =
                new InfoWindow.MarkerSpecification((int) marker.getPosition().latitude, (int) marker.getPosition().longitude);

        infoWindowManager.setContainerSpec(
                new InfoWindowManager.ContainerSpecification(
                        getResources().getDrawable(R.drawable.infowindow_background)));

        // The marker's tag type picks the window: hub and attraction windows get this fragment as
        // their directions listener, bus windows do not.
        if (marker.getTag() instanceof IHub) {
            HubInfoWindowFragment hubInfoView =
                    HubInfoWindowFragment.newInstance(((IHub) marker.getTag()).getDbId());
            hubInfoView.setDirectionsListener(this);
            showInfoWindow(marker, markerSpec, hubInfoView);
        } else if (marker.getTag() instanceof IAttraction) {
            AttractionInfoViewFragment attractionInfoViewFragment =
                    AttractionInfoViewFragment.newInstance(((IAttraction) marker.getTag()).getDbId());
            attractionInfoViewFragment.setDirectionsListener(this);
            showInfoWindow(marker, markerSpec, attractionInfoViewFragment);
        } else if (marker.getTag() instanceof TSBusPosition) {
            BusInfoViewFragment busInfoViewFragment = BusInfoViewFragment.newInstance((TSBusPosition) marker.getTag());
            showInfoWindow(marker, markerSpec, busInfoViewFragment);
        } else {
            Timber.d("No interaction for marker %s", marker.toString());
            // Returning true consumes the click, so the map skips its default marker behaviour for
            // untagged markers too.
            return true;
        }
        // Pans to the marker over 500 ms, keeping the current zoom.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(marker.getPosition())
                        .zoom(googleMap.getCameraPosition().zoom)
                        .build()),
                500, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // do nothing
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            toggleFilterContainer();
        }
        // Returns false after the filter toggle so normal menu handling continues.
        super.onOptionsItemSelected(item);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the camera noted during map movement, so a later launch can restore it.
        screenPosition.persistCameraPosiiton();
        if (liveAnimation != null) {
            liveAnimation.stop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions or location settings may have changed while the fragment was paused.
        updateMyLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each filter toggle is passed to mapUpdater as the route id and its new visibility.
        subscriptions.add(routeFilterAdapter.filterUpdates()
                .subscribe(routeSummary -> mapUpdater.filterSelection(
                        routeSummary.getRouteId(), routeSummary.isVisible())));
        // Passes this fragment as both the lifecycle owner and the observer that receives
        // onChanged.
        busPosViewModel.getFreshData(city, this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here because back handling and the menu toggle both use it.
        filterContainer = view.findViewById(R.id.fl_filter_container);
        //Until Tutorial is completed
        if (onboardDao.getData().map(OnboardData::getRunMapTutorial).blockingGet(false)) {
            showTutorial();
        }
        // For cities without live bus locations the icon is hidden; otherwise tapping it reopens
        // the tutorial.
        if (city.isBusLocationEnabled()) {
            liveDataIcon.setOnClickListener(v -> showTutorial());
        } else {
            liveDataIcon.setVisibility(View.GONE);
        }
        // Puts the icon in its idle state and, through removeCallbacks, also cancels the timeout
        // armed in onCreate.
        resetLiveDataIcon();
    }

    /**
     * Connectivity status update. We need to refresh the bus positions if we were offline and
     * remove the snackbar.
     *
     * @param connected connectivity update
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 1)
    public void rxConnectivity(ConnectivityStatusUpdate connected) {
        Timber.d("Connectivity update now connected %b", connected.isConnected());
        if (connected.isConnected()) {
            Timber.d("Restarting bus positions");
            // Requests fresh bus positions again once back online.
            busPosViewModel.getFreshData(city, this, this);
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            // The snackbar is kept so the next connected event can dismiss it.
            snackbar = ourSnackBar.showErrorNoDismiss(this, R.string.error_poor_connectivity,
                    R.drawable.no_connectivity);
        }
    }

    @Override
    public void setInjector() {
        super.setInjector();
        // Fills the @Inject fields through a subcomponent built with ExploreMapModule.
        BBTApplication.getInstance().getComponent()
                .plus(new ExploreMapModule())
                .inject(this);
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void showDirections(LatLng fromLatLng, LatLng destination, @Nullable Float zoom) {
        hideInfoWindow();
        // Removes any earlier route before the new request.
        mapUpdater.undrawDirections();
        directionsViewModel.getDirections(fromLatLng, destination, this, directions -> {
            if (directions.isErrorFree()) {
                mapUpdater.drawDirections(directions.getData());
                // Padding is 12% of the screen width, for example 1080 px gives (int) 129.6 = 129
                // px around the bounds.
                final int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.12);
                // The bounds cover only the two endpoints, not every point of the drawn route.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(fromLatLng);
                builder.include(destination);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), screenWidth));
            } else {
                // On failure a snackbar is shown, the camera returns to the city position and the
                // error message goes to analytics.
                handleGuidanceError(directions.getError());
                trackingHelper.sendTourNetworkErrorEvent(directions.getError().getLocalizedMessage());
            }
        });
    }

    /**
     * MapTutorial completed, user has seen it - so persist it to the database.
     */
    @Override
    public void tutorialCompleted() {
        // Persists the cleared tutorial flag synchronously, so the tutorial does not start again,
        // before the view slides out.
        onboardDao.getData()
                .flatMapCompletable(data -> {
                    data.setRunMapTutorial(false);
                    return onboardDao.store(data);
                }).blockingAwait();
        Animation animation =
                AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down);
        tutorialView.startAnimation(animation);
        tutorialView.setVisibility(View.GONE);

    }

    /**
     * Needs both the map and the activity; either location permission is enough, the my-location
     * layer follows whether location is enabled, and the compass stays off in both cases.
     */
    private void updateMyLocation() {
        FragmentActivity activity = getActivity();
        if (googleMap != null && activity != null) {
            int locationAccess = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int locationAccessCoarse = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationAccess != PackageManager.PERMISSION_GRANTED &&
                    locationAccessCoarse != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (locationHelper.isLocationEnabled()) {
                googleMap.setMyLocationEnabled(true);
                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setMyLocationButtonEnabled(true);
                uiSettings.setCompassEnabled(false);
            } else {
                googleMap.setMyLocationEnabled(false);
                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setCompassEnabled(false);
            }
        }
    }

    private void hideInfoWindow() {
        // Hides only the window last shown through showInfoWindow.
        if (infoWindow.get() != null) {
            infoWindowManager.hide(infoWindow.get());
        }
    }

    /**
     * Opens a BuyTicketsFragment window on a throwaway marker at fixed coordinates, installs the
     * listener that tracks infoWindowVisible, then hides both the marker and the window.
     */
    private void showBuyTicketsInfoWindow() {
        Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(5, 5)));
        showInfoWindow(marker, new InfoWindow.MarkerSpecification(10, 10), new BuyTicketsFragment());
        infoWindowManager.setWindowShowListener(new InfoWindowManager.WindowShowListener() {
            @Override
            public void onWindowShowStarted(@NonNull InfoWindow infoWindow) {
            }

            @Override
            public void onWindowShown(@NonNull InfoWindow infoWindow) {
                infoWindowVisible = true;
            }

            @Override
            public void onWindowHideStarted(@NonNull InfoWindow infoWindow) {
            }

            @Override
            public void onWindowHidden(@NonNull InfoWindow infoWindow) {
                infoWindowVisible = false;
            }
        });
        marker.setVisible(false);
        hideInfoWindow();
    }

    private void moveToAttraction() {
        if (attractionId != null) {
            Marker marker = mapUpdater.getAttractionMarker(attractionId);
            // A missing marker is only logged; the id is cleared either way, so a later call does
            // nothing.
            if (marker == null) {
                Timber.d("Unable to locate marker for attractionId %d", attractionId);
            } else {
                IAttraction attraction = ((IAttraction) marker.getTag());
                if (attraction != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(attraction.getLatLng())
                            .zoom(15)
                            .build()));
                }
                // The camera is first moved to zoom 15 and onMarkerClick then pans to the marker
                // at that zoom and opens its window.
                onMarkerClick(marker);
            }
            attractionId = null;
        }
    }

    private void moveToHub() {
        if (hubId != null) {
            Marker marker = mapUpdater.getHubMarker(hubId);
            // The hub's coordinates, not the marker's, are used as the camera target.
            IHub hub = mapUpdater.getHub(hubId);
            if (marker == null) {
                Timber.d("Unable to locate marker for hubId %d", hubId);
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(hub.getLatLng())
                        .zoom(15)
                        .build()));
                onMarkerClick(marker);
            }
            hubId = null;
        }
    }


    /**
     * Null data is ignored; an error returns the icon to idle and cancels the timeout, while data
     * redraws the buses.
     */
    @Override
    public synchronized void onChanged(@Nullable BusPosLiveData busPositionsLiveData) {
        if (busPositionsLiveData == null) {
            return;
        }
        if (busPositionsLiveData.hasAnError()) {
            resetLiveDataIcon();
        } else {
            showBusPositions(busPositionsLiveData.getData());
        }
    }

    private void handleGuidanceError(Throwable throwable) {
        Timber.e(throwable, "Error while loading guidance %s", throwable.getMessage());
        ourSnackBar.showDismissSnackbar(this, R.string.error_no_guidance);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(screenPosition.getCityCameraPosiiton()));
    }

    private void showBusPositions(List<BusPosition> newBusPositions) {
        // An open bus window is closed before the bus markers are replaced.
        hideBusInfoWindowIfShown();
        mapUpdater.newBusPositions(newBusPositions);
        // The animation starts only when none is running, so repeated updates keep a single
        // animation going.
        if (liveAnimation == null) {
            liveDataIcon.setBackgroundResource(R.drawable.anim_live_bus_data);
            liveAnimation = (AnimationDrawable) liveDataIcon.getBackground();
            liveAnimation.start();
        }
        handler.removeCallbacks(refreshRunnable);
        // Each update pushes the reset 60 seconds ahead: updates every 20 seconds keep the icon
        // animated, a gap over 60 seconds resets it.
        handler.postDelayed(refreshRunnable, 60000L);
    }

    private void hideBusInfoWindowIfShown() {
        InfoWindow infoWindow = this.infoWindow.get();
        if (infoWindow != null) {
            // Only bus windows are closed here; hub and attraction windows stay open.
            if (infoWindow.getWindowFragment() instanceof BusInfoViewFragment) {
                hideInfoWindow();
            }
        }
    }

    private void showInfoWindow(Marker marker, InfoWindow.MarkerSpecification markerSpec, Fragment fragment) {
        InfoWindow infoWindow =
                new InfoWindow(marker, markerSpec, fragment);
        // Replaces the reference without hiding the earlier window, so callers that need only one
        // window hide it first.
        this.infoWindow = new WeakReference<>(infoWindow);
        infoWindowManager.show(infoWindow, true);
    }

}
