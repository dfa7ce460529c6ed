/*
 * Turns the current city from CityDao into map-ready lists of hubs, hub details, routes and
 * attractions, each as an Observable derived from one shared city stream. Every derived stream
 * maps the same replayed city object, so subscribers don't each start their own DAO query. Route
 * colours are checked against a hex pattern, and routes or hub stops whose route colour fails it
 * are dropped. withHubDetails lets a caller feed in Hub values and get back HubDetails built from
 * the most recent city.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction
import com.pridador.bbt.map.dto.Hub
import com.pridador.bbt.map.dto.HubDetails
import com.pridador.bbt.map.dto.Location
import com.pridador.bbt.map.dto.Route
import com.pridador.bbt.map.dto.Stop
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.util.asOptional
import com.pridador.bbt.util.filterEmpty
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CityDataProvider constructor(private val cityDao: CityDao) {

    /**
     * Accepts "#" followed by exactly six or three hex digits, such as "#1A2B3C" or "#abc";
     * "1A2B3C" without the hash or "#1234" fails.
     */
    private val colourHexPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$".toRegex()

    /**
     * distinctUntilChanged skips a city equal to the previous one, and replay(1).refCount() shares
     * one upstream subscription while anyone is subscribed and hands late subscribers the last
     * city.
     */
    val city: Observable<ICity> = cityDao.getCurrentCity()
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Hubs without stops are skipped, which keeps stops.first() below from throwing. Colours
     * follow stop order; a stop whose route is missing maps to "", which the pattern removes, so a
     * hub with three stops and one unknown route gets two colours.
     */
    val hubs: Observable<List<Hub>> = city
            .map { city ->
                city.hubs
                        .filter { it.stops.isNotEmpty() }
                        .map { hub ->
                            val colours = hub.stops
                                    .sortedBy { it.order }
                                    .map { city.routes.firstOrNull { r -> r.id == it.routeId }?.colourHex ?: "" }
                                    .filter { it.matches(colourHexPattern) }
                            Hub(
                                hub.id,
                                hub.dbId,
                                hub.name,
                                hub.stops.first().number,
                                colours,
                                Location(
                                    latitude = hub.latitude,
                                    longitude = hub.longitude
                                ),
                                true
                            )
                        }
            }


    /**
     * Unlike hubs, this keeps hubs with no stops; their details get number 0 and an empty stop
     * list.
     */
    val hubDetails: Observable<List<HubDetails>> = city
            .map { city ->
                city.hubs
                        .map { hub -> buildHubDetails(hub, city) }
            }

    val routes: Observable<List<Route>> = city
            .map {
                it.routes
                        .sortedBy { it.order }
                        .map {
                            // Each direction pair's first value becomes the marker location and
                            // its second value is converted to a Float orientation. Sorting
                            // happens before the colour filter, so surviving routes keep their
                            // relative order.
                            Route(
                                dbId = it.dbId,
                                routeId = it.id,
                                name = it.identifier,
                                color = it.colourHex,
                                locations = it.routePolyLine,
                                directionMarker = it.routeDirections.map { p ->
                                    Route.DirectionMarker(
                                        location = p.first,
                                        orientation = p.second.toFloat()
                                    )
                                },
                                order = it.order,
                                isVisible = true
                            )
                        }
                        .filter { it.color.matches(colourHexPattern) }
            }

    val attractions: Observable<List<Attraction>> = city
            .map { city ->
                city.attractions
                        .map {
                            Attraction(
                                dbId = it.dbId,
                                title = it.name,
                                description = buildDescription(it),
                                icon = "",
                                image = it.imageUrl,
                                location = Location(
                                    latitude = it.latitude,
                                    longitude = it.longitude
                                ),
                                type = it.categoryDefault,
                                isBuyNow = it.isBuyNow
                            )
                        }
            }

    /**
     * The overview gets a trailing newline only when it is not blank, then each fact is appended
     * as a bullet line followed by a blank line. For overview "Old town" and facts A and B the
     * result is "Old town\n• A\n\n• B\n\n"; a blank overview with no facts is returned unchanged.
     */
    private fun buildDescription(attraction: IAttraction): String {
        val facts = attraction.facts

        var description = if (attraction.overview.isNotBlank()) attraction.overview + "\n" else attraction.overview
        facts.forEach {
            description += "\u2022 ${it}\n\n"
        }
        return description
    }

    /**
     * withLatestFrom drops hubs that arrive before city has emitted. A hub whose dbId is not in
     * the latest city yields an empty Optional that filterEmpty removes, so the output can have
     * fewer items than the input.
     */
    val withHubDetails = ObservableTransformer<Hub, HubDetails> { sourceHubs: Observable<Hub> ->
        sourceHubs
                .withLatestFrom(city, BiFunction { hub: Hub, city: ICity -> hub to city })
                .map { (hub: Hub, city: ICity) ->
                    city.hubs.find { it.dbId == hub.dbId }?.let {
                        buildHubDetails(it, city)
                    }.asOptional()
                }
                .filterEmpty()
    }

    /**
     * The number comes from the first stop after route filtering and sorting, falling back to 0.
     * isClosed checks all of the hub's stops, including those dropped for an invalid route colour.
     */
    private fun buildHubDetails(hub: IHub, city: ICity): HubDetails {
        val hubStops: List<Stop> = buildHubStops(city, hub)

        return HubDetails(
            dbId = hub.dbId,
            id = hub.id.toLong(),
            number = hubStops.firstOrNull()?.number ?: 0,
            title = hub.name,
            subTitle = hub.description,
            attractions = getNearestAttractions(hub, city.attractions),
            location = hub.latLng,
            stops = hubStops,
            cityId = city.cityId,
            isClosed = hub.stops.any { it -> it.currentlyClosed },
            imageUrl = hub.imageUrl,
            address = hub.address
        )
    }

    /**
     * Sorts all attractions by spherical distance from the hub and keeps the five nearest, or all
     * of them if the city has fewer than five.
     */
    private fun getNearestAttractions(hub: IHub, attractions: List<IAttraction>): List<Attraction> = attractions
            .sortedBy {
                SphericalUtil.computeDistanceBetween(it.latLng, hub.latLng)
            }
            .take(5)
            .map {
                Attraction(
                    dbId = it.dbId,
                    title = it.name,
                    description = buildDescription(it),
                    icon = "",
                    image = it.imageUrl,
                    location = Location(
                        latitude = it.latitude,
                        longitude = it.longitude
                    ),
                    type = it.categoryDefault,
                    isBuyNow = it.isBuyNow
                )
            }

    /**
     * Stops are kept only when their route has a valid colour, then ordered by that route's order
     * value.
     */
    private fun buildHubStops(city: ICity, hub: IHub): List<Stop> {
        val routes = city.routes.filter { r -> r.colourHex.matches(colourHexPattern) }

        return hub.stops
                .filter { s -> s.routeId in routes.map { it.id } }
                .sortedBy { s -> city.routes.firstOrNull { r -> r.id == s.routeId }?.order ?: Int.MAX_VALUE }
                .map {
                    // The filter above kept only stops whose routeId belongs to a city route, so
                    // this lookup finds a route.
                    val route = city.routes.firstOrNull { r -> r.id == it.routeId }!!
                    // A new formatter is built for each stop; "h:mm a" renders times such as "9:05
                    // AM".
                    val dateFormat = createCityDateFormat(city, "h:mm a")
                    val firstBusTime = formatTime(dateFormat, it.firstBusTime)
                    val lastBusTime = formatTime(dateFormat, it.lastBusTime)

                    Stop(
                        id = it.id.toLong(),
                        number = it.number,
                        title = "${route.identifier} Line",
                        frequency = it.frequency.capitalize(),
                        firstBus = firstBusTime,
                        lastBus = lastBusTime,
                        nextBuses = emptyList(),
                        color = route.colourHex
                    )
                }
    }

    /**
     * Parses an ISO offset timestamp, converts it to epoch milliseconds and formats it in the
     * formatter's zone; a string that fails to parse yields "-".
     */
    private fun formatTime(timeFormat: DateFormat, date: String): String {
        return try {
            timeFormat.format(Date(OffsetDateTime.parse(date).toInstant().toEpochMilli()))
        } catch (e: DateTimeParseException) {
            "-"
        }
    }

    /**
     * Builds a zone from city.timeOffset, given in seconds and multiplied by 1000 for
     * milliseconds. For example, 3600 gives 3,600,000 ms, so a time of 08:05 at UTC formats as
     * "9:05 AM".
     */
    private fun createCityDateFormat(city: ICity, dateFormat: String): DateFormat {
        val dateFormat1 = SimpleDateFormat(dateFormat)
        // Fixed offset from the city's time offset in seconds, without daylight saving
        dateFormat1.timeZone = object : TimeZone() {
            // Ignoring setRawOffset keeps the zone fixed at the city's offset.
            override fun setRawOffset(offsetMillis: Int) {}

            override fun useDaylightTime(): Boolean = false

            override fun inDaylightTime(date: Date) = false

            override fun getRawOffset() = city.timeOffset * 1000

            override fun getOffset(era: Int, year: Int, month: Int, day: Int, dayOfWeek: Int, milliseconds: Int) = city.timeOffset * 1000
        }
        return dateFormat1
    }
}
