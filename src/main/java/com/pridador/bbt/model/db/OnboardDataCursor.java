/*
 * Writes OnboardData into ObjectBox. put stores a pending selectedCity target, converts the
 * interest list to a string, sends every column in one native collect call and writes the returned
 * key back. The store creates one cursor per transaction through OnboardDataCursorFactory, and
 * each cursor holds its own StringGsonConverter.
 */
package com.pridador.bbt.model.db;

import com.pridador.bbt.model.db.converter.StringGsonConverter;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class OnboardDataCursor extends Cursor<OnboardData> {

  @Override
  public final long getId(OnboardData entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(OnboardData entity) {
    ToOne<City> selectedCity = entity.selectedCity;
    // An unsaved City is put first so that getTargetId returns a real key. The target cursor is
    // closed even if that put throws.
    if (selectedCity != null && selectedCity.internalRequiresPutTarget()) {
      Cursor<City> targetCursor = getRelationTargetCursor(City.class);
      try {
        selectedCity.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    // A column argument of 0 makes the native side skip that slot, so a null field is not written.
    String travelWith = entity.getTravelWith();
    int argTravelWith = travelWith != null ? __ID13 : 0;
    List<String> userInterestPrefs = entity.getUserInterestPrefs();
    int argUserInterestPrefs = userInterestPrefs != null ? __ID14 : 0;
    // Every column fits in one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined and the
    // key is passed directly. The four booleans are sent as 1 or 0. The list is converted only
    // when it is non-null, which fits the string type that the model gives userInterestPrefs.
    long insertId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            argTravelWith, travelWith,
            argUserInterestPrefs, argUserInterestPrefs != 0 ? userInterestPrefsConverter.convertToDatabaseValue(userInterestPrefs) : null,
            0, null,
            0, null,
            __ID6, entity.getStartDateInMs(),
            __ID10, entity.selectedCity.getTargetId(),
            __ID2, entity.getRunMapTutorial() ? 1 : 0,
            __ID3, entity.isOnboardComplete() ? 1 : 0,
            __ID5, entity.isPushNotificationDecided() ? 1 : 0,
            __ID12, entity.getHasTicket() ? 1 : 0,
            0, 0, 0, 0);
    // The returned key replaces id, so a new OnboardData passed in with id 0 comes out holding its
    // assigned key.
    entity.setId(insertId);
    attachStore(entity);
    return insertId;
  }

  @Internal
  static final class OnboardDataCursorFactory implements CursorFactory<OnboardData> {
    @Override
    public Cursor<OnboardData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new OnboardDataCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Column ids are read once from OnboardData_; the digits in these field names do not track the
   * property ids.
   */
  private static final OnboardData_.OnboardDataIdGetter ID_GETTER = OnboardData_.__ID_GETTER;

  private static final int __ID2 = OnboardData_.runMapTutorial.id;
  private static final int __ID3 = OnboardData_.isOnboardComplete.id;
  private static final int __ID5 = OnboardData_.isPushNotificationDecided.id;
  private static final int __ID6 = OnboardData_.startDateInMs.id;
  private static final int __ID10 = OnboardData_.selectedCityId.id;
  private static final int __ID12 = OnboardData_.hasTicket.id;
  private static final int __ID13 = OnboardData_.travelWith.id;
  private static final int __ID14 = OnboardData_.userInterestPrefs.id;

  /**
   * This is an instance field, so each cursor keeps its own converter instead of sharing one
   * across cursors.
   */
  private final StringGsonConverter userInterestPrefsConverter = new StringGsonConverter();

  public OnboardDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, OnboardData_.__INSTANCE, boxStore);
  }

  private void attachStore(OnboardData entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
