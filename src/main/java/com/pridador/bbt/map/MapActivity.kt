/*
 * Hosts the map screen. The map from the layout's map fragment is pushed into mapSubject in
 * onMapReady, and every map-dependent stream switches to it from there. onStart subscribes the
 * view model's streams for markers, routes, camera, directions, tutorial, title and banners, and
 * draws their results on the map, the route filter card or the bottom sheet. Marker taps and menu
 * items go back to the view model, which answers with UI events that pick the sheet content or
 * open another screen. Camera moves feed cameraSubject, which marker managers and the zoom logic
 * read as the latest position.
 */
package com.pridador.bbt.map

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.attractions.AttractionActivity
import com.pridador.bbt.attractions.AttractionDetailActivity
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.explore.map.marker.BitMapTools
import com.pridador.bbt.explore.map.marker.DirectionsManager
import com.pridador.bbt.home.HomeActivity
import com.pridador.bbt.image.ImageActivity
import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.filter.RouteFilterRVAdapter
import com.pridador.bbt.map.hub.HubFragment
import com.pridador.bbt.map.tutorial.TutorialListener
import com.pridador.bbt.map.tutorial.TutorialPageAdapter
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.model.directions.Directions
import com.pridador.bbt.util.dpToPx
import com.pridador.bbt.util.subscribeDisposable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_map.*
import timber.log.Timber

/**
 * Displays a map of the current city. Will show routes that the user can select
 * and markers for attractions and bus stops.
 */
class MapActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    TutorialListener {

    /**
     * Non-null only while a disruption banner is showing; onDismissed resets it so that a later
     * disruption can show a new banner.
     */
    private var snackbar: Snackbar? = null

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var viewModel: MapViewModel

    private lateinit var routeFilterAdapter: RouteFilterRVAdapter

    private lateinit var bottomSheet: CustomBottomSheet

    /**
     * A BehaviorSubject, so streams subscribed in onStart before the map is ready wait for it, and
     * later subscribers get the current map at once.
     */
    private val mapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()

    /**
     * Latest camera position, fed by user camera moves from setupMap and by each target position
     * that observeCameraUpdates moves to.
     */
    private val cameraSubject: BehaviorSubject<CameraPosition> = BehaviorSubject.create()

    /**
     * The managers draw on one map, so each subscription builds them for the map it gets.
     */
    private val routeMarkerManager = mapSubject.map { RouteMarkerManager(this, 0.1f, 0.19999f, it) }

    private val attractionMarkerManager =
        mapSubject.map { AttractionMarkerManager(this, BitMapTools(this), 13.5f, 0.2f, it) }

    private val busMarkerManager = mapSubject.map { BusMarkerManager(this, BitMapTools(this), 0.4f, it) }

    private val hubMarkerManager =
        mapSubject.map { HubMarkerManager(this, BitMapTools(this), 13.5f, 0.3f, it) }

    private val directionsManager = mapSubject.map { DirectionsManager(it, 0.5f) }

    /**
     * The directions to draw; the directions manager of the current map draws the latest one.
     */
    private val directionsSubject: PublishSubject<Directions> = PublishSubject.create()

