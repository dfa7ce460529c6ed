/*
 * Dagger members injector that fills the onboard and attraction DAO fields of a HeroImageFragment.
 * injectMembers pulls one value from each provider and writes it straight into the fragment's
 * fields, the onboard DAO first. The static inject methods let a component set either field on its
 * own.
 */
package com.pridador.bbt.heroslideshow;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroImageFragment_MembersInjector implements MembersInjector<HeroImageFragment> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  public HeroImageFragment_MembersInjector(Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
  }

  /**
   * Each call asks both providers again, so each fragment gets whatever instances the providers
   * hand out at that moment.
   */
  @Override
  public void injectMembers(HeroImageFragment instance) {
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
  }

  public static MembersInjector<HeroImageFragment> create(
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    return new HeroImageFragment_MembersInjector(onboardDaoProvider, attractionDaoProvider);
  }

  public static void injectAttractionDao(HeroImageFragment instance, AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectOnboardDao(HeroImageFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }
}
