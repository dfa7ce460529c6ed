/*
 * Shows a Google map with a bottom sheet, route filter, tutorial overlay and disruption banner,
 * and keeps them in step with ExploreViewModel through RxJava streams. The map arrives
 * asynchronously: onMapReady pushes it into a BehaviorSubject, and every marker manager, the
 * directions manager, the camera and the padding streams are derived from that subject, so they
 * only act once a map exists. onStart subscribes the view-model bindings into subscriptions, while
 * onCreateView and initMap put the sheet and camera-move listeners into bgSubscriptions. Sheet
 * changes and camera moves are relayed through PublishSubjects so several bindings can share them.
 */
package com.pridador.bbt.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentExploreBinding
import com.pridador.bbt.explore.map.marker.BitMapTools
import com.pridador.bbt.explore.map.marker.DirectionsManager
import com.pridador.bbt.image.ImageActivity
import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.hub.HubFragment
import com.pridador.bbt.map.tutorial.TutorialListener
import com.pridador.bbt.map.tutorial.TutorialPageAdapter
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.directions.Directions
import com.pridador.bbt.util.dpToPx
import com.pridador.bbt.util.subscribeDisposable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import kotlin.reflect.KClass

class ExploreFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, TutorialListener {

    /**
     * Assigned in onCreateView; the back handler and the sheet helpers read it, so they must not
     * run before the view exists.
     */
    private lateinit var bottomSheet: CustomBottomSheetBehavior
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view is alive.
     */
    private var binding: FragmentExploreBinding? = null
    /**
     * A BehaviorSubject, so bindings subscribed in onStart after the map is ready still get the
     * current map at once, and onStop can read it synchronously through value.
     */
    private val googleMapSubject: BehaviorSubject<CameraPaddingBehaviour> = BehaviorSubject.create()
    /**
     * Observable.map runs per subscription, so each subscriber, and each new map emission, builds
     * its own manager instance; every onStart therefore creates fresh managers.
     */
    private val hubMarkerManager = googleMapSubject.map { createHubMarkerManager(it) }
    private val attractionMarkerManager = googleMapSubject.map { createAttractionMarkerManager(it) }
    private val busMarkerManager = googleMapSubject.map { createBusMarkerManager(it) }
    private val routeMarkerManager = googleMapSubject.map { createRouteMarkerManager(it) }
    private val directionsManager = googleMapSubject.map { createDirectionsManager(it) }
    /**
     * Fed by the sheet listener in onCreateView and read by updateBottomSheetPadding and
     * bindBottomSheet; a PublishSubject replays nothing, so a subscriber sees only later changes.
     */
    private val bottomSheetChanges = PublishSubject.create<BottomSheetChange>()
    /**
     * Fed from the map's camera move listener in initMap; the hub and attraction bindings read
     * camera positions from it.
     */
    private val cameraMoves: PublishSubject<CameraMove> = PublishSubject.create()
    /**
     * Non-null while a banner is shown; the dismiss callback resets it, so the next show request
     * builds a new banner.
     */
    private var disruptionSnackbar: Snackbar? = null

