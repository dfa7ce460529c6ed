/*
 * Turns attraction data into AttractionItem objects, each paired with its nearest bus stop hub.
 * Attractions with out-of-range coordinates are dropped first. Each remaining one is matched to a
 * hub through HubDistanceSorter, and HubHelper supplies that hub's stop number and colours.
 * UserWithinCityChecker measures distances in metres, which are converted to miles.
 * getAttractionsList returns an id-ordered set, getNearestAttractions a distance-sorted list
 * limited to 50 km from the user, and getNearestStopToAttraction describes the stop for one
 * position.
 */
package com.pridador.bbt.util;

import com.pridador.bbt.distance.model.LatLngItem;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.helpers.AttractionDistanceComparator;
import com.pridador.bbt.helpers.AttractionsIdComparator;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.home.AttractionItem;
import com.pridador.bbt.home.NearestBusStop;
import com.pridador.bbt.hub.HubDistance;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RecommendedAttractionsSorter {



    private OnboardDao onboardDao;
    private UserWithinCityChecker userWithinCityChecker;
    private HubDistanceSorter hubDistanceSorter;
    private HubHelper hubHelper;
    private BitMapTools bitMapTools;

    @Inject
    public RecommendedAttractionsSorter(OnboardDao onboardDao, HubDistanceSorter hubDistanceSorter,
                                        HubHelper hubHelper, BitMapTools bitMapTools, UserWithinCityChecker userWithinCityChecker) {
        this.onboardDao = onboardDao;
        this.userWithinCityChecker = userWithinCityChecker;
        this.hubDistanceSorter = hubDistanceSorter;
        this.hubHelper = hubHelper;
        this.bitMapTools = bitMapTools;
    }


    /**
     * Distance in miles between the two points; 0 when the second point is null or no checker was
     * injected.
     */
    private double distanceInMiles(LatLng userLocation, @Nullable LatLng location) {
        if (userWithinCityChecker!=null && location!=null) {
            Float distanceInMeters = userWithinCityChecker.getDistanceFromCoords(location, userLocation);
            return DistanceUtils.INSTANCE.convertMetresToMiles(distanceInMeters);
        }
        return 0;
    }

    private void removeInvalidAttractions(List<IAttraction> attractions) {
        Iterator<IAttraction> attractionsIterator = attractions.iterator();
        while(attractionsIterator.hasNext()) {
            LatLngItem attraction = attractionsIterator.next();
            // Only the lower bounds are checked; for example, latitude -91 or longitude -181
            // removes the entry.
            if (attraction.getLongitude()<-180 || attraction.getLatitude()<-90) {
                attractionsIterator.remove();
            }
        }
    }

    public Set<AttractionItem> getAttractionsList(Set<IAttraction> attractions,
                                                  List<IHub> hubsList, @Nullable LatLng userLocation) {
        Set<AttractionItem> attractionsList = new HashSet<>();
        // Working on a copy keeps the caller's set unchanged while invalid entries are removed.
        List<IAttraction> tempAttractionsList = new ArrayList<>(attractions);
        if (!tempAttractionsList.isEmpty()) {
            removeInvalidAttractions(tempAttractionsList);
            for (IAttraction attraction : tempAttractionsList) {
                LatLng attractionPosition = new LatLng(attraction.getLatitude(),
                        attraction.getLongitude());
                attractionsList.add(new AttractionItem(attraction,
                        getBusStopForRecommendedAttraction(hubsList, attractionPosition, userLocation)));
            }
        }

        // The TreeSet orders and deduplicates by AttractionsIdComparator, so items it reports as
        // equal collapse to one even if the HashSet kept both; empty input returns an empty set.
        Set<AttractionItem> modifiableSet = new TreeSet<>(new AttractionsIdComparator());
        modifiableSet.addAll(attractionsList);

        return modifiableSet;
    }

    /**
     * Always returns a NearestBusStop, even when no hub is found; the distance stored runs from
     * the attraction to the user, not to the hub.
     */
    public NearestBusStop getBusStopForRecommendedAttraction(List<IHub> hubsList, LatLng attractionPosition, @Nullable LatLng userLocation) {
        NearestBusStop nearestBusStop = null;
        IHub nearestHub = null;
        Integer overviewStopNumber = 0;
        List<Integer> color = new ArrayList<>();
        String hubName = "";
        double distance = 0;

        if (attractionPosition != null) {
            nearestHub = hubDistanceSorter.getNearestHubForLocation(hubsList, attractionPosition);
        }

        if (nearestHub != null) {
            overviewStopNumber = hubHelper.getHubNumber(nearestHub);
            color = hubHelper.getColors(nearestHub);
            hubName = nearestHub.getName();
            // Gives 0 when userLocation is null, so a missing location shows as zero miles.
            distance = distanceInMiles(attractionPosition, userLocation);
        }

            // Without a hub, this carries a null hub, stop number 0, no colours and an empty name.
            // -1 fills the walking-time slot, and the HubDistance distance is always 0.0.
            nearestBusStop = new NearestBusStop(
                    new HubDistance(attractionPosition, nearestHub, 0.0),
                    overviewStopNumber,
                    color,
                    -1,
                    (float) distance,
                    hubName);


        return nearestBusStop;
    }

    /**
     * Removes invalid entries from the caller's list and sorts it in place, so the list passed in
     * is changed; userLocation must not be null.
     */
    public List<AttractionItem> getNearestAttractions(List<IAttraction> attractionsList,
                                                      List<IHub> hubsList, LatLng userLocation) {
        List<AttractionItem> attractionItems = new ArrayList<>();

        removeInvalidAttractions(attractionsList);

        Collections.sort(attractionsList,
                new AttractionDistanceComparator(new LatLng(userLocation.latitude, userLocation.longitude)));


        for (IAttraction attraction : attractionsList) {
            LatLng attractionPosition = new LatLng(attraction.getLatitude(), attraction.getLongitude());


            float distanceInMetres = userWithinCityChecker.getDistanceFromCoords(userLocation,
                    attractionPosition);
            // 50000 metres is 50 km: an attraction 49,999 m away is kept and one at 50,000 m is
            // not. Kept items keep the comparator's order.
            if (distanceInMetres < 50000.0) {
                NearestBusStop nearestBusStop = getBusStopForRecommendedAttraction(hubsList, attractionPosition, userLocation);
                attractionItems.add(new AttractionItem(attraction, nearestBusStop));
            }
        }
        return attractionItems;
    }

    /**
     * Unlike getBusStopForRecommendedAttraction, this fills in a walking time and measures the
     * distance from the attraction to the hub itself.
     */
    public NearestBusStop getNearestStopToAttraction(List<IHub> hubsList, LatLng attractionPosition) {
        NearestBusStop nearestBusStop = null;
        IHub nearestHub = null;
        Integer overviewStopNumber = 0;
        double distance = 0;
        int walkingTime = 0;
        String hubName = "";
        List<Integer> colors = new ArrayList<>();

        if (attractionPosition != null) {

            // The walking time comes from a separate lookup, using the same hub list and position,
            // from the one that chooses the hub below.
            walkingTime = hubDistanceSorter.getNearestHubDistanceForAttraction(hubsList,
                    attractionPosition).getWalkingTimeInMins();

            nearestHub = hubDistanceSorter.getNearestHubForLocation(hubsList, attractionPosition);
        }
        // With a null position or no hub, the defaults remain: stop 0, no colours, an empty name
        // and distance 0, plus walking time 0 when the position is null.
        if (nearestHub!=null) {
            overviewStopNumber = hubHelper.getHubNumber(nearestHub);
            colors = hubHelper.getColors(nearestHub);
            hubName = nearestHub.getName();
            distance = distanceInMiles(attractionPosition, nearestHub.getLatLng());
        }
        nearestBusStop = new NearestBusStop(new HubDistance(attractionPosition, nearestHub,
                0.0), overviewStopNumber, colors, walkingTime, (float)distance, hubName);

        return nearestBusStop;
    }
}
