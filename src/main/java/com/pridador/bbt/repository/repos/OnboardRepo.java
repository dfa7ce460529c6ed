/*
 * Reads and updates onboarding state kept in a stored OnboardEntity: the chosen city, tour start
 * time, completion flag and map tutorial flag. Each method opens the default Realm, works on the
 * first stored entity, then closes the instance.
 */
package com.pridador.bbt.repository.repos;

import android.support.annotation.Nullable;

import com.pridador.bbt.model.City;
import com.pridador.bbt.onboarding.OnboardEntity;

import io.realm.Realm;

public class OnboardRepo extends BBTRepository<OnboardEntity> {


  public OnboardRepo() {
    super(OnboardEntity.class);
  }

  public OnboardRepo(Realm realm) {
    super(OnboardEntity.class, realm);
  }

  @Nullable
  public City getCity() {
    enableAccess();
    City city = null;
    // Null when no onboarding entity is stored, which leaves the city null.
    final OnboardEntity contactDetails = getStoredEntity();
    if (contactDetails != null) {
      city = contactDetails.getCity();
    }

    closeDB();
    return city;
  }

  public long getTourStartDate() {
    enableAccess();
    // Requires a stored entity. With none, getStoredEntity returns null and this line throws
    // NullPointerException.
    long tourStartDate = getStoredEntity().getStartDateInMsec();
    closeDB();
    return tourStartDate;
  }

  public boolean hasOnboardingCompleted() {
    enableAccess();
    boolean hasOnboardingCompleted = false;
    final OnboardEntity entity = getStoredEntity();
    if (entity != null) {
      hasOnboardingCompleted = entity.isOnboardComplete();
    }
    closeDB();
    return hasOnboardingCompleted;
  }

  public boolean isRunMapTutorial() {
    enableAccess();
    // Has the same stored-entity requirement as getTourStartDate.
    boolean runMapTutorial = getStoredEntity().isRunMapTutorial();
    closeDB();
    return runMapTutorial;

  }

  public void setMapTutorialDone() {
    enableAccess();
    db.executeTransaction(realm -> {
      // Clears the flag, so isRunMapTutorial returns false from then on.
      getStoredEntity().setRunMapTutorial(false);
    });
    closeDB();
  }

  public void setTourStartData(long tourStartDate) {
    enableAccess();
    db.executeTransaction(realm -> {
      final OnboardEntity entity =
          realm.where(clazz).equalTo("id", 101).findFirst();
      if (entity != null) {
        entity.setStartDateInMsec(tourStartDate);
      }
    });
    closeDB();
  }

}
