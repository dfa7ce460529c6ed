/*
 * Fills the two @Inject fields of ParseDeepLinkActivity from Dagger providers. create wraps both
 * providers in an injector, and each injectMembers call takes a value from each provider and
 * assigns it through the static setters.
 */
package com.pridador.bbt.urban.deeplink;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseDeepLinkActivity_MembersInjector implements MembersInjector<ParseDeepLinkActivity> {
  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public ParseDeepLinkActivity_MembersInjector(Provider<AttractionDao> attractionDaoProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    this.attractionDaoProvider = attractionDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  public static MembersInjector<ParseDeepLinkActivity> create(
      Provider<AttractionDao> attractionDaoProvider, Provider<OnboardDao> onboardDaoProvider) {
    return new ParseDeepLinkActivity_MembersInjector(attractionDaoProvider, onboardDaoProvider);
  }

  public static void injectAttractionDao(ParseDeepLinkActivity instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  /**
   * The static setters write the package-private fields directly and can also be called without a
   * provider, for example with a substitute DAO.
   */
  public static void injectOnboardDao(ParseDeepLinkActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  @Override
  public void injectMembers(ParseDeepLinkActivity instance) {
    injectAttractionDao(instance, attractionDaoProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
  }
}
