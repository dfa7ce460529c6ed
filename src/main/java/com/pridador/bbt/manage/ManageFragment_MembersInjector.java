/*
 * Sets the CityDao and TrackingHelper fields of a ManageFragment from two providers. injectMembers
 * asks each provider for a value when called and assigns the values in that order. The static
 * inject methods each write a single field directly, so those fields must not be private to this
 * package.
 */
package com.pridador.bbt.manage;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.CityDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageFragment_MembersInjector implements MembersInjector<ManageFragment> {
  private final Provider<CityDao> cityDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ManageFragment_MembersInjector(Provider<CityDao> cityDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.cityDaoProvider = cityDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ManageFragment> create(Provider<CityDao> cityDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ManageFragment_MembersInjector(cityDaoProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ManageFragment instance) {
    // A value is requested from each provider on every injectMembers call; this class keeps none
    // of them.
    injectCityDao(instance, cityDaoProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectCityDao(ManageFragment instance, CityDao cityDao) {
    instance.cityDao = cityDao;
  }

  public static void injectTrackingHelper(ManageFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
