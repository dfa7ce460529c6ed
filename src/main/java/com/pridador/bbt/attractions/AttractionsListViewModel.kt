/*
 * Builds the attraction list the screen shows and keeps all UI state in one BehaviorSubject.
 * sortAttractions combines location, attractions, city data, hubs and debounced search text. It
 * orders the items by distance or by a default comparator, filters them by name and writes the
 * result back through updateState. UI events arrive as toggles, search input and taps; they either
 * update that state or go out through publish subjects, which the screen reads on the main thread.
 * startLocationUpdates feeds locationSubject, and the caller owns the Disposable it returns.
 */
package com.pridador.bbt.attractions

import androidx.compose.ui.text.input.TextFieldValue
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.attractions.util.attractionDefaultComparator
import com.pridador.bbt.attractions.util.attractionListDistanceComparator
import com.pridador.bbt.attractions.util.getAttractionListItems
import com.pridador.bbt.common.base.viewmodel.BaseViewModel
import com.pridador.bbt.distance.DistanceSortResult
import com.pridador.bbt.distance.DistanceSorter
import com.pridador.bbt.distance.model.AttractionConverter
import com.pridador.bbt.location.LocationHelper
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.objectbox.HubDao
import com.pridador.bbt.util.RecommendedAttractionsSorter
import com.pridador.bbt.util.containsNormalized
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AttractionsListViewModel @Inject constructor(
    private val distanceSorter: DistanceSorter,
    private val attractionDao: AttractionDao,
    private val cityDao: CityDao,
    private val hubDao: HubDao,
    private val locationHelper: LocationHelper,
    private val trackingHelper: TrackingHelper,
    private val attractionsSorter: RecommendedAttractionsSorter
) : BaseViewModel<DistanceSortResult>() {
    /**
     * Holds (enabled flag, last location) and starts as (false, null), so combineLatest in
     * sortAttractions has a location value before any real fix arrives.
     */
    private val locationSubject = BehaviorSubject.createDefault<Pair<Boolean, LatLng?>>(Pair(false, null))
    private val attractionClickSubject = PublishSubject.create<Long>()
    private val busToursCardClickSubject = PublishSubject.create<Boolean>()
    /**
     * Owns the running list pipeline; it is replaced on each sortAttractions call and disposed in
     * onCleared.
     */
    private var sortDisposable: Disposable? = null
    /**
     * The single source of screen state; updateState reads its current value, so it must always
     * hold one, which createDefault gives it from the start.
     */
    private val stateSubject = BehaviorSubject.createDefault(
        AttractionsListState(
            attractions = emptyList(),
            searchQuery = TextFieldValue(""),
            isLocationEnabled = false,
            isSearchEnabled = false
        )
    )

    /**
     * Queries shorter than 3 characters pass the list through unchanged, so "mu" shows everything.
     * With "mus", only Attraction and PinnedAttraction items whose names contain it remain, and
     * every other item type is dropped.
     */
    private val searchFilterTransformer = ObservableTransformer<Pair<List<AttractionListItem>, String>, Pair<List<AttractionListItem>, String>> { upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .map { (list, searchQuery) ->
                if (searchQuery.isEmpty() || searchQuery.length < 3) return@map list to searchQuery
                val filteredList = list.filter { attractionListItem ->
                    when (attractionListItem) {
                        is AttractionListItem.Attraction -> attractionListItem.item.attraction.name.containsNormalized(searchQuery)
                        is AttractionListItem.PinnedAttraction -> attractionListItem.item.attraction.name.containsNormalized(searchQuery)
                        else -> false
                    }
                }
                filteredList to searchQuery
            }
    }

    /**
     * A non-null newLatLng takes precedence over the subject's location, but only in the
     * location-enabled branch; the default branch always uses the subject's latLng.
     */
    fun sortAttractions(newLatLng: LatLng?) {
        val allAttractions = attractionDao.all()
        val currentCityData = cityDao.getCurrentCityData()
        val hubs = hubDao.all()

        // emits search queries only when a new distinct value is emitted after the previous one was emitted for at least 300 milliseconds
        val searchQueries = stateSubject.flatMap { state -> Observable.just(state.searchQuery) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()

        // Emits once all five sources have produced a value, then on any change. The query stream
        // comes from stateSubject, which doOnNext writes back into. distinctUntilChanged stops
        // those writes, whose query is unchanged, from re-running the sort in a loop.
        val combinedObservables = Observable.combineLatest(
            locationSubject,
            allAttractions,
            currentCityData,
            hubs,
            searchQueries
        ) { (_, latLng), list, cityData, hubs, currentSearchQuery ->
            val result = when {
                // The branch is chosen from stateSubject's value when some source emits; the
                // enabled flag inside locationSubject is ignored here.
                stateSubject.value?.isLocationEnabled == true -> {
                    val nearBy = AttractionConverter().getList(
                        distanceSorter.sortByNearestFirst(
                            newLatLng ?: latLng,
                            ArrayList(list),
                        )
                    )
                    // indexOf scans nearBy once per item, so the re-sort below costs time
                    // proportional to the square of the list size.
                    val result = attractionsSorter.getAttractionsList(
                        nearBy.toHashSet(),
                        hubs, newLatLng ?: latLng
                    )
                    // getAttractionsList orders by id; the nearest-first order of nearBy is put back.
                    getAttractionListItems(
                        result.sortedBy { nearBy.indexOf(it.attraction) },
                        cityData.promotion,
                        attractionListDistanceComparator()
                    )
                }
                else -> {
                    // Without location, items go through the same recommended sorter but are then
                    // ordered by the default comparator instead of distance.
                    val result = attractionsSorter.getAttractionsList(
                        list.toHashSet(),
                        hubs, latLng
                    )
                    getAttractionListItems(
                        result.toList(),
                        cityData.promotion,
                        attractionDefaultComparator()
                    )
                }
            }
            // isSearching and noSearchResults below apply only from 3 characters up. Query "ab"
            // leaves both false; "abc" with 4 matches sets isSearching, and with none sets
            // noSearchResults.
            result to currentSearchQuery.text
        }
            .compose(searchFilterTransformer)
            .doOnNext { (list, query) ->
                updateState(
                    attractionListItems = list,
                    isSearching = (query.isNotEmpty() && list.isNotEmpty() && query.length >= 3),
                    noSearchResults = query.isNotEmpty() && list.isEmpty() && query.length >= 3,
                )
            }
            .onErrorResumeNext(Observable.empty())
            .observeOn(AndroidSchedulers.mainThread())
        // Disposing first keeps a single pipeline writing state. Any error ends the stream with no
        // further emissions, so the list stays as it is until this method runs again.
        sortDisposable?.dispose()
        sortDisposable = combinedObservables.subscribe()
    }

    override fun onCleared() {
        sortDisposable?.dispose()
        super.onCleared()
    }

    /**
     * combineLatest waits for both a flag and a location. An error from either publishes (false,
     * null) and ends the stream.
     */
    fun startLocationUpdates(): Disposable {
        return Observable.combineLatest(
            observeLocationEnabled(),
            lastKnownLocation(),
        ) { isEnabled, location ->
            isEnabled to location
        }.subscribe(
            { locationSubject.onNext(it) },
            { locationSubject.onNext(false to null) },
        )
    }

    fun busToursCardSelected(): Observable<Boolean> {
        return busToursCardClickSubject
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Being a BehaviorSubject, new subscribers get the latest state immediately.
     */
    fun getState(): Observable<AttractionsListState> {
        return stateSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only attractionDbId reaches showAttraction subscribers; the name and attractionId go only to
     * tracking.
     */
    fun onAttractionSelect(attractionName: String, attractionId: Long, attractionDbId: Long) {
        trackingHelper.logBundleEvent(
            trackingEvent = TrackingHelper.TrackingEvent.TAPPED_ATTRACTIONS_LIST_CARD,
            TrackingHelper.BundleEvent.ATTRACTION_NAME to attractionName,
            TrackingHelper.BundleEvent.ATTRACTION_ID to attractionId,
        )
        attractionClickSubject.onNext(attractionDbId)
    }

    fun onBusToursCardSelect() {
        busToursCardClickSubject.onNext(true)
    }

    /**
     * Clearing the query on each toggle drops any active search; a null argument keeps the current
     * location flag.
     */
    fun onLocationButtonToggled(isLocationEnabled: Boolean?) {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.TAPPED_ATTRACTIONS_LIST_LOCATION_TOGGLE)
        updateState(
            isLocationEnabled = isLocationEnabled,
            searchQuery = TextFieldValue(""),
        )
    }

    fun onSearchButtonToggled(isSearchEnabled: Boolean) {
        updateState(
            isSearchEnabled = isSearchEnabled,
        )
    }

    fun onSearchInputChange(query: TextFieldValue) {
        updateState(
            searchQuery = query,
        )
    }

    fun showAttraction(): Observable<Long> {
        return attractionClickSubject
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each argument left null keeps the current field, so this method can only set values, never
     * clear one to null.
     */
    private fun updateState(
        attractionListItems: List<AttractionListItem>? = null,
        searchQuery: TextFieldValue? = null,
        isLocationEnabled: Boolean? = null,
        isSearchEnabled: Boolean? = null,
        isSearching: Boolean? = null,
        noSearchResults: Boolean? = null,
    ) {
        val state = stateSubject.value!!
        stateSubject.onNext(
            state.copy(
                attractions = attractionListItems ?: state.attractions,
                searchQuery = searchQuery ?: state.searchQuery,
                isLocationEnabled = isLocationEnabled ?: state.isLocationEnabled,
                isSearchEnabled = isSearchEnabled ?: state.isSearchEnabled,
                isSearching = isSearching ?: state.isSearching,
                noSearchResults = noSearchResults ?: state.noSearchResults,
            )
        )
    }

    /**
     * Replays the stored location first, if there is one, then follows live updates from
     * locationHelper mapped to LatLng.
     */
    private fun lastKnownLocation(): Observable<LatLng> {
        return Observable.create<LatLng> { emitCurrentLocation(it) }
            .concatWith(
                locationHelper
                    .locationUpdates()
                    .map { LatLng(it.latitude, it.longitude) })
    }

    /**
     * With no stored location, nothing is emitted and the stream goes on to locationUpdates().
     */
    private fun emitCurrentLocation(it: ObservableEmitter<LatLng>) {
        val currentLocation = locationSubject.value?.second
        if (locationSubject.hasValue() && currentLocation != null) {
            it.onNext(currentLocation)
            it.onComplete()
        } else {
            it.onComplete()
        }
    }

    /**
     * The first flag comes from locationSubject, which is false until startLocationUpdates
     * publishes. Later values come from locationHelper, and an error there becomes false and ends
     * this stream.
     */
    private fun observeLocationEnabled(): Observable<Boolean> {
        val hasValue = if (locationSubject.hasValue()) locationSubject.value!!.first else true
        return Observable.just(hasValue)
            .concatWith(locationHelper.locationEnabled().onErrorReturnItem(false))
    }
}
