/*
 * Fills the five injected fields of RoutesDataRefreshService from Dagger providers. create builds
 * an injector from one provider per dependency. injectMembers then asks each provider for a value
 * and hands it to the matching static inject method, which assigns the field directly. Because the
 * assignments reach the fields by name from this class, those fields must stay non-private and in
 * this package. The static methods can also be called on their own to set a single field.
 */
package com.pridador.bbt.repository.util;

import com.pridador.bbt.city.CityTouristData;
import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.repos.RouteRepo;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutesDataRefreshService_MembersInjector implements MembersInjector<RoutesDataRefreshService> {
  private final Provider<SharedPrefsHelper> prefsHelperProvider;

  private final Provider<RouteRepo> routeRepoProvider;

  private final Provider<CityTouristData> cityTouristDataProvider;

  private final Provider<IScheduler> schedulerProvider;

  private final Provider<BBTApi> apiProvider;

  public RoutesDataRefreshService_MembersInjector(Provider<SharedPrefsHelper> prefsHelperProvider,
      Provider<RouteRepo> routeRepoProvider, Provider<CityTouristData> cityTouristDataProvider,
      Provider<IScheduler> schedulerProvider, Provider<BBTApi> apiProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
    this.routeRepoProvider = routeRepoProvider;
    this.cityTouristDataProvider = cityTouristDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RoutesDataRefreshService> create(
      Provider<SharedPrefsHelper> prefsHelperProvider,
      Provider<RouteRepo> routeRepoProvider,
      Provider<CityTouristData> cityTouristDataProvider,
      Provider<IScheduler> schedulerProvider,
      Provider<BBTApi> apiProvider) {
    return new RoutesDataRefreshService_MembersInjector(prefsHelperProvider, routeRepoProvider, cityTouristDataProvider, schedulerProvider, apiProvider);
  }

  @Override
  public void injectMembers(RoutesDataRefreshService instance) {
    // Each get returns whatever its binding supplies, either a new or a shared instance, and the
    // injector itself caches nothing between calls.
    injectPrefsHelper(instance, prefsHelperProvider.get());
    injectRouteRepo(instance, routeRepoProvider.get());
    injectCityTouristData(instance, cityTouristDataProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * Assigns without a null check, so a null from a provider lands in the field unchanged.
   */
  public static void injectPrefsHelper(RoutesDataRefreshService instance,
      SharedPrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }

  public static void injectRouteRepo(RoutesDataRefreshService instance, RouteRepo routeRepo) {
    instance.routeRepo = routeRepo;
  }

  public static void injectCityTouristData(RoutesDataRefreshService instance,
      CityTouristData cityTouristData) {
    instance.cityTouristData = cityTouristData;
  }

  public static void injectScheduler(RoutesDataRefreshService instance, IScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectApi(RoutesDataRefreshService instance, BBTApi api) {
    instance.api = api;
  }
}
