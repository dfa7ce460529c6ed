/*
 * Feeds Dagger's AttractionHelper binding. It resolves an OnboardDao and an AttractionDao from
 * their providers and passes them to ApplicationModule.provideAttractionHelper. That module method
 * caches the first helper it builds, so repeated get() calls still resolve both DAO providers each
 * time but receive the same helper object. A null result from the module becomes a
 * NullPointerException through the precondition check.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAttractionHelperFactory
    implements Factory<AttractionHelper> {
  private final ApplicationModule module;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  public ApplicationModule_ProvideAttractionHelperFactory(
      ApplicationModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    this.module = module;
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
  }

  @Override
  public AttractionHelper get() {
    return provideInstance(module, onboardDaoProvider, attractionDaoProvider);
  }

  public static ApplicationModule_ProvideAttractionHelperFactory create(
      ApplicationModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    return new ApplicationModule_ProvideAttractionHelperFactory(
        module, onboardDaoProvider, attractionDaoProvider);
  }

  public static AttractionHelper provideInstance(
      ApplicationModule module,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider) {
    // OnboardDao is requested before AttractionDao, matching the module method's parameter order.
    // Both lookups happen even when the module returns its cached helper and discards them.
    return proxyProvideAttractionHelper(
        module, onboardDaoProvider.get(), attractionDaoProvider.get());
  }

  public static AttractionHelper proxyProvideAttractionHelper(
      ApplicationModule instance, OnboardDao onboardDao, AttractionDao attractionDao) {
    return Preconditions.checkNotNull(
        instance.provideAttractionHelper(onboardDao, attractionDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
