/*
 * Turns the current city and live bus positions into the streams the map screen draws, and turns
 * the screen's clicks back into events. User actions arrive through the public on- and show-
 * methods, each feeding its own PublishSubject; selectedHub, selectedAttraction, showUiEvents,
 * directions and the camera zoom all derive from those subjects. Most streams hang off the shared
 * city stream and are delivered on the ui scheduler. Bus positions are grouped by route, matched
 * to the current routes and reported as live or failed.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.ArrivalTimes
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.dto.Stop
import java.util.Locale
import android.annotation.SuppressLint
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.bus.IBusPositionInteractor
import com.pridador.bbt.bus.model.BusPosition
import com.pridador.bbt.location.LocationHelper
import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Bus
import com.pridador.bbt.map.dto.HasLocation
import com.pridador.bbt.map.dto.Hub
import com.pridador.bbt.map.dto.Location
import com.pridador.bbt.map.dto.Route
import com.pridador.bbt.map.dto.latLng
import com.pridador.bbt.map.hub.HubViewModel
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.model.directions.Directions
import com.pridador.bbt.repository.api.GoogleMapsApi
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.objectbox.DisruptionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.util.mapOptional
import com.pridador.bbt.util.withLatestAwaitFirst
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Optional
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Rebuilds the hub details with only each stop's nextBuses replaced, looked up in times by stop
 * id; stops with no entry get an empty list. min and max are divided by 60 and truncated. For
 * example, min 150 gives 2, shown as arriving; min 420 and max 900 give 7-15 mins; min 300 and max
 * 300 give 5-5, shown as 5-6 mins, so the range is never a single value.
 */
private fun mergeArrivalTimes(details: HubDetails, times: ArrivalTimes): HubDetails {
    return HubDetails(
        dbId = details.dbId,
        id = details.id,
        number = details.number,
        title = details.title,
        subTitle = details.subTitle,
        stops = details.stops.map {
            val arrivals = times.stops[it.id].orEmpty().map { arrivalTime ->
                val minMinutes = (arrivalTime.min / 60.0).toInt()
                val maxMinutes = (arrivalTime.max / 60.0).toInt()
                if (minMinutes < 3) {
                    "arriving"

                } else {
                    val maxResolved = if (maxMinutes == minMinutes) {
                        maxMinutes + 1

                    } else {
                        maxMinutes
                    }

                    "$minMinutes-$maxResolved mins"
                }
            }

            Stop(
                id = it.id,
                number = it.number,
                title = it.title,
                frequency = it.frequency,
                firstBus = it.firstBus,
                lastBus = it.lastBus,
                nextBuses = arrivals,
                color = it.color
            )
        },
        attractions = details.attractions,
        location = details.location,
        cityId = details.cityId,
        isClosed = details.isClosed,
        imageUrl = details.imageUrl,
        address = details.address
    )
}

fun String.capitalize(): String {
    // Only a leading lowercase letter is changed, using the default locale; empty strings and
    // strings starting with anything else come back unchanged.
    return if (isNotEmpty() && this[0].isLowerCase()) {
        "${substring(0, 1).uppercase(Locale.getDefault())}${substring(1)}"

    } else {
        this
    }
}

