/*
 * Declares the contract for storing and reading a city's hubs, routes and attractions, with
 * methods to clear all of it and to count each kind. The save methods return a long, and the
 * interface leaves its meaning to implementers.
 */
package com.pridador.bbt.city;

import com.pridador.bbt.model.Attraction;
import com.pridador.bbt.model.Hub;
import com.pridador.bbt.model.Route;
import com.pridador.bbt.repository.util.CityDataLoaded;

import java.util.List;

/**
 * Provides access methods to load and save city data.
 */
public interface CityTouristData {

  /*
  Save methods
   */

  long saveHubs(List<Hub> hubList);

  long saveRoutes(List<Route> routes);

  long saveAttractions(List<Attraction> attractions);

  /*
  Load methods
   */

  CityDataLoaded getCityDataLoaded();

  List<Hub> getHubs();

  Hub getHub(Integer hubId);

  List<Route> getRoutes();

  List<Attraction> getAttraction();

  /*
  Utils
   */

  void clearData();

  long getRoutesCount();

  long getAttractionsCount();

  long getHubsCount();
}
