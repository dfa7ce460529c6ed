/*
 * Stores City rows: it reads them back as live Realm results and builds new rows from CityDto
 * values inside one transaction.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.City;
import com.pridador.bbt.model.CityDto;

import io.realm.RealmResults;

import java.util.List;

public class CityRepo extends BBTRepository<City> {

  public CityRepo() {
    super(City.class);
  }

  public List<City> getCities() {
    enableAccess();
    // The results stay live and the instance is left open, since closing it would invalidate them.
    final RealmResults<City> cities =
        getStoredEntities();
    return cities;
  }

  public void insertCities(final List<CityDto> cities) {
    // Needs db to be open already, for example after getCities. createObject with an existing id
    // throws, and executeTransaction then cancels the whole batch.
    db.executeTransaction(realm -> {
      for (CityDto c : cities) {
        City city = realm.createObject(City.class, c.getId());
        city.setName(c.getName());
        city.setLatitude(c.getLatitude());
        city.setLongitude(c.getLongitude());
        city.setBuyUrl(c.getBuyUrl());
        city.setPublished(c.getPublished());
        city.setTimeOffset(c.getTimeOffset());
        city.setHeaderImageUrl(c.getHeaderImageUrl());
        city.setHeroImageUrl(c.getHeroImageUrl());
        city.sethasLiveGuidesEnabled(c.isLiveGuideEnabled());
        city.setHasLiveBusPositions(c.isBusLocationEnabled());
      }
    });
  }

}
