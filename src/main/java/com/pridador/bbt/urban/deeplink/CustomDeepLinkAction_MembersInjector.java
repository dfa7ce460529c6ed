/*
 * Fills the two @Inject fields of CustomDeepLinkAction from Dagger providers. create builds an
 * injector that holds both providers, and each injectMembers call asks each provider for a value
 * and writes it straight into the target's field.
 */
package com.pridador.bbt.urban.deeplink;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomDeepLinkAction_MembersInjector implements MembersInjector<CustomDeepLinkAction> {
  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public CustomDeepLinkAction_MembersInjector(Provider<AttractionDao> attractionDaoProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    this.attractionDaoProvider = attractionDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  public static MembersInjector<CustomDeepLinkAction> create(
      Provider<AttractionDao> attractionDaoProvider, Provider<OnboardDao> onboardDaoProvider) {
    return new CustomDeepLinkAction_MembersInjector(attractionDaoProvider, onboardDaoProvider);
  }

  /**
   * The static setters assign a field without a provider; they can do so only because the target
   * fields are package-private and this class shares their package.
   */
  public static void injectAttractionDao(CustomDeepLinkAction instance, AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectOnboardDao(CustomDeepLinkAction instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  @Override
  public void injectMembers(CustomDeepLinkAction instance) {
    injectAttractionDao(instance, attractionDaoProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
  }
}
