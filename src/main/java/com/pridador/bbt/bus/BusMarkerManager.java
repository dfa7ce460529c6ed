/*
 * Keeps one map marker per bus id and moves it as positions arrive. add looks up each position's
 * route colour, then either moves the existing marker or creates a new one once setGoogleMap has
 * supplied a map. Each marker's tag holds a TSBusPosition with the last position seen; the next
 * update compares against it, and setFilter reads route ids from it. A listener registered for one
 * bus id is told about each update of that bus.
 */
package com.pridador.bbt.bus;

import com.pridador.bbt.bus.model.BusIcon;
import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.bus.model.TSBusPosition;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;
import com.pridador.bbt.routes.RouteHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * Manages the bus map markers
 * - create
 * - update position
 */
public class BusMarkerManager {

  /**
   * Markers keyed by bus id; every marker here carries a TSBusPosition tag, which setFilter and
   * updateMarker cast to without checking.
   */
  private Map<Integer, Marker> markers;
  private BusUpdateListener listener;
  /**
   * Bus id whose updates go to listener; null until set, and -1 after clearBusUpdate.
   */
  private Integer updateBusId;
  private float zIndex = 0;
  private GoogleMap map;
  private MarkerIconHelper iconHelper;
  private RouteHelper routeHelper;
  public BusMarkerManager(MarkerIconHelper iconHelper, RouteHelper routeHelper) {
    this.markers = new HashMap<>();
    this.iconHelper = iconHelper;
    this.routeHelper = routeHelper;
  }

  /**
   * @param position latest bus position
   */
  private void addOrUpdateMarker(BusPosition position, int routeColour) {
    if (markers.containsKey(position.getId())) {
      updateMarker(position);
      // Replaces the tag only after updateMarker has compared against the old one, so the next
      // update compares with this position and its timestamp starts again.
      markers.get(position.getId()).setTag(new TSBusPosition(position, routeColour));
    } else {
      createMarker(position, routeColour);
    }
  }

  private void createMarker(BusPosition position, int routeColour) {
    // With no map the position is dropped rather than stored, so the marker is only created by a
    // later add after setGoogleMap.
    if (map == null) return;

    Timber.d("Creating marker for bus %d lat %2$.2f long %3$.2f", position.getId(),
        position.getLatitude(), position.getLongitude());
    LatLng location = new LatLng(position.getLatitude(), position.getLongitude());

    MarkerOptions markerOptions =
        iconHelper.getBitMapIconMarkerOptions(location, getBusIcon(position), routeColour);

    markerOptions.zIndex(zIndex);
    Marker bus = map.addMarker(markerOptions);
    bus.setTag(new TSBusPosition(position, routeColour));
    markers.put(position.getId(), bus);
  }

  /**
   * Synchronized, so two concurrent add calls cannot both see a new id as missing and create two
   * markers for it.
   */
  public synchronized void add(List<BusPosition> locations) {
    Timber.d("Rx %d bus positions", locations.size());
    for (BusPosition location : locations) {
      int routeColour = routeHelper.getRouteColour(location.getRouteId());
      addOrUpdateMarker(location, routeColour);
    }
  }

  public void clear() {
    map = null;
    iconHelper = null;
    markers.clear();
    routeHelper = null;
  }

  public void clearBusUpdate() {
    this.updateBusId = -1;
    this.listener = null;
  }

  public void setBusUpdateListener(Integer busNumber, BusUpdateListener listener) {
    this.updateBusId = busNumber;
    this.listener = listener;
  }

  /**
   * Affects only markers that already exist; Objects.equals makes a null routeId match only buses
   * whose route id is also null.
   */
  public void setFilter(Integer routeId, boolean visible) {

    for (Marker marker : markers.values()) {
      TSBusPosition tag = (TSBusPosition) marker.getTag();
      BusPosition busPosition = tag.getBusPosition();

      if (Objects.equals(busPosition.getRouteId(), routeId)) {
        marker.setVisible(visible);
      }
    }
  }

  public void setGoogleMap(GoogleMap map) {
    this.map = map;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
    for (Marker m : markers.values()) {
      m.setZIndex(zIndex);
    }
  }

  private BusIcon getBusIcon(BusPosition position) {
    // if you have liveguide then you are a conductor

    if (position.getLiveguide()) {
      return BusIcon.CONDUCTOR;
    }
    return BusIcon.BUS;
  }

  /**
   * Exact equality of both coordinates, so any change, however small, counts as a move.
   */
  private boolean isSamePosition(BusPosition p1, BusPosition p2) {
    return p1.getLatitude() == p2.getLatitude() && p1.getLongitude() == p2.getLongitude();
  }

  private void updateMarker(BusPosition position) {
    Marker marker = markers.get(position.getId());

    TSBusPosition existingBus = (TSBusPosition) marker.getTag();

    // The tag still holds the previous position here, because addOrUpdateMarker replaces it only
    // after this method returns.
    if (isSamePosition(existingBus.getBusPosition(), position)) {

      // we would get here if a bus has been idling
      Timber.d("Bus  %d has not moved", position.getId());
    } else {
      marker.setPosition(new LatLng(position.getLatitude(), position.getLongitude()));
    }
    existingBus.updateTS();

    if (Objects.equals(updateBusId, position.getId())) {
      if (listener != null) {
        Timber.d("Bus update for %d", updateBusId);
        // Passes the marker's current position, which is unchanged when the bus has not moved.
        listener.busUpdated(updateBusId, marker.getPosition(), position.getCaption());
      }
    }
  }
}
