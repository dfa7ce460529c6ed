/*
 * Builds, for each route, the list of HubAttraction entries behind the route screens. Hubs are
 * grouped by the route ids of their stops and ordered per route with HubOrderComparator. Each hub
 * then gets its stop number on that route, colours taken from its stops with that route's stop
 * first, its distance from the device, and up to five nearest attractions that have an image.
 * Attractions are read once in the constructor and shared by every later call.
 * getHubAttractionsMap is the entry point, and clear drops the two helpers.
 */
package com.pridador.bbt.routes.viewholder;

import android.location.Location;

import com.pridador.bbt.distance.DistanceLatLng;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.distance.model.LatLngItem;
import com.pridador.bbt.helpers.HubOrderComparator;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.IStop;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.HubAttraction;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HubProcessor {

  /**
   * City attractions from the onboard data; only the constructor assigns this, so later data
   * changes are not seen here.
   */
  private List<IAttraction> attractions;
  private DistanceSorter distanceSorter;
  private HubHelper hubHelper;

  public HubProcessor(HubHelper hubHelper, DistanceSorter distanceSorter, OnboardDao onboardDao) {
    this.hubHelper = hubHelper;
    this.distanceSorter = distanceSorter;
    // Blocks the calling thread until the onboard stream emits its first item. An error or an
    // empty stream both give an empty list, so no hub gets attractions.
    attractions = onboardDao.getData().map(dataModel -> dataModel.getCity().getAttractions())
        .onErrorReturnItem(new ArrayList<>())
        .blockingFirst(Collections.emptyList());
  }

  public void init() {
  }

  /**
   * Turns one route's hubs, already in stop order, into HubAttraction entries in the same order;
   * routeId picks both the stop number and which stop leads the colours.
   */
  private List<HubAttraction> buildHubAttractions(int routeId, Location deviceLocation, List<IHub> hubs) {
    List<HubAttraction> hubAttractions = new ArrayList<>();
    for (IHub hub : hubs) {
      HubAttraction hubAttraction = new HubAttraction(hub);
      int hubNumber = getHubNumber(hub, routeId);
      hubAttraction.setHubNumber(hubNumber);
      // Swaps this route's stop to index 0 before colours are taken; the swap acts on the list
      // that hub.getStops() returns.
      List<IStop> prioritizedStop = prioritizeStopForRoute(routeId, hub);
      hubAttraction.setColors(hubHelper.getColors(prioritizedStop));
      populateHubAttraction(deviceLocation, hubAttraction);
      hubAttractions.add(hubAttraction);
    }
    return hubAttractions;
  }

  /**
   * Keeps each attraction whose proximate hub ids include hubId, comparing int values rather than
   * Integer references. An attraction listing the same hub twice is added twice.
   */
  private List<LatLngItem> getAttractionsForHub(Integer hubId) {
    List<LatLngItem> filteredList = new ArrayList<>();
    for (IAttraction attraction : attractions) {
      for (Integer attractionHubId : attraction.getProximateHubs()) {
        if (attractionHubId.intValue() == hubId.intValue()) {
          filteredList.add(attraction);
        }
      }
    }
    return filteredList;
  }

  /**
   * Uses the number of the hub's stop on routeId, else the first stop's number, else 0 for a hub
   * with no stops. Example: stops on route 3 (number 12) and route 5 (number 4) give 4 for route 5
   * and 12 for route 7.
   */
  private int getHubNumber(IHub hub, int routeId) {
    if (hub.getName().contains("MBS Convention Centre")) {
      System.out.println(0);
    }
    for (IStop stop : hub.getStops()) {
      if (stop.getRouteId() == routeId) {
        return stop.getNumber();
      }
    }
    if (!hub.getStops().isEmpty()) {
      return hub.getStops().get(0).getNumber();
    }
    return 0;
  }

  /**
   * A hub with stops on two routes lands under both keys, and a hub with two stops on one route
   * appears twice in that route's list.
   */
  private HashMap<Integer, List<IHub>> groupHubsByRoute(List<IHub> hubs) {
    HashMap<Integer, List<IHub>> map = new HashMap<>();
    for (IHub hub : hubs) {
      //grab only the route id from each stop for distinct collection of routes.
      for (IStop stop : hub.getStops()) {
        Integer routeId = stop.getRouteId();
        List<IHub> hubsList = map.get(routeId);
        if (hubsList == null) {
          hubsList = new ArrayList<>();
          map.put(routeId, hubsList);
        }
        hubsList.add(hub);
      }
    }
    //now need to sort each route by stop order.
    for (Map.Entry<Integer, List<IHub>> entry : map.entrySet()) {
      // A new comparator is built per entry because the comparator is given the route id.
      HubOrderComparator comparator = new HubOrderComparator(entry.getKey());
      Collections.sort(entry.getValue(), comparator);
    }
    return map;
  }

  /**
   * Finds the first stop on routeId and swaps it to index 0. With no match the index stays 0 and
   * the swap changes nothing. Example: stops on routes [2, 5, 7] with routeId 7 become [7, 5, 2].
   */
  private List<IStop> prioritizeStopForRoute(int routeId, IHub hub) {
    List<IStop> stops = hub.getStops();
    if (stops.size() > 0) {
      int indexOfDesiredRoute = 0;
      for (int i = 0; i < stops.size(); i++) {
        if (stops.get(i).getRouteId() == routeId) {
          indexOfDesiredRoute = i;
          break;
        }
      }
      Collections.swap(stops, 0, indexOfDesiredRoute);
    }
    return stops;
  }

  private void populateHubAttraction(Location deviceLocation, HubAttraction hubAttraction) {
    IHub hub = hubAttraction.getHub();
    LatLng hubLatLng = new LatLng(hub.getLatitude(), hub.getLongitude());
    List<LatLngItem> attractionsForHub = getAttractionsForHub(hub.getId());
    // Attractions near this hub, nearest to the hub first, not nearest to the device.
    List<DistanceLatLng> sortedList = distanceSorter.sortByNearestFirst(hubLatLng, attractionsForHub);
    if (deviceLocation == null) {
      // Without a device location, a fixed 500000 is stored as the walking distance.
      hubAttraction.setHubWalkingDistance(500000);
    } else {
      // Straight great-circle distance in metres from SphericalUtil, not a path along streets.
      double distance = SphericalUtil
          .computeDistanceBetween(new LatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude())
              , new LatLng(hub.getLatitude(), hub.getLongitude()));
      hubAttraction.setHubWalkingDistance(distance);
    }
    // Keeps at most five attractions, skipping those with an empty image URL. With seven sorted
    // items where only the second lacks an image, items 1, 3, 4, 5 and 6 are kept.
    int count = 0;
    List<IAttraction> nearestAttractions = new ArrayList<>();
    for (DistanceLatLng sortedItem : sortedList) {
      if (count >= 5) {
        break;
      }
      // The cast holds because getAttractionsForHub adds only IAttraction items.
      if (!((IAttraction) sortedItem.getItem()).getImageUrl().isEmpty()) {
        // only attractions with an image.
        nearestAttractions.add((IAttraction) sortedItem.getItem());
        count++;
      }
    }
    hubAttraction.setNearestList(nearestAttractions);
  }

  /**
   * Once these fields are null, building hub attractions cannot work, because colours and sorting
   * call through them.
   */
  public void clear() {
    distanceSorter = null;
    hubHelper = null;
  }

  /**
   * Returns a new map from route id to that route's hub attractions; an empty hub list gives an
   * empty map.
   */
  public Map<Integer, List<HubAttraction>> getHubAttractionsMap(Location deviceLocation, List<IHub> hubs) {
    //organize hubs by route.
    HashMap<Integer, List<IHub>> groupedHubs = groupHubsByRoute(hubs);
    Iterator<Integer> iterator1 = groupedHubs.keySet().iterator();
    Map<Integer, List<HubAttraction>> map = new HashMap<>();
    while (iterator1.hasNext()) {
      //build all the hub attractions for each route.
      Integer routeId = iterator1.next();
      List<HubAttraction> hubAttractions = buildHubAttractions(routeId.intValue(), deviceLocation,
          groupedHubs.get(routeId));
      map.put(routeId, hubAttractions);

      Timber.d("Create hub attractions for route %d size %d", routeId, hubAttractions.size());
    }
    return map;
  }


}