    /**
     * Starts disabled and is enabled only while the sheet state is Idle; in other states back
     * presses go to the normal back handling.
     */
    private val bottomSheetBackHandler = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            bottomSheet.consumeBackButton()
        }
    }

    @Inject
    lateinit var viewModel: ExploreViewModel

    @Inject
    lateinit var trackingHelper: TrackingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_explore, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        // Route buttons report the chosen route to the view model; the buttons themselves are
        // filled by bindRoutes.
        binding!!.routeFilter.clickAction = { route -> viewModel.onRouteButtonSelect(route) }

        binding!!.ivInformationIcon.setOnClickListener { viewModel.onInfoIconClicked() }

        // init bottom sheet
        bottomSheet = CustomBottomSheetBehavior.from(binding!!.bsBottomContainer)

        // Each change first updates whether back presses go to the sheet, then is republished so
        // padding and dismissal handling see every sheet move.
        bgSubscriptions.add(bottomSheet.updateListener()
            .subscribe { change ->
                bottomSheetBackHandler.isEnabled = change.state == BottomSheetState.Idle
                bottomSheetChanges.onNext(change)
            })

        // Bound to viewLifecycleOwner, so the callback is dropped with the view and the same
        // handler object is added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, bottomSheetBackHandler)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any binding!! access after this throws until a
        // new view is created.
        binding = null
    }

    override fun onMapReady(map: GoogleMap) {
        // This emission starts every stream derived from googleMapSubject, including marker
        // drawing, camera updates and padding.
        googleMapSubject.onNext(map.cameraPaddingBehaviour())
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        map.setOnMarkerClickListener(this)
        map.setOnMapClickListener { viewModel.onMapClicked() }
        map.setOnMyLocationButtonClickListener {
            viewModel.onMyLocationClicked()
            // Returning false lets the map still run its default move to the user's location after
            // the view model is told.
            false
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The tag tells the marker kind; a marker with any other tag or none falls through but is
        // still consumed below.
        when (marker.tag) {
            is AttractionMarkerTag -> viewModel.onAttractionClicked((marker.tag as AttractionMarkerTag).attraction)
            is BusMarkerTag -> viewModel.onBusClicked((marker.tag as BusMarkerTag).bus)
            is HubMarkerTag -> viewModel.onHubClicked((marker.tag as HubMarkerTag).hub)
        }
        // Returning true consumes the click, so the map neither centres on the marker nor opens
        // its info window.
        return true
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter action is handled here; other items go to the superclass.
        if (item.itemId == R.id.action_filter) {
            viewModel.onFilterClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_EXPLORE)
    }

    override fun onStart() {
        super.onStart()

        // All view-model bindings are rebuilt on every start, each subscription creating its own
        // managers for the current map.
        subscriptions.addAll(updateCamera(),
            bindAttractions(),
            bindRoutes(),
            bindHubMarkers(),
            bindBuses(),
            updateLocation(),
            bindDirections(),
            bindTutorial(),
            bindSelectedAttraction(),
            bindTitle(),
            bindStopImage(),
            bindServiceDisruption(),
            bindShowRoutes(),
            bindShowFilter(),
            subscribeToUiEvents(),
            bindBottomSheet()
        )

        // Paired with the removal in onStop so the listener is attached only while started.
        binding!!.tutorialView.addTutorialListener(this)
    }

    override fun onStop() {
        // Removed before super.onStop while binding is still set.
        binding!!.tutorialView.removeTutorialListener(this)
        super.onStop()

        // save the camera position to restore next time
        googleMapSubject.value?.map?.cameraPosition?.let {
            viewModel.saveCamera(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initMap, so the start request reaches the view model before the map is
        // requested.
        startFromArguments()
        initMap()
    }

    private fun startFromArguments() {
        // -1 marks a missing id and 0 still counts as valid. With hub_id 5 and attraction_id 7
        // only startWithHub(5) runs, since the hub check comes first.
        val hubId = requireArguments().getInt("hub_id", -1)
        val attractionId = requireArguments().getInt("attraction_id", -1)

        if (hubId >= 0) { // show by hub
            subscriptions.add(viewModel.startWithHub(hubId.toLong()).subscribe())
        } else if (attractionId >= 0) { // show by attraction
            subscriptions.add(viewModel.startWithAttraction(attractionId.toLong()).subscribe())
        }
    }

    /**
     * Show the [fragment] in the bottom sheet, and then expand to [expandInDp]. This will also
     * clear up any existing fragment in the bottom sheet. This method is smart enough not
     * to recreate the current bottom sheet fragment if it is the same it is trying to show.
     */
    private fun showBottomSheetFragment(fragment: KClass<out Fragment>, expandInDp: Int,
        expandedToDp: Int? = null,
    ) {
        val transaction = childFragmentManager.beginTransaction()
        val newBottomSheet =
            childFragmentManager.fragments.find {
                fragment.isInstance(it) && (
                        it.view?.parent as? FrameLayout)?.id == R.id.bs_bottom_content
            }
        // Three cases: no such fragment, so replace the content; the fragment exists but the sheet
        // is hidden, so keep it and only resize the sheet to bring it back; or it is already
        // visible, so nothing changes.
        if (newBottomSheet == null) {
            // replace removes whatever fragment the container held, so only one sheet fragment is
            // attached at a time.
            transaction.replace(R.id.bs_bottom_content, fragment.java, Bundle())
            transaction.setReorderingAllowed(false)
        } else if (bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) {
            // we want the bottom sheet to reappear
        } else {
            // the fragment is already shown in a visible sheet
            transaction.commit()
            // Returns before resizing, so an already visible sheet keeps the size and position the
            // user left it at.
            return
        }

        // Sizes are converted from dp with the current context. The hub sheet passes 240 and 400,
        // giving a collapsed and a larger expanded height; attraction and bus sheets pass one size
        // and use the expanded-only path.
        if (expandedToDp != null) {
            bottomSheet.setBottomSheetCanCollapse(requireContext().dpToPx(expandInDp),
                requireContext().dpToPx(expandedToDp))
        } else {
            // there is no middle expanded state
            bottomSheet.setBottomSheetExpandedOnly(requireContext().dpToPx(expandInDp))
        }
        // Also commits for the hidden case, where the transaction is empty and only the sheet size
        // was set.
        transaction.commit()
    }

    private fun clearBottomSheetContent() {
        // The sheet is hidden before its content is removed.
        bottomSheet.hide()
        val transaction = childFragmentManager.beginTransaction()
        // Matches any fragment in the content container, whatever its class.
        val oldBottomSheet =
            childFragmentManager.fragments.find {
                (it.view?.parent as? FrameLayout)?.id == R.id.bs_bottom_content
            }
        oldBottomSheet?.let {
            transaction.remove(it)
        }
        // Committed even when no fragment was found; the transaction is then empty.
        transaction.commit()
    }

    private fun showServiceDisruptionBanner(show: Boolean) {
        if (show) {
            // Guard against stacking a second banner when true is emitted again while one is
            // showing.
            if (disruptionSnackbar == null) {
                val snackBar = ourSnackBar.serviceDisruptionBanner(requireActivity())
                snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Runs on every dismissal, including one started by the user, so the field
                        // never holds a dismissed banner.
                        disruptionSnackbar = null
                    }
                })
                snackBar.show()
                disruptionSnackbar = snackBar
            }
        } else {
            // Does nothing when no banner is shown; the field is cleared by the dismiss callback,
            // not here.
            disruptionSnackbar?.dismiss()
        }
    }

    private fun initMap() {
        // switchMap keeps only the newest map's camera listener feeding cameraMoves; padding
        // updates wait until both a map and a sheet offset have been emitted.
        bgSubscriptions.addAll(updateBottomSheetPadding(), googleMapSubject.switchMap {
            it.cameraMoveListener() }
            .subscribe { cameraMoves.onNext(it) })

        // initialize the map fragment by requesting a callback
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        // getMapAsync later calls onMapReady on this fragment; if the map fragment is absent or
        // another type, no map is ever emitted.
        if (mapFragment != null && mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Handle UI events that are special to this fragment
     */
    private fun subscribeToUiEvents(): Disposable {
        // Only the attraction details event is handled; any other event type is ignored.
        return viewModel.navigation.subscribe { event ->
            when (event) {
                is NavigationEvent.GoToAttractionDetailsEvent -> {
                    val navController = findNavController()
                    val bundle = Bundle()
                    // The attraction's database id is passed as a Long under the key the
                    // destination reads.
                    bundle.putLong("attractionId", event.attraction.dbId)
                    navController.navigate(R.id.navigation_explore_attraction_details, bundle)
                }
            }
        }
    }

    /*
     * Updates the map's padding according to the bottom sheet position.
     */
    private fun updateBottomSheetPadding(): Disposable =
        Observable.combineLatest(googleMapSubject,
            bottomSheetChanges.map(Function<BottomSheetChange, Int> { it.offset }).distinctUntilChanged(),
            BiFunction<CameraPaddingBehaviour, Int, Pair<CameraPaddingBehaviour, Int>> { o1, o2 ->
                o1 to o2 })
            .subscribe { (map, padding) ->
                map.setPadding(padding)
            }

    /**
     * The manager receives the buses stream and redraws from it itself.
     */
    private fun bindBuses(): Disposable =
        busMarkerManager.subscribeDisposable { it.updateMap(viewModel.buses) }

    private fun bindDirections(): Disposable =
        CompositeDisposable(
            directionsManager.subscribeDisposable {
                // Any non-success result is mapped to a default Directions object, so the manager
                // always gets a value to draw.
                it.updateMap(viewModel.directions.map { result ->
                    if (result is ExploreViewModel.DirectionResult.Success) result.directions else Directions()
                })
            },
            Observable.combineLatest(viewModel.directions, googleMapSubject, BiFunction {
                o1: ExploreViewModel.DirectionResult, o2: CameraPaddingBehaviour -> o1 to o2 })
                .subscribe { (result, map) ->
                    when (result) {
                        is ExploreViewModel.DirectionResult.Success -> {
                            // 12% of screen width as edge padding; on a 1080 px wide screen that
                            // is 1080 × 0.12 = 129.6, truncated to 129 px.
                            val padding =
                                (resources.displayMetrics.widthPixels * 0.12f).toInt()
                            val newBounds = LatLngBounds.Builder()
                                .include(result.origin)
                                .include(result.destination)
                                .build()
                            // Bounds holding both origin and destination, so the whole route fits
                            // on screen inside the padding.
                            val update = CameraUpdateFactory.newLatLngBounds(
                                newBounds, padding)
                            map.animateCamera(update)
                        }
                        else -> {}
                    }
                })

    private fun updateCamera(): Disposable {
        // Holds the last camera request and is reset on each new subscription. A repeated
        // request animates in 100 ms and a new one in 200 ms; the value is passed to
        // animateCamera as the duration.
        var firstLoad: CameraEvent? = null
        // combineLatest re-emits the latest camera event whenever either side emits, so a new map
        // replays the last request with the shorter animation.
        return Observable.combineLatest(googleMapSubject, viewModel.cameraEvents,
            BiFunction { o1: CameraPaddingBehaviour, o2: CameraEvent -> o1 to o2 })
            .subscribe { (map, request) ->
                val delay = if (request == firstLoad) {
                    100
                } else {
                    firstLoad = request
                    200
                }
                // A pan keeps the current zoom; a position sets the whole camera.
                val update = when (request) {
                    is CameraEvent.Pan -> CameraUpdateFactory.newLatLng(request.position)
                    is CameraEvent.Position -> CameraUpdateFactory.newCameraPosition(request.position)
                }
                // The value is the animation duration in milliseconds.
                map.animateCamera(update, delay)
            }
    }

    /**
     * showLocation is a Single, asked once per map emission; a newer map cancels the pending
     * request through switchMapSingle.
     */
    private fun updateLocation(): Disposable =
        googleMapSubject.switchMapSingle { map -> viewModel.showLocation.map { map to it } }
            .subscribe { (map, showLocation) -> map.map.isMyLocationEnabled = showLocation }

    /**
     * The same routes stream feeds both the map markers and the filter buttons.
     */
    private fun bindRoutes(): Disposable =
        CompositeDisposable(
            routeMarkerManager.subscribeDisposable { it.updateMap(viewModel.routes) },
            viewModel.routes.subscribe { binding!!.routeFilter.routesList = it })

    /**
     * An empty selection becomes an empty Optional, and a selected hub becomes an Optional of its
     * id, so the manager compares ids only.
     */
    private fun bindHubMarkers(): Disposable =
        hubMarkerManager.subscribeDisposable { hubMarkerManager ->
            val selectedHubId =
                viewModel.selectedHub.map { opt -> Optional.ofNullable(opt.orElse(null)?.dbId) }
            val cameraPosition = cameraMoves.map { it.cameraPosition }
            hubMarkerManager.updateMap(viewModel.hubs, selectedHubId, cameraPosition)
        }

    /**
     * Visibility is used as state: the slide-in starts only from GONE, and the slide-out only from
     * VISIBLE when no animation is attached to the view.
     */
    private fun bindTutorial() =
        Observable.combineLatest(
            viewModel.showTutorial,
            viewModel.city,
            BiFunction<Boolean, ICity, Pair<Boolean, ICity>> { b, c -> b to c }
        )
            .subscribe { (showTutorial, city) ->
                if (showTutorial && binding!!.tutorialView.visibility == View.GONE) {
                    // we're starting
                    binding!!.ivInformationIcon.visibility = View.GONE
                    // The info icon is hidden while the tutorial shows and restored when it slides
                    // out.
                    val slideIn =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
                    // The pager adapter is built for the city emitted alongside the flag.
                    binding!!.tutorialView.setData(
                        TutorialPageAdapter(
                            childFragmentManager, city))
                    binding!!.tutorialView.visibility = View.VISIBLE
                    binding!!.tutorialView.startAnimation(slideIn)
                } else if (!showTutorial && binding!!.tutorialView.visibility == View.VISIBLE) { // currently showing it
                    if (binding!!.tutorialView.animation == null) { // not animating
                        val slideOut =
                            AnimationUtils.loadAnimation(
                                requireContext(), R.anim.slide_out_down)
                        slideOut.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}

                            // GONE is set only after the slide completes, so the view stays
                            // visible while it animates out.
                            override fun onAnimationEnd(animation: Animation?) {
                                // Safe calls are used because the animation can end after
                                // onDestroyView has cleared binding.
                                binding?.tutorialView?.visibility = View.GONE
                                binding?.ivInformationIcon?.visibility = View.VISIBLE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                        })
                        binding!!.tutorialView.startAnimation(slideOut)
                    }
                }
            }

    /**
     * The overlay is only hidden once the view model's showTutorial later emits false.
     */
    override fun tutorialCompleted() = viewModel.onTutorialDismissed()

    /**
     * Priority is attraction, then bus, then hub, whatever the argument order. With a hub and a
     * bus both selected, BusFragment is shown at 140 dp; with nothing selected the sheet is
     * cleared.
     */
    fun bindSelectedAttraction() =
        Observable.combineLatest(viewModel.selectedAttraction,
            viewModel.selectedHub, viewModel.selectedBus,
            Function3 { attraction: Optional<Attraction>, hub: Optional<HubDetails>, bus: Optional<Bus> ->
                Triple(attraction.orElse(null), hub.orElse(null), bus.orElse(null))
            }).subscribe { it ->
            when {
                it.first != null -> {
                    // One size only, so the attraction sheet has no middle expanded state.
                    showBottomSheetFragment(AttractionFragment::class, 180)
                }
                it.third != null -> {
                    showBottomSheetFragment(BusFragment::class, 140)
                }
                it.second != null -> {
                    showBottomSheetFragment(HubFragment::class, 240, 400)
                }
                else -> {
                    clearBottomSheetContent()
                }
            }
        }

    /**
     * Each emission shows or dismisses the banner; repeated true values keep the single existing
     * banner.
     */
    private fun bindServiceDisruption() =
        viewModel.hasDegradedService.subscribe { show ->
            showServiceDisruptionBanner(show)
        }

    /**
     * Each emission navigates to the route screen for that route's colour.
     */
    private fun bindShowRoutes() =
        viewModel.showRoutes.subscribe {
            val navController = findNavController()
            navController.navigate(ExploreFragmentDirections.navigateToRoute(it.color))
        }

    /**
     * Each emission shows or hides the route filter bar.
     */
    private fun bindShowFilter() =
        viewModel.showFilter.subscribe { show ->
            binding!!.routeFilter.visibility = if (show) View.VISIBLE else View.GONE
        }

    /**
     * Same pattern as the hubs: the selected attraction is reduced to an optional id and combined
     * with camera moves.
     */
    private fun bindAttractions() = attractionMarkerManager
        .subscribeDisposable {
            val selectedId = viewModel.selectedAttraction
                .map { opt -> Optional.ofNullable(opt.orElse(null)?.dbId) }
            val cameraPosition = cameraMoves
                .map { cp -> cp.cameraPosition }
            it.updateMap(viewModel.attractions, selectedId, cameraPosition)
        }

    /**
     * Each emission opens the image screen for that stop.
     */
    private fun bindStopImage() = viewModel.showStopImage.subscribe { stop ->
        showImage(stop.imageUrl, stop.title)
    }

    private fun showImage(imageUrl: String, stopName: String) {
        val activity = requireActivity()
        ImageActivity.showImageActivity(activity, stopName, imageUrl)
    }

    /**
     * The cast is nullable, so when the fragment has no activity the title is skipped.
     */
    private fun bindTitle() = viewModel.title.subscribe { value ->
        (activity as AppCompatActivity?)?.supportActionBar?.title = value
    }

    /**
     * Only a hide the user caused is reported as a dismissal; a hide with any other source is
     * ignored here.
     */
    fun bindBottomSheet() =
        bottomSheetChanges.subscribe {
            when {
                it.source == BottomSheetControl.User && it.state == BottomSheetState.Hidden -> {
                    viewModel.onSheetDismissed()
                }
            }
        }

    /**
     * Fills viewModel and trackingHelper; it must run before any injected field is read.
     */
    override fun setInjector() {
        BBTApplication.getInstance().mapComponent.inject(this)
    }

    private fun createHubMarkerManager(googleMap: CameraPaddingBehaviour): HubMarkerManager {
        // The managers below take the raw map from the wrapper; these two share CITY_ZOOM.
        return HubMarkerManager(requireContext(),
            BitMapTools(context),
            CITY_ZOOM,
            STOP_ZOOM_OFFSET,
            googleMap.map)
    }

    private fun createAttractionMarkerManager(googleMap: CameraPaddingBehaviour): AttractionMarkerManager {
        return AttractionMarkerManager(requireContext(),
            BitMapTools(context),
            CITY_ZOOM,
            ATTRACTION_RANGE,
            googleMap.map)
    }

    private fun createBusMarkerManager(googleMap: CameraPaddingBehaviour): BusMarkerManager {
        return BusMarkerManager(requireContext(), BitMapTools(context),
            0.4f, googleMap.map)
    }

    private fun createRouteMarkerManager(googleMap: CameraPaddingBehaviour): RouteMarkerManager {
        return RouteMarkerManager(requireContext(),
            0.1f,
            0.19999f,
            googleMap.map)
    }

    private fun createDirectionsManager(googleMap: CameraPaddingBehaviour): DirectionsManager {
        return DirectionsManager(googleMap.map, 0.5f)
    }

    companion object {
        private const val ATTRACTION_RANGE = 0.2f
        private const val STOP_ZOOM_OFFSET = 0.3f
        private const val CITY_ZOOM = 13.5f

        @JvmStatic
        fun newInstance(hubId: Int? = null, attractionId: Int? = null): ExploreFragment {
            return ExploreFragment().apply {
                arguments = bundleOf(
                    "hub_id" to hubId,
                    "attraction_id" to attractionId)
            }
        }
    }
}
