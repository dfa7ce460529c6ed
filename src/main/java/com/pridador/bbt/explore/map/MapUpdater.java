/*
 * Declares what the explore map's updater offers. Callers can attach a GoogleMap, feed live bus
 * positions, draw and remove directions, switch the icon size, and clear everything. They can also
 * look up attraction markers, hub markers, hub data and route summaries.
 */
package com.pridador.bbt.explore.map;

import com.pridador.bbt.bus.model.BusPosition;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.model.directions.Directions;
import com.pridador.bbt.routes.RouteSummary;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public interface MapUpdater {

  void setLargeIconMode(boolean largeIcon);

  void setGoogleMap(GoogleMap map);

  void newBusPositions(List<BusPosition> busPositions);

  void clearData();

  void drawDirections(Directions directions);

  void undrawDirections();

  /**
   * Looks up the marker drawn for the given attraction id, so the caller can act on that specific
   * marker.
   */
  Marker getAttractionMarker(Long attractionId);

  Marker getHubMarker(Long hubId);

  List<RouteSummary> getRouteSummaries();

  IHub getHub(Long hubId);
}
