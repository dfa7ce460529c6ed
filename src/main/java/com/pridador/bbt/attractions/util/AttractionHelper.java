/*
 * Loads the attractions for one tab of the attraction list and saves favourite flags, reading the
 * current city from OnboardDao and attraction data from AttractionDao. getAttractions maps a tab
 * position to a name. Position 0 gives an empty list, position 5 loads favourites for the current
 * city, and the other tabs filter the city's attractions by category. Every read and setFavourite
 * block the calling thread on RxJava streams.
 */
package com.pridador.bbt.attractions.util;

import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttractionHelper {

  private OnboardDao onboardDao;
  private AttractionDao attractionDao;

  public AttractionHelper(OnboardDao onboardDao, AttractionDao attractionDao) {
    this.onboardDao = onboardDao;
    this.attractionDao = attractionDao;
  }

  private List<IAttraction> loadAttractions() {
    // Uses the first OnboardData emitted and its city's attractions. A stream error or a stream
    // that completes without emitting both give an empty list.
    return (List) onboardDao.getData()
        .map(data -> getAttractionsFromData(data))
        .onErrorReturnItem(Collections.emptyList())
        .blockingFirst(Collections.emptyList());
  }

  private static List getAttractionsFromData(OnboardData data) throws Exception {
    return data.getCity().getAttractions();
  }

  private List<IAttraction> loadFavourites() {
    // Takes the city from the first OnboardData emitted, then blocks until AttractionDao emits its
    // first favourites list for that city.
    return (List) attractionDao.getFavourite((ICity) onboardDao.getData()
        .map(OnboardData::getCity)
        .blockingFirst(null))
        .blockingFirst();
  }

  /**
   * Builds a new list of every attraction whose categories contain the exact name, kept in source
   * order. For example, position 2 keeps only items whose categories include "Dining".
   */
  private List<IAttraction> filterByCategory(String category) {
    List<IAttraction> attractions = new ArrayList<>();
    List<IAttraction> source = loadAttractions();
    for (IAttraction attraction : source) {
      boolean add = attraction.getCategories().contains(category);
      if (add) {
        attractions.add(attraction);
      }
    }
    return attractions;
  }

  public List<IAttraction> getAttractions(int position) {
    String name = categoryName(position);
    switch (name) {
      case "Nearby":
        return new ArrayList<>();
      case "AttractionListener":
        return loadFavourites();
      default:
        return filterByCategory(name);
    }
  }

  /**
   * Position 0 is the "Nearby" tab, for which getAttractions returns an empty list.
   */
  public boolean isNearby(int position) {
    return position == 0;
  }

  public void setFavourite(IAttraction attraction, boolean favourite) {
    attraction.setFavourite(favourite);
    // blockingAwait waits for the update to finish, so the new flag is stored when this returns.
    // An error from the update is rethrown here.
    attractionDao.update(attraction).blockingAwait();
  }

  /**
   * Fixes the order of the list tabs. The "AttractionListener" entry at position 5 selects the
   * favourites branch in getAttractions.
   */
  private String categoryName(int position) {
    switch (position) {
      case 0:
        return "Nearby";
      case 1:
        return "Attraction";
      case 2:
        return "Dining";
      case 3:
        return "Landmark";
      case 4:
        return "Shopping";
      case 5:
        return "AttractionListener";
      default:
        return null;
    }
  }
}
