/*
 * Gives attraction data access by opening the default Realm, reading or writing through
 * BBTRepository, then closing the instance before returning. Reads return detached copies, so
 * callers can keep using them after closeDB.
 */
package com.pridador.bbt.repository.repos;

import com.pridador.bbt.model.Attraction;
import com.pridador.bbt.model.IAttraction;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AttractionsRepo extends BBTRepository<Attraction> {

  public AttractionsRepo(Realm realm) {
    super(Attraction.class,realm);
  }

  public AttractionsRepo() {
    super(Attraction.class);
  }

  public IAttraction getAttraction(Integer id) {
    enableAccess();
    // Returns a copy, or null when no attraction has this id.
    IAttraction entityForId = (IAttraction) getStoredEntityForId(id);
    closeDB();

    return entityForId;
  }

  public List<IAttraction> getAttractionsCopy() {
    enableAccess();
    List<IAttraction> list = new ArrayList(getCopy());
    closeDB();
    return list;

  }

  public List<IAttraction> getFavs() {
    enableAccess();
    List<IAttraction> list = new ArrayList<>(
        db.copyFromRealm(db.where(clazz).equalTo("favourite",true).findAll()));
    closeDB();
    return list;
  }

  public void update(IAttraction attraction) {
    enableAccess();
    // Throws ClassCastException for any IAttraction that is not an Attraction.
    createOrUpdateEntity((Attraction)attraction);
        closeDB();
  }

}
