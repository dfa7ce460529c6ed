/*
 * Writes the single AttractionDao field of CustomSpecialMessageAction from a Dagger provider;
 * injectMembers fetches a value from the provider on each call and passes it to the static setter.
 */
package com.pridador.bbt.urban.deeplink;

import com.pridador.bbt.repository.objectbox.AttractionDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSpecialMessageAction_MembersInjector implements MembersInjector<CustomSpecialMessageAction> {
  private final Provider<AttractionDao> attractionDaoProvider;

  public CustomSpecialMessageAction_MembersInjector(Provider<AttractionDao> attractionDaoProvider) {
    this.attractionDaoProvider = attractionDaoProvider;
  }

  public static MembersInjector<CustomSpecialMessageAction> create(
      Provider<AttractionDao> attractionDaoProvider) {
    return new CustomSpecialMessageAction_MembersInjector(attractionDaoProvider);
  }

  /**
   * Assigns the field directly, which works because attractionDao is package-private and this
   * class shares its package.
   */
  public static void injectAttractionDao(CustomSpecialMessageAction instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  @Override
  public void injectMembers(CustomSpecialMessageAction instance) {
    injectAttractionDao(instance, attractionDaoProvider.get());
  }
}
