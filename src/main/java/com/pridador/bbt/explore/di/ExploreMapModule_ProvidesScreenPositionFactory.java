/*
 * Supplies ScreenPosition objects: get() resolves SharedPreferences and the onboard DAO, then the
 * static proxy calls the module's providesScreenPosition and checks the result for null. Nothing
 * is resolved when the factory is constructed or created.
 */
package com.pridador.bbt.explore.di;

import android.content.SharedPreferences;

import com.pridador.bbt.explore.map.ScreenPosition;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvidesScreenPositionFactory
    implements Factory<ScreenPosition> {
  private final ExploreMapModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public ExploreMapModule_ProvidesScreenPositionFactory(
      ExploreMapModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  @Override
  public ScreenPosition get() {
    // Preferences are resolved before the DAO, and a new ScreenPosition is built on every call,
    // since caching depends on the caller's wrapping.
    return proxyProvidesScreenPosition(
        module, sharedPreferencesProvider.get(), onboardDaoProvider.get());
  }

  public static ExploreMapModule_ProvidesScreenPositionFactory create(
      ExploreMapModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    return new ExploreMapModule_ProvidesScreenPositionFactory(
        module, sharedPreferencesProvider, onboardDaoProvider);
  }

  /**
   * A null result throws NullPointerException with the fixed message rather than being returned.
   */
  public static ScreenPosition proxyProvidesScreenPosition(
      ExploreMapModule instance, SharedPreferences sharedPreferences, OnboardDao onboardDao) {
    return Preconditions.checkNotNull(
        instance.providesScreenPosition(sharedPreferences, onboardDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
