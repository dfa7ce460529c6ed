/*
 * Builds an OnboardViewModel from five providers, taking one instance from each provider, in the
 * constructor's parameter order, whenever get() is called.
 */
package com.pridador.bbt.onboarding;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<CityDao> cityDaoProvider;

  public OnboardViewModel_Factory(
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<CityDao> cityDaoProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.cityDaoProvider = cityDaoProvider;
  }

  @Override
  public OnboardViewModel get() {
    return new OnboardViewModel(
        onboardDaoProvider.get(),
        trackingHelperProvider.get(),
        contextProvider.get(),
        locationHelperProvider.get(),
        cityDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor; no provider is called until get().
   */
  public static OnboardViewModel_Factory create(
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<CityDao> cityDaoProvider) {
    return new OnboardViewModel_Factory(
        onboardDaoProvider,
        trackingHelperProvider,
        contextProvider,
        locationHelperProvider,
        cityDaoProvider);
  }
}
