/*
 * Turns taps on the explore map into reactive streams of selection, camera, route, direction,
 * filter, tutorial and navigation state. Most public click methods log a tracking event and then
 * push into a private PublishSubject, and the public Observables are built by merging and
 * transforming those subjects and the data providers. Most shared outputs use
 * replay(1).autoConnect(), so upstream is connected once on first subscription and later
 * subscribers get the latest value, and most are delivered on the ui scheduler. Properties
 * initialise in declaration order, so subjects come before the streams that read them, and routes
 * and buses come before selectedBus.
 */
package com.pridador.bbt.map

import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.location.LocationHelper
import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.Hub
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.dto.Route
import com.pridador.bbt.map.dto.Stop
import com.pridador.bbt.map.dto.latLng
import com.pridador.bbt.map.hub.HubViewModel
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.directions.Directions
import com.pridador.bbt.repository.api.GoogleMapsApi
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.util.composeOptional
import com.pridador.bbt.util.mapEmpty
import com.pridador.bbt.util.mapOptional
import com.pridador.bbt.util.scanFlipFlop
import com.pridador.bbt.util.scanToggle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

/**
 * The io scheduler is used only to run the directions request, and ui is where most public streams
 * are observed.
 */
class ExploreViewModel(
    private val cameraModel: CameraModel,
    private val ui: Scheduler,
    private val io: Scheduler,
    private val trackingHelper: TrackingHelper,
    private val locationHelper: LocationHelper,
    private val mapsApi: GoogleMapsApi,
    private val onboardDao: OnboardDao,
    private val cityDataProvider: CityDataProvider,
    private val hubLiveTimesDataProvider: HubLiveTimesDataProvider,
    private val liveBusDataProvider: LiveBusDataProvider
) : HubViewModel, SelectedAttractionProvider, SelectedBusProvider {

    /**
     * These are PublishSubjects, so a click pushed while no stream is subscribed to the subject is
     * dropped rather than buffered.
     */
    private val busClickSubject = PublishSubject.create<Bus>()
    private val hubClickSubject = PublishSubject.create<Hub>()
    private val attractionClickSubject = PublishSubject.create<Attraction>()
    private val mapClickSubject = PublishSubject.create<Unit>()
    private val attractionDetailsClickSubject = PublishSubject.create<Attraction>()
    private val routeSelectSubject = PublishSubject.create<Route>()
    private val directionClickSubject = PublishSubject.create<LatLng>()
    private val showStopImageClickSubject = PublishSubject.create<HubDetails>()
    private val infoIconClickSubject = PublishSubject.create<Unit>()
    private val tutorialDismissSubject = PublishSubject.create<Unit>()
    private val showRoutesClickSubject = PublishSubject.create<Stop>()
    private val showFilterClickSubject = PublishSubject.create<Unit>()

    // Selecting any other map item (or tapping the map) clears the selected attraction
    private val selectedAttractionSource: Observable<Optional<Attraction>> = Observable.merge(
            listOf(
                    Observable.fromArray(Optional.empty<Attraction>()),
                    mapClickSubject.mapEmpty(),
                    attractionClickSubject.mapOptional(),
                    busClickSubject.mapEmpty(),
                    hubClickSubject.mapEmpty()
            )
    )

    /**
     * Same shape as the attraction source, with bus clicks as the only selecting input; the
     * fromArray item gives subscribers an empty selection before any click.
     */
    private val selectedBusSource: Observable<Optional<Bus>> = Observable.merge(
            listOf(
                    Observable.fromArray(Optional.empty<Bus>()),
                    mapClickSubject.mapEmpty(),
                    attractionClickSubject.mapEmpty(),
                    busClickSubject.mapOptional(),
                    hubClickSubject.mapEmpty()
            )
    )

    /**
     * Same shape again, with hub clicks as the only selecting input; this raw hub is turned into
     * HubDetails later in selectedHub.
     */
    private val selectedHubSource: Observable<Optional<Hub>> = Observable.merge(
            listOf(
                    Observable.fromArray(Optional.empty<Hub>()),
                    mapClickSubject.mapEmpty(),
                    attractionClickSubject.mapEmpty(),
                    busClickSubject.mapEmpty(),
                    hubClickSubject.mapOptional()
            )
    )

    /**
     * Only hub and attraction clicks produce a focus point, so tapping a bus never pans the
     * camera.
     */
    private val focusUpdates = Observable.merge(
            hubClickSubject.map { it.location.latLng() },
            attractionClickSubject.map { it.location.latLng() }
    )

    /**
     * Only the first city is used, so a later city emission does not reset the camera.
     */
    private val initialCameraPosition = cityDataProvider.city
            .firstElement()
            .toObservable()
            .map { cameraModel.camera(it) }

    /**
     * An info tap shows the tutorial and a dismissal hides it; showTutorial merges these with the
     * stored onboarding flag, and the latest value wins.
     */
    private val showTutorialUpdates = infoIconClickSubject.map { true }
            .mergeWith(tutorialDismissSubject.map { false })

    // Applies the visibility of each selected route to the latest route list
    private val filterRoutes = ObservableTransformer<List<Route>, List<Route>> { routes ->
        routes.switchMap { allroutes ->
            routeSelectSubject.scan(allroutes) { oldList, newRoute ->
                if (oldList.any { it.dbId == newRoute.dbId }) {
                    // Example: with routes A and B both visible, selecting B with isVisible false
                    // emits A unchanged and a new Route(B, false); scan first emits the unmodified
                    // list as its seed, and switchMap restarts from the fresh list whenever the
                    // providers emit new routes, dropping earlier toggles.
                    oldList.map { route ->
                        if (route.dbId == newRoute.dbId) Route(route, newRoute.isVisible) else route
                    }
                } else {
                    // A route whose dbId is not in the list leaves it unchanged, but scan still
                    // re-emits the same list.
                    oldList
                }
            }
        }
    }

    // Keeps the selected bus updated with its live position
    private fun busUpdatesTransformer(buses: Observable<Bus>) =
            ObservableTransformer<Optional<Bus>, Optional<Bus>> { selectedBuses ->
                selectedBuses.publish { selectedBus ->
                    selectedBus.mergeWith(
                            selectedBus.switchMap { busOptional ->
                                busOptional.getOrNull()
                                        ?.let { bus -> buses.filter { bus.id == it.id } }
                                        ?: Observable.empty()
                            }.map { Optional.of(it) }
                    )
                }
            }

    /**
     * The permission is read on each subscription, not when the view model is built.
     */
    val showLocation: Single<Boolean> = Single.fromCallable { locationHelper.hasLocationPermission }
    /**
     * Shared by title and saveCamera; the replay lets saveCamera's blockingFirst return the last
     * city immediately once one has been emitted.
     */
    val city: Observable<ICity> = cityDataProvider.city.replay(1).autoConnect()
    /**
     * Not replayed, so a detail tap reaches only subscribers present at that moment.
     */
    val navigation: Observable<NavigationEvent> = attractionDetailsClickSubject
            .map<NavigationEvent> { NavigationEvent.GoToAttractionDetailsEvent(it) }
            .observeOn(ui)
    val showTutorial = Observable.merge(onboardDao.data.map { it.runMapTutorial }, showTutorialUpdates)
            .replay(1).autoConnect()
            .observeOn(ui)
    val routes: Observable<List<Route>> = cityDataProvider.routes.compose(filterRoutes)
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * switchMapSingle drops a pending request when a new destination arrives; an empty Optional
     * yields DirectionResult.Empty without touching location or the API.
     */
    val directions = directionClickSubject.scanToggle().switchMapSingle { optionalDest ->
        optionalDest.getOrNull()
                ?.let { destination ->
                    locationHelper.locationUpdates().firstElement()
                            .flatMapSingle { location ->
                                val origin = LatLng(location.latitude, location.longitude)
                                // The origin is the first location fix. An API failure becomes
                                // Error here, and the outer onErrorReturnItem also maps a location
                                // failure or a location stream that completes empty to Error, so
                                // directions itself never errors.
                                mapsApi.getDirections(
                                        GoogleMapsApi.Location(origin),
                                        GoogleMapsApi.Location(destination)
                                )
                                        .map<DirectionResult> { DirectionResult.Success(it, origin, destination) }
                                        .onErrorReturnItem(DirectionResult.Error)
                                        .subscribeOn(io)
                            }
                            .onErrorReturnItem(DirectionResult.Error)
                }
                ?: Single.just(DirectionResult.Empty)
    }
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * hide() exposes the subject only as an Observable, so callers cannot push into it.
     */
    val showStopImage: Observable<HubDetails> = showStopImageClickSubject.hide()
    val showRoutes: Observable<Stop> = showRoutesClickSubject.hide()
    val hubs: Observable<List<Hub>> = cityDataProvider.hubs
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * Bus positions follow the current city and the filtered route list; any BusUpdate that is not
     * an Update is dropped.
     */
    val buses: Observable<Bus> = liveBusDataProvider.busUpdates(cityDataProvider.city, routes)
            .ofType(LiveBusDataProvider.BusUpdate.Update::class.java)
            .map { it.bus }
            .observeOn(ui)
    val attractions: Observable<List<Attraction>> = cityDataProvider.attractions
            .replay(1).autoConnect()
            .observeOn(ui)
    val hasDegradedService: Observable<Boolean> = liveBusDataProvider.isServiceDegraded
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * Derived from the shared city stream, so it does not subscribe to the provider again.
     */
    val title: Observable<String> = city.map { it.name }
            .observeOn(ui)
    override val selectedAttraction: Observable<Optional<Attraction>> = selectedAttractionSource
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * The live-update transformer sits after the replay. Example: tapping bus 7 emits
     * Optional(bus7), then each item from buses with id 7 is emitted as an Optional; a later map
     * or hub tap emits empty, and switchMap stops following bus 7. Live positions are not
     * replayed.
     */
    override val selectedBus: Observable<Optional<Bus>> = selectedBusSource
            .replay(1).autoConnect()
            .compose(busUpdatesTransformer(buses))
            .observeOn(ui)
    /**
     * The replay sits between the two steps, so the details lookup is shared while the
     * arrival-time step is applied per subscriber.
     */
    override val selectedHub: Observable<Optional<HubDetails>> =
            selectedHubSource
                    .composeOptional(cityDataProvider.withHubDetails)
                    .replay(1).autoConnect()
                    .composeOptional(hubLiveTimesDataProvider.withArrivalTimes)
                    .observeOn(ui)
    val showFilter: Observable<Boolean> = showFilterClickSubject.scanFlipFlop()
            .replay(1).autoConnect()
            .observeOn(ui)
    /**
     * concatWith subscribes to pans only after the initial position completes, so hub or
     * attraction taps before the first city is known give no pan.
     */
    val cameraEvents = initialCameraPosition.map { CameraEvent.Position(it) as CameraEvent }
            .concatWith(focusUpdates.map { CameraEvent.Pan(it) as CameraEvent })
            .observeOn(ui)

    /**
     * Tracks the attraction title with the tap before pushing it into the selection and focus
     * streams.
     */
    fun onAttractionClicked(attraction: Attraction) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_ATTRACTION, TrackingHelper.BundleEvent.ATTRACTION_NAME to attraction.title)
        attractionClickSubject.onNext(attraction)
    }

    fun onBusClicked(bus: Bus) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_BUS)
        busClickSubject.onNext(bus)
    }

    fun onHubClicked(hub: Hub) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_HUB)
        hubClickSubject.onNext(hub)
    }

    fun onInfoIconClicked() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_INFO)
        infoIconClickSubject.onNext(Unit)
    }

    /**
     * Not tracked; only changes visibility in the current route list through filterRoutes.
     */
    fun onRouteButtonSelect(route: Route) {
        routeSelectSubject.onNext(route)
    }

    /**
     * Reads the first onboarding record, clears its tutorial flag and stores it; errors are
     * swallowed and the subscription is not kept, so it runs to completion on its own.
     */
    fun onTutorialDismissed() {
        onboardDao.data
                .firstElement()
                .flatMapCompletable {
                    it.runMapTutorial = false
                    onboardDao.store(it)
                }
                .onErrorComplete()
                .subscribe()
    }

    /**
     * blockingFirst blocks the calling thread until a city has been emitted.
     */
    fun saveCamera(cameraPosition: CameraPosition) {
        cameraModel.saveCameraPosition(city.blockingFirst(), cameraPosition)
    }

    override fun showAttractionDetails(attraction: Attraction) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_ATTRACTION_MORE_INFO)
        attractionDetailsClickSubject.onNext(attraction)
    }

    /**
     * The hub's location is already a LatLng, while the attraction overload converts with
     * latLng().
     */
    override fun showDirections(hub: HubDetails) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_HUB_DIRECTIONS)
        directionClickSubject.onNext(hub.location)
    }

    override fun showRoutes(stop: Stop) {
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_HUB_ROUTE, TrackingHelper.BundleEvent.ROUTE_NAME to stop.title)
        showRoutesClickSubject.onNext(stop)
    }

    /**
     * Unlike the hub overload, no tracking event is logged here.
     */
    override fun showDirections(attraction: Attraction) {
        directionClickSubject.onNext(attraction.location.latLng())
    }

    override fun showStopImage(hub: HubDetails) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_HUB_SHOW_STOP)
        showStopImageClickSubject.onNext(hub)
    }

    /**
     * Uses the first attraction list and the first dbId match. With no match, it completes without
     * a click, and errors complete silently. Since attractionClickSubject is a PublishSubject, the
     * click reaches the selection only if those streams are already subscribed.
     */
    fun startWithAttraction(attractionId: Long): Completable =
            attractions.firstElement()
            .map { it.filter { attr -> attr.dbId == attractionId } }
            .filter { it.isNotEmpty() }
                .flatMapCompletable { attraction -> Completable.fromAction { attractionClickSubject.onNext(attraction.first()) } }
                .onErrorComplete()

    /**
     * Same lookup as startWithAttraction, against the first hub list and hubClickSubject.
     */
    fun startWithHub(hubId: Long): Completable =
            hubs.firstElement()
                    .map { it.filter { hub -> hub.dbId == hubId } }
                    .filter { it.isNotEmpty() }
                        .flatMapCompletable { hub -> Completable.fromAction { hubClickSubject.onNext(hub.first()) } }
                        .onErrorComplete()

    fun onFilterClicked() {
        showFilterClickSubject.onNext(Unit)
    }

    /**
     * A map tap emits through mapClickSubject, which every selection source and the bus
     * live-update transformer react to.
     */
    fun onMapClicked() {
        mapClickSubject.onNext(Unit)
    }

    /**
     * Only logs the tap; no stream is affected.
     */
    fun onMyLocationClicked() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_MAP_FIND_ME)
    }

    /**
     * Dismissing the sheet pushes the same event as a map tap.
     */
    fun onSheetDismissed() {
        mapClickSubject.onNext(Unit)
    }

    /**
     * Empty means no destination is selected, Error covers location or API failure, and Success
     * carries both endpoints with the directions.
     */
    sealed class DirectionResult {
        object Empty : DirectionResult()
        object Error : DirectionResult()

        data class Success(val directions: Directions, val origin: LatLng, val destination: LatLng) :
                DirectionResult()
    }
}
