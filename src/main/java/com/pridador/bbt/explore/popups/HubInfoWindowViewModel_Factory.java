/*
 * Creates HubInfoWindowViewModel instances for Dagger from five providers, one for each
 * constructor argument. The providers are stored once, and each get() reads all five again and
 * calls the constructor. Every get() therefore returns a new view model, and it blocks for as long
 * as that constructor reads the onboarding city.
 */
package com.pridador.bbt.explore.popups;

import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.util.WalkingDistanceChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubInfoWindowViewModel_Factory implements Factory<HubInfoWindowViewModel> {
  private final Provider<HubDao> hubDaoProvider;

  private final Provider<HubHelper> hubHelperProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public HubInfoWindowViewModel_Factory(
      Provider<HubDao> hubDaoProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    this.hubDaoProvider = hubDaoProvider;
    this.hubHelperProvider = hubHelperProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.walkingDistanceCheckerProvider = walkingDistanceCheckerProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  @java.lang.Override
  public HubInfoWindowViewModel get() {
    // Provider values are passed in the constructor's parameter order: hub DAO, hub helper, route
    // helper, walking-distance checker, then onboard DAO.
    return new HubInfoWindowViewModel(
        hubDaoProvider.get(),
        hubHelperProvider.get(),
        routeHelperProvider.get(),
        walkingDistanceCheckerProvider.get(),
        onboardDaoProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same providers.
   */
  public static HubInfoWindowViewModel_Factory create(
      Provider<HubDao> hubDaoProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    return new HubInfoWindowViewModel_Factory(
        hubDaoProvider,
        hubHelperProvider,
        routeHelperProvider,
        walkingDistanceCheckerProvider,
        onboardDaoProvider);
  }
}
