/*
 * Implements MapUpdater by delegating to five managers, each owning one layer on the map: routes,
 * attractions, hubs, buses and directions. Nothing city-specific is drawn until setGoogleMap runs.
 * That call hands the map to every manager, stacks the layers by z-index, and loads the city's
 * routes, attractions and hubs from the onboard store. clearData clears each layer and sets the
 * manager fields to null, so any calls that delegate to a manager have to come before it.
 */
package com.pridador.bbt.explore.map;

import com.pridador.bbt.bus.BusMarkerManager;
import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.explore.map.marker.AttractionMarkerManager;
import com.pridador.bbt.explore.map.marker.DirectionsManager;
import com.pridador.bbt.explore.map.marker.HubMarkerManager;
import com.pridador.bbt.explore.map.marker.RouteManager;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.model.directions.Directions;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.RouteSummary;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public class MapUpdaterImpl implements MapUpdater {

  private DirectionsManager directionsManager;
  private RouteManager routeManager;
  private HubMarkerManager hubMarkerManager;
  private BusMarkerManager busMarkerManager;
  private AttractionMarkerManager attractionMarkerManager;
  /**
   * Starts true, so the first setLargeIconMode(true) is a no-op, and the city overlays are first
   * drawn with large icons.
   */
  private boolean largeIconMode = true;
  private final OnboardDao onboardDao;

  public MapUpdaterImpl(OnboardDao onboardDao, DirectionsManager directionsManager, RouteManager routeManager,
      BusMarkerManager busMarkerManager,
      HubMarkerManager hubMarkerManager,
      AttractionMarkerManager attractionMarkerManager) {
    this.onboardDao = onboardDao;
    this.directionsManager = directionsManager;
    this.routeManager = routeManager;
    this.busMarkerManager = busMarkerManager;
    this.hubMarkerManager = hubMarkerManager;
    this.attractionMarkerManager = attractionMarkerManager;
  }

  @Override
  public void setLargeIconMode(boolean largeIconMode) {
    // Markers are redrawn only when the mode actually flips. Repeating the same value costs
    // nothing, and routes and buses are never touched.
    if (largeIconMode != this.largeIconMode) {
      this.largeIconMode = largeIconMode;
      attractionMarkerManager.updateMarkers(this.largeIconMode);
      hubMarkerManager.updateMarkers(this.largeIconMode);
    }
  }

  @Override
  public void newBusPositions(List<BusPosition> busPositions) {
    busMarkerManager.add(busPositions);
  }

  @Override
  public void clearData() {
    // Each manager removes its own drawings before its reference is dropped.
    if (busMarkerManager != null) {
      busMarkerManager.clear();
    }
    if (hubMarkerManager != null) {
      hubMarkerManager.clear();
    }
    hubMarkerManager = null;
    if (attractionMarkerManager != null) {
      attractionMarkerManager.clear();
    }
    attractionMarkerManager = null;
    if (routeManager != null) {
      routeManager.clear();
    }
    routeManager = null;
    if (directionsManager != null) {
      directionsManager.clear();
    }
    directionsManager = null;
    routeManager = null;
    busMarkerManager.clearBusUpdate();
    busMarkerManager = null;
  }

  @Override
  public void drawDirections(final Directions directions) {
    directionsManager.add(directions);
  }

  @Override
  public void undrawDirections() {
    directionsManager.undraw();
  }

  @Override
  public void setGoogleMap(final GoogleMap map) {
    busMarkerManager.setGoogleMap(map);
    hubMarkerManager.setGoogleMap(map);
    attractionMarkerManager.setGoogleMap(map);
    routeManager.setGoogleMap(map);
    directionsManager.setGoogleMap(map);
    // Fixed stacking order, lowest first: routes 0.1, attractions 0.2, hubs 0.3, buses 0.4 and
    // directions 0.5. As a result, a directions line is drawn over a bus marker, and every marker
    // is drawn over the route lines.
    routeManager.setZIndex(0.1f);
    attractionMarkerManager.setZIndex(0.2f);
    hubMarkerManager.setZIndex(0.3f);
    busMarkerManager.setZIndex(0.4f);
    directionsManager.setZIndex(0.5f);
    // The city overlays are loaded only after every manager has received the map.
    addCityOverlays();
  }

  private void addCityOverlays() {
    // Each of these three lines makes a separate read of the onboard data, and blockingGet holds
    // the calling thread until that read returns.
    routeManager.addRoutes(onboardDao.getData().map(onboardData -> onboardData.getCity().getRoutes()).blockingGet());
    attractionMarkerManager.addAttractions(onboardDao.getData().map(onboardData -> onboardData.getCity().getAttractions()).blockingGet(), largeIconMode);
    hubMarkerManager.addHubs(onboardDao.getData().map(onboardData -> onboardData.getCity().getHubs()).blockingGet(), largeIconMode);
  }

  /**
   * Not part of MapUpdater, so callers need the concrete type. The same button id and state go to
   * routes and buses so the two layers stay in step. Nothing happens once clearData has set the
   * route manager to null.
   */
  public void filterSelection(Integer buttonId, boolean isSelected) {
    if (routeManager != null) {
      routeManager.setFilter(buttonId, isSelected);
      if (busMarkerManager != null) {
        busMarkerManager.setFilter(buttonId, isSelected);
      }
    }
  }

  @Override
  public Marker getAttractionMarker(Long attractionId) {
    return attractionMarkerManager.getMarker(attractionId);
  }

  @Override
  public Marker getHubMarker(Long hubIdLong) {
    return hubMarkerManager.getMarker(hubIdLong);
  }

  @Override
  public IHub getHub(Long hubIdLong) {
    return hubMarkerManager.getHub(hubIdLong);
  }

  @Override
  public List<RouteSummary> getRouteSummaries() {
    // Reads the city again on every call and blocks the caller until it is available.
    return routeManager.getRouteSummaries(onboardDao.getData().map(OnboardData::getCity).blockingGet());
  }
}
