/*
 * Exposes one selected transit hub as RxJava streams for a popup: address, name, description,
 * location, colors, numbers, bus stops and walking-distance status. setSelectedHub loads a hub
 * synchronously from HubDao and pushes it into a BehaviorSubject, and every stream maps from that
 * subject. Nothing is emitted until a hub has been found, and a later subscriber still receives
 * the latest hub. Bus stop times are shown on a 12-hour clock whose time zone comes from the
 * onboarding city, which the constructor reads before any formatting happens.
 */
package com.pridador.bbt.explore.popups;

import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.routes.RouteSummary;
import com.pridador.bbt.util.WalkingDistanceChecker;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeParseException;

public class HubInfoWindowViewModel {

    /**
     * One display row for a stop at the hub. It holds the first and last bus times as formatted
     * text (null when the source time could not be parsed), the frequency as stored, and the color
     * and name taken from the route summary.
     */
    public class BusStop {
        private final String firstBusTime;
        private final String lastBusTime;
        private final String frequency;
        private final int routeColor;
        private final String routeName;

        BusStop(String firstBus, String lastBus, String busFrequency, int color, String routeName) {
            firstBusTime = firstBus;
            lastBusTime = lastBus;
            frequency = busFrequency;
            routeColor = color;
            this.routeName = routeName;
        }

        public String getFirstBus() {
            return firstBusTime;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getLastBus() {
            return lastBusTime;
        }

        /**
         * @return the color of the route
         */
        public int getRouteColor() {
            return routeColor;
        }

        public String getRouteName() {
            return routeName;
        }

    }

    /**
     * Plain coordinate pair. The values are boxed Doubles passed straight from the hub, so either
     * one may be null.
     */
    public class LatLang {

        public final Double latitude;
        public final Double longitude;

        public LatLang(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Formats hours on a 12-hour clock with AM/PM, for example 14:05 becomes 2:05 PM. The
     * constructor replaces its time zone, so the output follows the city's zone rather than the
     * device's.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

    private final HubDao hubDao;

    private final HubHelper hubHelper;

    /**
     * Holds the most recent hub and replays it to each new subscriber. All the public streams
     * derive from it.
     */
    private BehaviorSubject<IHub> hubSubject = BehaviorSubject.create();

    private final RouteHelper routeHelper;

    private final WalkingDistanceChecker walkingDistanceChecker;

    @Inject
    public HubInfoWindowViewModel(HubDao hubDao,
                                  HubHelper hubHelper,
                                  RouteHelper routeHelper,
                                  WalkingDistanceChecker walkingDistanceChecker,
                                  OnboardDao onboardDao) {
        this.hubDao = hubDao;
        this.hubHelper = hubHelper;
        this.routeHelper = routeHelper;
        this.walkingDistanceChecker = walkingDistanceChecker;

        // Blocks the calling thread until the onboard data's city has been read, so building this
        // view model also blocks.
        applyTimeZone(timeFormat, onboardDao.getData()
                                            .map(OnboardData::getCity)
                                            .blockingGet());
    }

    private void applyTimeZone(DateFormat dateFormat, ICity city) {
        dateFormat.setTimeZone(new CityTimeZone(this, city));
    }

    public Observable<String> address() {
        return hubSubject.map(IHub::getAddress);
    }

    public Observable<List<BusStop>> busStops() {
        // A hub whose stop list is null yields an empty list instead of an error.
        return hubSubject.map(hub -> {
            List<IStop> stops = hub.getStops();

            if (stops == null) {
                return new ArrayList<>();
            } else {
                return toBusStops(stops);
            }
        });
    }

    public Observable<List<Integer>> colors() {
        return hubSubject.map(hub -> toIntegerList(hubHelper.getColors(hub)));
    }

    public Observable<String> description() {
        return hubSubject.map(IHub::getDescription);
    }

    public Observable<Boolean> isInWalkingDistance() {
        return hubSubject.map(walkingDistanceChecker::isHubWithinWalkingDistance);
    }

    public Observable<LatLang> location() {
        return hubSubject.map(hub -> new LatLang(hub.getLatitude(), hub.getLongitude()));
    }

    public Observable<String> name() {
        return hubSubject.map(IHub::getName);
    }

    public Observable<List<Integer>> numbers() {
        return hubSubject.map(hubHelper::getHubNumbers);
    }

    /**
     * Looks the hub up synchronously. When the lookup gives null, nothing is emitted and
     * subscribers keep the previous hub. Returns this so calls can be chained.
     */
    public HubInfoWindowViewModel setSelectedHub(long hubId) {
        IHub hub = hubDao.hub(hubId)
                         .blockingGet();

        if (hub != null) {
            hubSubject.onNext(hub);
        }

        return this;
    }

    /**
     * @param input - array of integers to convert
     * @return a {@link List} of Integers from the input int array
     */
    private List<Integer> toIntegerList(int[] input) {
        // Boxes each int in order, for example {3, 7} becomes [3, 7]. Arrays.asList returns a
        // fixed-size list backed by this array.
        Integer[] output = new Integer[input.length];
        int idx = 0;
        for (int num : input) {
            output[idx++] = num;
        }
        return Arrays.asList(output);
    }

    private List<BusStop> toBusStops(List<IStop> stops) {
        List<BusStop> result = new ArrayList<>(stops.size());
        for (IStop stop : stops) {
            RouteSummary routeSummary = routeHelper.getRouteSummary(stop.getRouteId());

            // Stops whose route has no summary are skipped, so the result can hold fewer entries
            // than stops.
            if (routeSummary != null) {
                String firstBus = formatBusTime(stop.getFirstBusTime());
                String lastBus = formatBusTime(stop.getLastBusTime());

                result.add(new BusStop(firstBus, lastBus, stop.getFrequency(),
                                       routeSummary.getColor(), routeSummary.getRouteName()));
            }
        }
        return result;
    }

    private String formatBusTime(String input) {
        try {
            // The input needs a date, a time and an offset. The instant is then shown in the
            // city's zone, so 13:05 at offset +00:00 prints as 2:05 PM in a zone one hour ahead.
            // Text that cannot be parsed returns null.
            OffsetDateTime offset = OffsetDateTime.parse(input);
            Instant startInsant = offset.toInstant();
            Date startDate = new Date(startInsant.toEpochMilli());

            return timeFormat.format(startDate);
        }
        catch (DateTimeParseException e) {
            return null;
        }
    }

}
