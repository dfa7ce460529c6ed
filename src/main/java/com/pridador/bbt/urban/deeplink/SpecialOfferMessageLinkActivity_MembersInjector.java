/*
 * Writes the single AttractionDao field of SpecialOfferMessageLinkActivity from a Dagger provider;
 * injectMembers takes a value from the provider on each call and passes it to the static setter.
 */
package com.pridador.bbt.urban.deeplink;

import com.pridador.bbt.repository.objectbox.AttractionDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferMessageLinkActivity_MembersInjector implements MembersInjector<SpecialOfferMessageLinkActivity> {
  private final Provider<AttractionDao> attractionDaoProvider;

  public SpecialOfferMessageLinkActivity_MembersInjector(
      Provider<AttractionDao> attractionDaoProvider) {
    this.attractionDaoProvider = attractionDaoProvider;
  }

  public static MembersInjector<SpecialOfferMessageLinkActivity> create(
      Provider<AttractionDao> attractionDaoProvider) {
    return new SpecialOfferMessageLinkActivity_MembersInjector(attractionDaoProvider);
  }

  /**
   * Assigns the field directly, which works because attractionDao is package-private and this
   * class shares its package.
   */
  public static void injectAttractionDao(SpecialOfferMessageLinkActivity instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  @Override
  public void injectMembers(SpecialOfferMessageLinkActivity instance) {
    injectAttractionDao(instance, attractionDaoProvider.get());
  }
}