class MapViewModel(
    private val cameraModel: CameraModel,
    private val ui: Scheduler,
    private val io: Scheduler,
    private val busPosInteractor: IBusPositionInteractor,
    private val cityDao: CityDao,
    disruptionDao: DisruptionDao,
    private val trackingHelper: TrackingHelper,
    private val locationHelper: LocationHelper,
    private val mapsApi: GoogleMapsApi,
    private val onboardDao: OnboardDao,
    private val arrivalTimeInteractor: ArrivalTimeInteractor
) : HubViewModel, SelectedAttractionProvider {

    /**
     * Each user action has its own PublishSubject, so an action is seen only by streams that are
     * subscribed at the moment it happens.
     */
    private val busClickSubject: PublishSubject<Bus> = PublishSubject.create()
    private val attractionListSubject = PublishSubject.create<Unit>()
    private val hubClickSubject = PublishSubject.create<Hub>()
    private val attractionClickSubject = PublishSubject.create<Attraction>()
    private val attractionDetailsClickSubject = PublishSubject.create<Attraction>()
    private val routeUpdateSubject = PublishSubject.create<Route>()
    private val directionClickSubject = PublishSubject.create<LatLng>()
    private val showStopImageClickSubject = PublishSubject.create<HubDetails>()

    // Service is never reported as degraded.
    private fun isServiceDegraded() = Observable.just(false)

    /**
     * Accepts #RRGGBB or #RGB in either case, such as #1a2B3c or #fff; routes, hub colours and
     * stops whose colour fails it are dropped.
     */
    private val colorRegex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\$".toRegex()

    /**
     * A shared formatter whose time zone setTimeZoneOffset replaces on each hub selection;
     * formatBusTime uses whichever zone was set last.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat: DateFormat = SimpleDateFormat("h:mm a")

    private val filterRoutes = ObservableTransformer<List<Route>, List<Route>> { routes: Observable<List<Route>> ->
        routeUpdatesStream(routes)
    }

    private val cityToRoute =
        ObservableTransformer<ICity, List<Route>> { cities: Observable<ICity> -> mapCitiesToRoutes(cities) }

    val cameraZoom: ObservableTransformer<CameraPosition, CameraPosition> =
        ObservableTransformer { camera: Observable<CameraPosition> -> cameraZoomForCity(camera) }

    /**
     * fromCallable reads the permission again on every subscription, not once.
     */
    val showLocation: Single<Boolean> = Single.fromCallable {
            locationHelper.hasLocationPermission
        }

    /**
     * distinctUntilChanged drops repeats of an equal city. replay(1).refCount shares one DAO
     * subscription among all derived streams while any of them is subscribed, and replays the
     * latest city to late subscribers.
     */
    val city: Observable<ICity> =
        cityDao.getCurrentCity().distinctUntilChanged().replay(1).refCount()

    private val withArrivalTimes: ObservableTransformer<HubDetails, HubDetails> =
        ObservableTransformer { selectedHubs: Observable<HubDetails> ->
            selectHubDetails(selectedHubs)
        }

    /**
     * withLatestFrom drops hub clicks that arrive before any city has been emitted. startWith
     * makes the first value empty, and replay(1) gives late subscribers the current selection.
     */
    override val selectedHub: Observable<Optional<HubDetails>> =
        hubClickSubject
            .withLatestFrom(city,
                BiFunction { selected: Hub, c: ICity ->
                    buildHubDetails(c, selected)
                }
            )
            .compose(withArrivalTimes)
            .mapOptional()
            .startWith(Optional.empty())
            .replay(1)
            .refCount()
            .observeOn(ui)

    override val selectedAttraction: Observable<Optional<Attraction>> =
        attractionClickSubject
            .mapOptional()
            .startWith(Optional.empty())
            .replay(1)
            .refCount()
            .observeOn(ui)

    /**
     * Rebuilt for each new city, so the attraction-list tracking event carries the current city.
     */
    val showUiEvents: Observable<ShowUiEvent> = city
        .switchMap { c ->
            Observable.merge(
                attractionListSubject.doOnNext { sendExploreEvent(c) }.map { ShowUiEvent.ShowAttractionListEvent },
                hubClickSubject.map { ShowUiEvent.ShowHubEvent },
                attractionClickSubject.map { ShowUiEvent.ShowAttractionEvent },
                attractionDetailsClickSubject.map { ShowUiEvent.ShowAttractionDetailsEvent(it) }
            ).mergeWith(busClickSubject.map { ShowUiEvent.ShowBusEvent(it) })
        }.observeOn(ui)

    /**
     * Emits the city whenever the stored onboarding data still asks for the map tutorial; a DAO
     * error ends the stream without signalling an error.
     */
    val showTutorial: Observable<ICity> =
        onboardDao.data
            .filter { it.runMapTutorial }
            .map { it.city }
            .onErrorResumeNext(Observable.empty())
            .observeOn(ui)

    /**
     * The city's routes in order, keeping only valid colours, with filter changes then applied;
     * shared and replayed for markers, the filter list and bus matching.
     */
    val routes: Observable<List<Route>> =
        city.compose(cityToRoute)
            .compose(filterRoutes)
            .replay(1)
            .refCount()
            .observeOn(ui)

    /**
     * switchMapSingle drops an in-flight request when a new destination is clicked, so only the
     * latest result arrives.
     */
    val directions =
        directionClickSubject.switchMapSingle { requestDirections(it) }
            .observeOn(ui)

    val showStopImage: Observable<HubDetails> = showStopImageClickSubject.hide()

    /**
     * Fetching restarts for each city; an error that reaches onErrorResumeNext becomes one Error
     * update and ends the stream. publish().refCount shares one fetch between buses and
     * isBusUpdateLive.
     */
    private val busUpdates: Observable<BusUpdate> = Observable
        .combineLatest(isServiceDegraded(), city,
            BiFunction<Boolean, ICity, Pair<ICity, Boolean>> { isServiceDegraded: Boolean,
                                                               city1: ICity ->
                city1 to isServiceDegraded
            }
        )
        .switchMap { (city1, isServiceDegraded): Pair<ICity, Boolean> ->
            fetchBusPositions(city1, isServiceDegraded)
        }
        .onErrorResumeNext(Function { t: Throwable? -> errorUpdateFallbackForService(t!!) })
        .publish()
        .refCount()
        .observeOn(ui)

    /**
     * Carries only successful updates; errors show up in isBusUpdateLive instead.
     */
    val buses: Observable<Bus> =
        busUpdates.ofType(BusUpdate.Update::class.java)
            .map { it.bus }

    /**
     * Starts false, becomes true while Update items flow, and becomes false on an Error. It stays
     * false when service is degraded, since then no updates are fetched.
     */
    val isBusUpdateLive: Observable<Boolean> =
        isServiceDegraded()
            .switchMap { serviceDegraded ->
                if (serviceDegraded.not()) {
                    busUpdates.map { it !is BusUpdate.Error }
                } else {
                    Observable.empty()
                }
            }
            .distinctUntilChanged()
            .startWith(false)
            .observeOn(ui)

    val title: Observable<String> =
        city.map { it.name }
            .observeOn(ui)

    /**
     * Like hubs and hasDegradedService below, this is a getter, so each read builds a new stream
     * over the shared city instead of sharing one result.
     */
    val attractions: Observable<List<Attraction>>
        get() =
            city
                .map { mapCityAttractions(it) }
                .observeOn(ui)

    val hubs: Observable<List<Hub>>
        get() = city
            .map { mapCityHubs(it) }
            .observeOn(ui)

    val hasDegradedService: Observable<Boolean>
        get() = isServiceDegraded().observeOn(ui)

    fun filterUpdates(filterUpdates: Observable<Route>): Disposable {
        // Forwards each filter change into routeUpdateSubject until the returned subscription is
        // disposed.
        return filterUpdates.subscribe { routeUpdateSubject.onNext(it) }
    }

    fun onAttractionClicked(attraction: Attraction) {
        attractionClickSubject.onNext(attraction)
    }

    fun onBusClicked(bus: Bus) {
        busClickSubject.onNext(bus)
    }

    fun onHubClicked(hub: Hub) {
        hubClickSubject.onNext(hub)
    }

    fun saveCamera(cameraPosition: CameraPosition): Completable {
        // Saves the position for the current city; any error completes quietly instead of failing.
        return cityDao.currentCity()
            .flatMapCompletable {
                Completable.fromAction { cameraModel.saveCameraPosition(it, cameraPosition) }
            }.onErrorComplete()
    }

    override fun showAttractionDetails(attraction: Attraction) {
        attractionDetailsClickSubject.onNext(attraction)
    }


    fun showAttractionListClicked() {
        attractionListSubject.onNext(Unit)
    }

    override fun showDirections(hub: HubDetails) {
        // Directions go to the hub's location; the attraction overload converts its Location
        // first.
        directionClickSubject.onNext(hub.location)
    }

    override fun showStopImage(hub: HubDetails) {
        showStopImageClickSubject.onNext(hub)
    }

    // This older map has no routes screen to open.
    override fun showRoutes(stop: Stop) {
    }

    fun startWithAttraction(attractionId: Long): Completable {
        // Uses only the first attractions list and clicks the first attraction with this id; with
        // no match or an error, it completes without selecting anything.
        return attractions.firstElement()
            .map { allAttractions -> allAttractions.filter { it.dbId == attractionId } }
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                Completable.fromAction { attractionClickSubject.onNext(it.first()) }
            }
            .onErrorComplete()
    }

    fun startWithHub(hubId: Long): Completable {
        // Works the same way as startWithAttraction, but over the hubs list.
        return hubs.firstElement()
            .map { allHubs -> allHubs.filter { it.dbId == hubId } }
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                Completable.fromAction { hubClickSubject.onNext(it.first()) }
            }
            .onErrorComplete()
    }

    fun tutorialCompleted(): Completable {
        // Clears the tutorial flag on the first stored onboarding data, changing that object in
        // place before storing it; errors complete quietly.
        return onboardDao.data
            .firstElement()
            .flatMapCompletable { onboardData ->
                onboardData.apply {
                    runMapTutorial = false
                }.let {
                    onboardDao.store(it)
                }
            }
            .onErrorComplete()
    }

    override fun showDirections(attraction: Attraction) {
        directionClickSubject.onNext(attraction.location.latLng())
    }

    private fun routeUpdatesStream(factoryRoutes: Observable<List<Route>>): Observable<List<Route>> {
        // For each new route list, scan restarts with the full list as its seed, so the list shows
        // at once and earlier filter changes are forgotten. Each change copies the route with the
        // same dbId, giving it the new visibility; a change for an unknown dbId leaves the list
        // unchanged.
        return factoryRoutes.switchMap { allRoutes ->
            routeUpdateSubject.scan(allRoutes) { filteredRoutes, newRoute ->
                val modelExists = filteredRoutes.any { route ->
                    route.dbId == newRoute.dbId
                }
                if (modelExists) {
                    filteredRoutes.map {
                        if (it.dbId == newRoute.dbId) {
                            Route(it, newRoute.isVisible)
                        } else {
                            it
                        }
                    }
                } else {
                    filteredRoutes
                }
            }
        }
    }

    /**
     * Emits the city's camera from cameraModel, plus a zoom for each clicked hub or attraction,
     * computed from its location and the latest camera.
     */
    private fun cameraZoomForCity(camera: Observable<CameraPosition>) =
        city
            .map { cameraModel.camera(it) }
            .publish {
                val cameraObservable = it
                // startWith the city camera, so a click made before any camera move still has a
                // position to pair with.
                val mapSelectedHubObservable = zoomToLocationStream(hubClickSubject,
                    camera.startWith(it.firstElement().toObservable())
                ).compose(
                    cameraModel.zoomToLocation
                )
                val mapSelectedAttractionObservable = zoomToLocationStream(attractionClickSubject,
                    camera.startWith(it.firstElement().toObservable())
                )
                    .compose(cameraModel.zoomToLocation)
                Observable.merge(
                    cameraObservable,
                    mapSelectedHubObservable,
                    mapSelectedAttractionObservable
                )
            }
            .observeOn(ui)

    /**
     * Pairs each emitted location with the latest camera position.
     */
    private fun zoomToLocationStream(
        nextObservable: Observable<out HasLocation>,
        cameraObservable: Observable<CameraPosition>
    ) = nextObservable.cast(HasLocation::class.java).withLatestAwaitFirst(
        cameraObservable,
        CameraLocationPairer
    )

    private fun mapCitiesToRoutes(cities: Observable<ICity>): Observable<List<Route>> {
        return cities.map { city -> getRoutesFromCity(city) }
    }

    /**
     * Sorted by order and all visible to begin with; a route whose colour fails colorRegex is left
     * out.
     */
    private fun getRoutesFromCity(city: ICity) =
        city.routes
            .sortedBy { it.order }
            .map { routeModel ->
                Route(
                    dbId = routeModel.dbId,
                    routeId = routeModel.id,
                    name = routeModel.identifier,
                    color = routeModel.colourHex,
                    locations = routeModel.routePolyLine,
                    directionMarker = routeModel.routeDirections.map { (aheadPoly, angle) ->
                        Route.DirectionMarker(aheadPoly, angle.toFloat())
                    },
                    order = routeModel.order,
                    isVisible = true
                )
            }.filter { colorRegex.matches(it.color) }

    /**
     * icon is always empty, and getAttractionDescription builds the description.
     */
    private fun mapCityAttractions(city: ICity): List<Attraction> {
        return city.attractions.map { attraction ->
            Attraction(
                dbId = attraction.dbId,
                title = attraction.name,
                description = getAttractionDescription(attraction),
                icon = "",
                image = attraction.imageUrl,
                location = Location(attraction.latitude, attraction.longitude),
                type = attraction.categoryDefault,
                isBuyNow = attraction.isBuyNow
            )
        }
    }

    /**
     * Hubs with no stops are dropped, which the first() call below needs. Colours follow stop
     * order, and a stop whose route is missing gives an empty colour that the regex then removes.
     * number comes from the first stop in the unsorted list.
     */
    private fun mapCityHubs(city: ICity): List<Hub> {
        return city.hubs
            .filter { it.stops.isNotEmpty() }
            .map { iHub ->
                val routeColors = iHub.stops
                    .sortedBy { it.order }
                    .map { stop -> city.routes.find { it.id == stop.routeId }?.colourHex ?: "" }
                    .filter { colorRegex.matches(it) }
                Hub(iHub.id, iHub.dbId, iHub.name, iHub.stops.first().number, routeColors, Location(iHub.latitude, iHub.longitude), true)
            }
    }

    /**
     * Emits each selected hub's details at once, then an updated copy whenever arrival times for
     * it arrive, merged into the latest details.
     */
    private fun selectHubDetails(selectedHubs: Observable<HubDetails>) =
        selectedHubs.publish { upstream ->
            upstream.mergeWith(
                upstream
                    .map { ArrivalTimeInteractor.CityHub(it.cityId, it.id) }
                    .compose(arrivalTimeInteractor.arrivalTimeUpdates)
                    .withLatestFrom(
                        upstream,
                        BiFunction<ArrivalTimes, HubDetails, HubDetails> { arrivalTime, hubDetail ->
                            mergeArrivalTimes(hubDetail, arrivalTime)
                        })
            )
        }

    private fun buildHubDetails(city: ICity, selectedHub: Hub): HubDetails {
        // The time zone must be set before getStops formats bus times.
        setTimeZoneOffset(city)

        // The hub is looked up by dbId and must exist in the city, or the !! throws.
        val hubModel: IHub = city.hubs.find { iHubModel -> iHubModel.dbId == selectedHub.dbId }!!
        val stops: List<Stop> = getStops(city, hubModel)
        // number is the first sorted stop's number, or 0 when no stop has a valid route; isClosed
        // is true if any stop, valid or not, is currently closed.
        return HubDetails(
            dbId = hubModel.dbId,
            id = hubModel.id.toLong(),
            number = stops.firstOrNull()?.number ?: 0,
            title = hubModel.name,
            subTitle = hubModel.description,
            stops = stops,
            attractions = getNearestAttraction(hubModel, city.attractions),
            location = hubModel.latLng,
            cityId = city.cityId,
            isClosed = hubModel.stops.any { iStopModel -> iStopModel.currentlyClosed },
            imageUrl = hubModel.imageUrl,
            address = hubModel.address
        )
    }

    private fun getStops(city: ICity, hub: IHub): List<Stop> {
        // Keeps stops whose route exists with a valid colour, orders them by that route's order,
        // and titles each after its route, so an identifier of Red becomes Red Line. The MAX_VALUE
        // fallback and the !! never trigger, since the filter has already ensured the route
        // exists.
        return hub.stops
            .filter { stop -> city.routes.filter { colorRegex.matches(it.colourHex) }.any { it.id == stop.routeId } }
            .sortedBy { s -> city.routes.find { it.id == s.routeId }?.order ?: Int.MAX_VALUE }
            .map { stop ->
                val route = city.routes.find { it.id == stop.routeId }!!
                val firstBusTime = formatBusTime(stop.firstBusTime)
                val lastBusTime = formatBusTime(stop.lastBusTime)
                Stop(
                    id = stop.id.toLong(),
                    number = stop.number,
                    title = "${route.identifier} Line",
                    frequency = stop.frequency.capitalize(),
                    firstBus = firstBusTime,
                    lastBus = lastBusTime,
                    nextBuses = emptyList(),
                    color = route.colourHex
                )
            }
    }

    private fun getNearestAttraction(hub: IHub, attractions: List<IAttraction>) : List<Attraction> {
        // Returns the five attractions closest to the hub by spherical distance, nearest first, or
        // fewer if the city has fewer.
        return attractions
            .sortedBy { SphericalUtil.computeDistanceBetween(it.latLng, hub.latLng) }
            .take(5).map { attraction ->
                Attraction(
                    attraction.dbId,
                    attraction.name,
                    getAttractionDescription(attraction),
                    "",
                    attraction.imageUrl,
                    Location(attraction.latitude, attraction.longitude),
                    attraction.categoryDefault,
                    attraction.isBuyNow
                )
            }
    }

    /**
     *  Formats an offset date-time string as a time ("h:mm a") with [timeFormat].
     *  Returns "-" if the string can't be parsed.
     */
    private fun formatBusTime(dateString: String): String {
        return try {
            // Only a parse error gives the dash; any other exception reaches the caller.
            timeFormat.format(OffsetDateTime.parse(dateString).toInstant().toEpochMilli().let(::Date))
        } catch (e: DateTimeParseException) {
            "-"
        }
    }

    private fun getAttractionDescription(
        attraction: IAttraction
    ): String {
        // For example, overview A with facts x and y gives A and a newline, then bullet x and
        // bullet y, each followed by two newlines; a blank overview adds no newline of its own.
        return StringBuilder().apply {
            append(attraction.overview)
            if (attraction.overview.isNotBlank()) {
                append("\n")
            }

            for (fact in attraction.facts) {
                append("•").append(" ").append(fact).append("\n\n")
            }
        }.toString()
    }

    /**
     * Sets the city's fixed UTC offset (without daylight saving) on [timeFormat],
     * so bus times are shown in the city's local time.
     */
    private fun setTimeZoneOffset(city: ICity) {
        // timeOffset is multiplied by 1000, so 3600 gives 3,600,000 ms, one hour ahead of UTC,
        // with the same offset for every date.
        timeFormat.timeZone = object : TimeZone() {
            override fun getOffset(era: Int, year: Int, month: Int, day: Int, dayOfWeek: Int, milliseconds: Int): Int {
                return city.timeOffset * 1000
            }

            override fun setRawOffset(offsetMillis: Int) {

            }

            override fun getRawOffset(): Int {
                return city.timeOffset * 1000
            }

            override fun useDaylightTime(): Boolean {
                return false
            }

            override fun inDaylightTime(date: java.util.Date): Boolean {
                return false
            }
        }
    }

    /**
     * id, latitude and longitude must be non-null, or the !! throws. A direction of null or "none"
     * becomes "". updatedAt is the time of mapping, not the time of the report.
     */
    private fun busToBusPosition(route: Route, position: BusPosition): Bus = Bus(
        id = position.id!!.toLong(),
        color = route.color,
        hasLiveGuide = position.liveguide ?: false,
        location = Location(latitude = position.latitude!!, longitude = position.longitude!!),
        isVisible = route.isVisible,
        direction = if (position.direction == null || position.direction == "none") "" else position.direction!!,
        updatedAt = Date(),
        driverName = position.driverName ?: "",
        licensePlate = position.registration ?: ""
    )

    private fun fetchBusPositions(city: ICity, serviceDegraded: Boolean): Observable<BusUpdate> {
        // Degraded service yields no updates at all.
        return if (serviceDegraded.not()) {
            // onBackpressureLatest keeps only the newest position when downstream lags, and
            // publish lets both branches of mergeBusUpdates share one fetch. If 30 seconds pass
            // with no update, the stream switches to one time-out Error and ends; any other error
            // becomes one Error update.
            busPosInteractor.getPositions(city.cityId)
                .onBackpressureLatest()
                .toObservable()
                .publish { busPositions ->
                    mergeBusUpdates(busPositions)
                }
                .timeout(
                    30,
                    TimeUnit.SECONDS,
                    io,
                    Observable.just(BusUpdate.Error(IOException("Time out")))
                )
                .onErrorResumeNext(Function { errorUpdateFallback(it) })
        } else {
            Observable.empty()
        }
    }

    // An error of the positions stream is reported once by the first branch;
    // the grouped branch swallows it and just completes.
    private fun mergeBusUpdates(busPositions: Observable<BusPosition>): Observable<BusUpdate> =
        Observable.merge(
            busPositions
                .ignoreElements()
                .toObservable<BusUpdate>()
                .onErrorReturn { BusUpdate.Error(it) },
            busPositions
                .onErrorResumeNext(Observable.empty())
                .groupBy(BusPosition::routeId)
                .flatMap { groupedBuses ->
                    Observable.combineLatest(
                        routes
                            .flatMapIterable { it }
                            .filter { route -> route.routeId == groupedBuses.key },
                        groupedBuses.scan(
                            mutableMapOf<Int, BusPosition>(),
                            { accumulator, bus ->
                                accumulator[bus.id!!] = bus
                                // Each bus id keeps only its latest position, so bus 1, bus 2 and
                                // then bus 1 again give [1], then [1, 2], then [new 1, 2], each
                                // flattened into one Update per bus. Each route group is combined
                                // with that route from routes, so a change in visibility or colour
                                // re-emits its buses, and a group whose route is absent from
                                // routes never emits.
                                accumulator
                            }).map { it.values.toList() },
                        BiFunction<Route, List<BusPosition>, List<Bus>> { route, buses ->
                            buses.map { busToBusPosition(route, it) }
                        }
                    )
                        .flatMapIterable { it }
                        .map { bus -> BusUpdate.Update(bus) as BusUpdate }
                        .onErrorReturn { BusUpdate.Error(it) }
                }
        )


    /**
     * Both fallbacks wrap the error in a single Error update.
     */
    private fun errorUpdateFallback(t: Throwable): Observable<BusUpdate> {
        return Observable.just(BusUpdate.Error(t))
    }

    private fun errorUpdateFallbackForService(t: Throwable): Observable<BusUpdate> {
        return Observable.just(BusUpdate.Error(t))
    }

    private fun sendExploreEvent(city: ICity) {
        trackingHelper.sendTourExploreEvent(city.cityId, "explore_view_list")
    }

    /**
     * Update carries one mapped bus; Error carries the cause, which may be null.
     */
    private sealed class BusUpdate {
        class Update(val bus: Bus) : BusUpdate()
        class Error(val t: Throwable? = null) : BusUpdate()
    }

    private fun requestDirections(
        destinationLatLng: LatLng
    ): Single<DirectionResult> {
        // Uses the first location fix as the origin. An API error gives hasError with empty
        // directions, and a location failure gives hasError with the destination as both ends.
        return locationHelper.locationUpdates()
            .firstElement()
            .flatMapSingle { location ->
                val origin = LatLng(location.latitude, location.longitude)
                mapsApi.getDirections(
                    GoogleMapsApi.Location(origin),
                    GoogleMapsApi.Location(destinationLatLng)
                )
                    .map { DirectionResult(false, it, origin, destinationLatLng) }
                    .onErrorReturnItem(
                        DirectionResult(
                            true,
                            Directions(),
                            origin,
                            destinationLatLng
                        )
                    )
                    .subscribeOn(io)
            }
            .onErrorReturnItem(DirectionResult(true, Directions(), destinationLatLng, destinationLatLng))
    }

    /**
     * hasError makes the activity skip drawing; origin and destination bound the camera when it
     * does draw.
     */
    data class DirectionResult(
        val hasError: Boolean,
        val directions: Directions,
        val origin: LatLng,
        val destination: LatLng
    )
}
