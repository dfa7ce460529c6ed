/*
 * A Dagger Factory for AttractionHelper that resolves the AttractionDao and OnboardDao providers
 * and passes both to the module's provideAttractionHelper. The module, not this factory, decides
 * whether a new helper is built. The proxy method rejects a null result from the module.
 */
package com.pridador.bbt.attractions.di;

import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttractionListFragmentModule_ProvideAttractionHelperFactory implements Factory<AttractionHelper> {
  private final AttractionListFragmentModule module;

  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public AttractionListFragmentModule_ProvideAttractionHelperFactory(AttractionListFragmentModule module,
      Provider<AttractionDao> attractionDaoProvider, Provider<OnboardDao> onboardDaoProvider) {
    this.module = module;
    this.attractionDaoProvider = attractionDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  @Override
  public AttractionHelper get() {
    // The factory holds no instance. Any reuse comes from the module's cached field, so calls on
    // the same module return the same helper.
    return provideInstance(module, attractionDaoProvider, onboardDaoProvider);
  }

  public static AttractionHelper provideInstance(AttractionListFragmentModule module,
      Provider<AttractionDao> attractionDaoProvider, Provider<OnboardDao> onboardDaoProvider) {
    // Both providers are resolved on every call, even when the module already has a cached helper
    // and ignores them. They are passed in attractionDao, onboardDao order.
    return proxyProvideAttractionHelper(module, attractionDaoProvider.get(), onboardDaoProvider.get());
  }

  public static AttractionHelper proxyProvideAttractionHelper(AttractionListFragmentModule instance,
      AttractionDao attractionDao, OnboardDao onboardDao) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // @Provides method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideAttractionHelper(attractionDao, onboardDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AttractionListFragmentModule_ProvideAttractionHelperFactory create(
      AttractionListFragmentModule module, Provider<AttractionDao> attractionDaoProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    // Only stores its arguments; the DAOs are not touched until get.
    return new AttractionListFragmentModule_ProvideAttractionHelperFactory(module, attractionDaoProvider, onboardDaoProvider);
  }
}
