/*
 * Holds one provider per DAO and, in injectMembers, takes a value from each provider and writes it
 * straight into the activity's fields.
 */
package com.pridador.bbt.deeplink;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseDeepLinkActivity_MembersInjector implements MembersInjector<ParseDeepLinkActivity> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  public ParseDeepLinkActivity_MembersInjector(Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
  }

  public static MembersInjector<ParseDeepLinkActivity> create(
      Provider<OnboardDao> onboardDaoProvider, Provider<AttractionDao> attractionDaoProvider) {
    return new ParseDeepLinkActivity_MembersInjector(onboardDaoProvider, attractionDaoProvider);
  }

  @Override
  public void injectMembers(ParseDeepLinkActivity instance) {
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scope, not on this class.
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
  }

  /**
   * Assigns the field directly, which works because the activity's fields are package-private and
   * this class is in the same package.
   */
  public static void injectOnboardDao(ParseDeepLinkActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectAttractionDao(ParseDeepLinkActivity instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }
}