    /**
     * setupBottomSheet and setupRouteFilter must run here, before onStart, because the streams
     * subscribed there read bottomSheet and routeFilterAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        handleStartIntent(savedInstanceState)
        setupBottomSheet()
        setupToolbar()
        setupMap()
        setupRouteFilter()
    }

    override fun setInjector() {
        BBTApplication.getInstance().mapComponent.inject(this)
    }

    private fun handleStartIntent(savedInstanceState: Bundle?) {
        // Runs only on a fresh start, so a recreated activity does not replay the initial
        // selection; a hub extra wins over an attraction extra.
        if (savedInstanceState == null) {
            if (intent.hasExtra(EXTRA_HUB_ID)) {
                // The -1 default is never used, since the extra was checked first; if no hub has
                // this id, the view model completes without selecting anything.
                subscriptions.add(viewModel.startWithHub(intent.getLongExtra(EXTRA_HUB_ID, -1))
                    .subscribe())
            } else if (intent.hasExtra(EXTRA_ATTRACTION_ID)) {
                subscriptions.add(viewModel.startWithAttraction(
                    intent.getLongExtra(
                        EXTRA_ATTRACTION_ID,
                        -1
                    )
                )
                    .subscribe())
            }
        }
    }

    private fun setupMap() {
        // switchMap moves the camera listener to the latest map; the old listener is cleared when
        // its inner stream is disposed.
        bgSubscriptions.add(mapSubject.switchMap { map ->
            map.cameraMoveListener()
        }.subscribe { cameraPosition ->
            cameraSubject.onNext(cameraPosition)
        })
        // Retrieve the map and initialise it
        supportFragmentManager.findFragmentById(R.id.map)?.let { mapFragment ->
            if (mapFragment is SupportMapFragment) {
                // Delivers the map to onMapReady on this activity.
                mapFragment.getMapAsync(this)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupRouteFilter() {
        routeFilterAdapter = RouteFilterRVAdapter(this)
        rv_route_filter.adapter = routeFilterAdapter
    }

    override fun onDestroy() {
        (application as BBTApplication).releaseMapComponent()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_explore, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up goes to the home screen with CLEAR_TOP, and this activity finishes instead of
                // relying on the back stack.
                val upIntent = Intent(this, HomeActivity::class.java)
                upIntent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(upIntent)
                finish()
            }
            R.id.action_filter -> toggleFilterCard()
            R.id.action_attraction_switch -> viewModel.showAttractionListClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupBottomSheet() {
        bottomSheet = CustomBottomSheet(
            findViewById(R.id.bs_bottom_container),
            Handler()
        )
    }

    override fun onMapReady(map: GoogleMap) {
        // Emitting here starts every switchMap on mapSubject; map taps that miss markers close the
        // bottom sheet.
        mapSubject.onNext(map)
        map.setOnMarkerClickListener(this)
        map.setOnMapClickListener {
            bottomSheet.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.sendScreenViewEvent("view_explore")
    }

    override fun onStart() {
        super.onStart()
        // Each subscription made here is added to subscriptions, while the camera-move forwarding
        // from setupMap lives in bgSubscriptions.
        subscriptions.addAll(
            observeCameraUpdates(),
            observeAttractionMarkers(),
            observeRoutes(),
            observeHubMarkers(),
            observeBusMarkers(),
            observeRouteFilter(),
            observeMyLocation(),
            observeDirections(),
            observeDirectionLines(),
            observeBottomSheetPadding(),
            observeTutorial(),
            viewModel.title.subscribe { title -> supportActionBar?.setTitle(title) },
            observeUiEvents(),
            viewModel.showStopImage.subscribe {
                openImageScreen(it.imageUrl, it.title)
            },
            viewModel.hasDegradedService.subscribe {
                setServiceDisruptionBanner(it)
            }
        )
        // The listener added here is removed in onStop, so tutorial completion is only reported
        // while the activity is started.
        tutorial_view.addTutorialListener(this)
    }


    override fun onStop() {
        tutorial_view.removeTutorialListener(this)
        // Stops the live icon animation while the screen is not visible; onStart starts it again
        // when isBusUpdateLive reports true.
        stopLiveBusAnimation()
        super.onStop()
    }

    private fun observeUiEvents(): Disposable {
        // selectedHub and selectedAttraction are merged in with ignoreElements. This keeps them
        // subscribed, so their replay(1).refCount caches and arrival-time updates stay connected,
        // without adding items to the event switch.
        return viewModel.showUiEvents
            .mergeWith(viewModel.selectedHub.ignoreElements())
            .mergeWith(viewModel.selectedAttraction.ignoreElements())
            .subscribe { uiEvent ->
                when (uiEvent) {
                    is ShowUiEvent.ShowAttractionListEvent -> showAttractionList()
                    is ShowUiEvent.ShowHubEvent -> showHubSheet()
                    is ShowUiEvent.ShowAttractionEvent -> showAttractionSheet()
                    is ShowUiEvent.ShowAttractionDetailsEvent -> showAttractionDetail(uiEvent.attraction)
                    is ShowUiEvent.ShowBusEvent -> showBusSheet(uiEvent.bus)
                }
            }
    }

    private fun observeHubMarkers(): Disposable {
        // The selected hub is passed as an Optional of its dbId, which is empty when no hub is
        // selected.
        return hubMarkerManager.subscribeDisposable {
            it.updateMap(
                viewModel.hubs.doOnNext { Timber.e("HUBS") },
                viewModel.selectedHub.map { hub -> Optional.ofNullable(hub.orElse(null)?.dbId) },
                cameraSubject
            )
        }
    }

    private fun observeBusMarkers(): Disposable {
        // Bundles two subscriptions so that both are disposed together: bus markers from the bus
        // stream, and the live-data icon, which animates while updates are live and is static
        // otherwise.
        return CompositeDisposable().apply {
            add(busMarkerManager.subscribeDisposable { it.updateMap(viewModel.buses) })
            add(viewModel.isBusUpdateLive.subscribe { isLive ->
                if (isLive) {
                    startLiveBusAnimation()
                } else {
                    showStaticLiveIcon()
                }
            })
        }
    }

    private fun observeMyLocation(): Disposable {
        // showLocation re-reads the permission for each map. A SecurityException from enabling the
        // location layer is swallowed, leaving the layer as it was.
        return mapSubject.switchMapSingle { map ->
            viewModel.showLocation.map { showLocation ->
                Pair(map, showLocation)
            }
        }.subscribe {
            try {
                it.first.isMyLocationEnabled = it.second
            } catch (e: SecurityException) {//eat
            }
        }
    }

    private fun observeBottomSheetPadding(): Disposable {
        // Bottom padding equals the on-screen part of the collapsed sheet, so the map's controls
        // stay above it. This subscription also installs the sheet callback that completes a
        // switch between sheets, and it does so only once a map has arrived.
        return mapSubject.switchMap { map ->
            bottomSheet.getBottomSheetChanges().map { bottomSheetOffset ->
                Pair(map, bottomSheetOffset)
            }
        }.subscribe {
            it.first.setPadding(0, 0, 0, it.second)
        }
    }

    private fun observeCameraUpdates(): Disposable {
        // Local to this subscription, so the first target after each onStart jumps without
        // animation and later ones animate over 500 ms.
        var isFirstMoveCamera = true
        // Positions come from the view model's cameraZoom: the city's camera, plus zooms to
        // clicked hubs and attractions, each computed from the latest value of cameraSubject.
        return mapSubject.switchMap { map ->
            cameraSubject.compose(viewModel.cameraZoom).map { cameraPosition ->
                Pair(map, cameraPosition)
            }
        }.doOnDispose {
            // On dispose, the latest map's current camera is saved, and this thread blocks until
            // saveCamera completes; saveCamera swallows its own errors. Nothing is saved if no map
            // ever arrived.
            if (mapSubject.hasValue()) {
                val map = mapSubject.value!!
                viewModel.saveCamera(map.cameraPosition).blockingAwait()
            }
        }.subscribe {
            // Pushes the target into cameraSubject right away, so marker managers and the next
            // zoom see it before the animation ends.
            cameraSubject.onNext(it.second)
            if (isFirstMoveCamera) {
                it.first.moveCamera(CameraUpdateFactory.newCameraPosition(it.second))
            } else {
                it.first.animateCamera(
                    CameraUpdateFactory.newCameraPosition(it.second),
                    500,
                    null
                )
            }
            isFirstMoveCamera = false
        }
    }

    private fun observeDirections(): Disposable {
        return mapSubject.switchMap { map ->
            viewModel.directions.map { direction ->
                Pair(map, direction)
            }
        }.subscribe {
            // The sheet collapses for every result, including failed ones, which draw nothing.
            bottomSheet.collapse()
            if (it.second.hasError) {
                showDirectionError()
            } else {
                showDirections(it.first, it.second)
            }
        }
    }

    private fun observeDirectionLines(): Disposable {
        // directionsSubject is a PublishSubject, so directions sent before this subscription
        // exists are not drawn.
        return directionsManager.subscribeDisposable { it.updateMap(directionsSubject) }
    }

    private fun observeAttractionMarkers(): Disposable {
        return attractionMarkerManager.subscribeDisposable {
            it.updateMap(
                viewModel.attractions,
                viewModel.selectedAttraction.map { attraction ->
                    Optional.ofNullable(attraction.orElse(null)?.dbId)
                },
                cameraSubject
            )
        }
    }

    private fun observeTutorial(): Disposable {
        return viewModel.showTutorial.subscribe {
            bottomSheet.hide()
            showTutorial(it)
        }
    }

    private fun observeRouteFilter(): Disposable {
        // Returns the subscription that forwards each filter change from the adapter to the view
        // model.
        return viewModel.filterUpdates(routeFilterAdapter.filterUpdates())
    }

    private fun observeRoutes(): Disposable {
        val subscriptions = CompositeDisposable()
        // routes is shared with replay(1), so the markers and the filter list get the same list
        // from one upstream subscription.
        subscriptions.add(routeMarkerManager.subscribeDisposable { it.updateMap(viewModel.routes) })
        subscriptions.add(viewModel.routes.subscribe { routes ->
            routeFilterAdapter.setRoutes(routes)
        })
        return subscriptions
    }

    private fun showDirectionError() {
        // Direction errors are not shown to the user
    }

    private fun showDirections(
        googleMap: GoogleMap,
        directionsResult: MapViewModel.DirectionResult
    ) {
        directionsSubject.onNext(directionsResult.directions)
        // Padding is 12% of the screen width; for example, 1080 px gives 129 px, which keeps both
        // ends of the route away from the edges.
        val padding = (resources.displayMetrics.widthPixels * 0.12f).toInt()
        val bounds = LatLngBounds.Builder()
            .include(directionsResult.origin)
            .include(directionsResult.destination)
            .build()
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    private fun toggleFilterCard() {
        cv_filter_container.visibility =
            if (cv_filter_container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Returns true for the three tag types, so the map skips its default marker handling; any
     * other marker, including one with no tag, returns false and keeps the default.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        with(marker.tag) {
            when (this) {
                is AttractionMarkerTag -> {
                    viewModel.onAttractionClicked(this.attraction)
                }
                is BusMarkerTag -> {
                    viewModel.onBusClicked(this.bus)
                }
                is HubMarkerTag -> {
                    viewModel.onHubClicked(this.hub)
                }
                else -> {
                    return false
                }
            }
        }
        return true
    }

    override fun onBackPressed() {
        // Back closes the filter card first, then steps the bottom sheet down, and only after that
        // leaves the screen.
        if (cv_filter_container.visibility == View.VISIBLE) {
            cv_filter_container.visibility = View.GONE
        } else if (!bottomSheet.consumeBackButton()) {
            super.onBackPressed()
        }
    }

    private fun showHubSheet() {
        hideTutorial()
        // Hub content can rest collapsed, so back from expanded goes to collapsed first; bus and
        // attraction sheets use expanded-only sizes.
        bottomSheet.setBottomSheetCanCollapse(dpToPx(240), dpToPx(400))
        // An existing hub fragment is kept rather than replaced; the bus fragment below is always
        // replaced.
        if (supportFragmentManager.findFragmentByTag(TAG_HUB_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.bs_bottom_content, HubFragment(), TAG_HUB_FRAGMENT)
                .commit()
        }
    }

    private fun showBusSheet(bus: Bus) {
        hideTutorial()
        bottomSheet.setBottomSheetExpandedOnly(dpToPx(140))
        // Replacing unconditionally swaps any hub or attraction fragment for a new bus fragment
        // each time a bus is tapped.
        supportFragmentManager.beginTransaction()
            .replace(R.id.bs_bottom_content, BusFragment(), TAG_BUS_FRAGMENT)
            .commit()
    }

    private fun showAttractionDetail(attraction: Attraction) {
        AttractionDetailActivity.showAttraction(this, attraction)
    }

    private fun showAttractionSheet() {
        hideTutorial()
        bottomSheet.setBottomSheetExpandedOnly(dpToPx(180))
        // As with the hub sheet, an attraction fragment that is already present is kept.
        if (supportFragmentManager.findFragmentByTag(TAG_ATTRACTION_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.bs_bottom_content, AttractionFragment(), TAG_ATTRACTION_FRAGMENT)
                .commit()
        }
    }

    private fun showAttractionList() {
        AttractionActivity.showAttractions(this)
    }

    private fun openImageScreen(imageUrl: String, stopTitle: String) {
        ImageActivity.showImageActivity(
            this,
            stopTitle,
            imageUrl
        )
    }

    companion object {
        private const val EXTRA_ATTRACTION_ID = "extra_attraction_id"
        private const val EXTRA_HUB_ID = "extra_hub_id"
        private const val TAG_HUB_FRAGMENT = "hub_fragment_tag"
        private const val TAG_BUS_FRAGMENT = "bus_fragment_tag"
        private const val TAG_ATTRACTION_FRAGMENT = "attraction_fragment_tag"

        fun startMapActivity(activity: Activity) {
            // Each starter uses CLEAR_TOP, so activities above an existing map screen in the task
            // are removed; handleStartIntent reads the extras below on a fresh create.
            val intent = Intent(activity, MapActivity::class.java)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        fun startMapActivity(activity: Activity, attraction: IAttraction) {
            val intent = Intent(activity, MapActivity::class.java)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_ATTRACTION_ID, attraction.dbId)
            activity.startActivity(intent)
        }

        fun startMapActivity(activity: Activity, hub: IHub) {
            val intent = Intent(activity, MapActivity::class.java)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_HUB_ID, hub.dbId)
            activity.startActivity(intent)
        }
    }

    override fun tutorialCompleted() {
        // Stores the completed flag, then slides the tutorial away without waiting for the store
        // to finish.
        subscriptions.add(viewModel.tutorialCompleted().subscribe())
        hideTutorial()
    }

    private fun hideTutorial() {
        // The animation check skips a slide-out while one is already attached; the view becomes
        // GONE only when the slide ends.
        if (tutorial_view.visibility == View.VISIBLE && tutorial_view.animation == null) {
            val slide = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
            slide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    tutorial_view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            tutorial_view.startAnimation(slide)
        }
    }

    private fun showTutorial(city: ICity) {
        // Works only from GONE, so a call during a slide-out, while the view is still VISIBLE,
        // does nothing.
        if (tutorial_view.visibility == View.GONE) {
            val slide = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
            tutorial_view.setData(TutorialPageAdapter(supportFragmentManager, city))
            tutorial_view.visibility = View.VISIBLE
            tutorial_view.startAnimation(slide)
        }
    }

    private fun startLiveBusAnimation() {
        // Resets the drawable each time, then starts it only if the resource inflated as an
        // AnimationDrawable.
        ivLiveData.setImageResource(R.drawable.anim_live_bus_data)
        val liveAnimation = ivLiveData.drawable
        if (liveAnimation != null && liveAnimation is AnimationDrawable) {
            liveAnimation.start()
        }
    }

    private fun showStaticLiveIcon() {
        // Stops first because the running drawable is about to be replaced by the static icon.
        stopLiveBusAnimation()
        ivLiveData.setImageResource(R.drawable.real_time_bus_g)
    }

    private fun stopLiveBusAnimation() {
        val liveAnimation = ivLiveData.drawable
        if (liveAnimation != null && liveAnimation is AnimationDrawable) {
            liveAnimation.stop()
        }
    }

    private fun setServiceDisruptionBanner(disruption: Boolean) {
        if (disruption) {
            // Shows only one banner at a time: a repeated true while one is showing does nothing,
            // and false dismisses it, which clears snackbar through onDismissed.
            if (snackbar == null) {
                snackbar = ourSnackBar.serviceDisruptionBanner(this).apply {
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(
                            transientBottomBar: Snackbar?,
                            event: Int
                        ) {
                            snackbar = null
                        }

                    })
                    show()
                }
            }
        } else {
            snackbar?.dismiss()
        }
    }

}
