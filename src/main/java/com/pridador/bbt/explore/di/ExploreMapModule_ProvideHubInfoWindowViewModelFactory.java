/*
 * Produces a HubInfoWindowViewModel by pulling five dependencies from their providers and handing
 * them to the module's provideHubInfoWindowViewModel. The constructor and create only store the
 * module and providers; nothing is resolved until get() runs. The static proxy performs the module
 * call and the null check, so code already holding the dependencies can use it without any
 * providers.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.explore.popups.HubInfoWindowViewModel;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.util.WalkingDistanceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvideHubInfoWindowViewModelFactory
    implements Factory<HubInfoWindowViewModel> {
  private final ExploreMapModule module;

  /**
   * Providers rather than resolved objects, so each get() obtains whatever instance the graph
   * decides, fresh or scoped.
   */
  private final Provider<HubDao> hubDaoProvider;

  private final Provider<HubHelper> hubHelperProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  public ExploreMapModule_ProvideHubInfoWindowViewModelFactory(
      ExploreMapModule module,
      Provider<HubDao> hubDaoProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    this.module = module;
    this.hubDaoProvider = hubDaoProvider;
    this.hubHelperProvider = hubHelperProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.walkingDistanceCheckerProvider = walkingDistanceCheckerProvider;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  @Override
  public HubInfoWindowViewModel get() {
    // Every get() asks each provider again, in parameter order, and builds a new view model;
    // sharing of dependencies depends on the providers passed in, for example a scoped HubDao
    // provider yields the same DAO on both calls.
    return proxyProvideHubInfoWindowViewModel(
        module,
        hubDaoProvider.get(),
        hubHelperProvider.get(),
        routeHelperProvider.get(),
        walkingDistanceCheckerProvider.get(),
        onboardDaoProvider.get());
  }

  public static ExploreMapModule_ProvideHubInfoWindowViewModelFactory create(
      ExploreMapModule module,
      Provider<HubDao> hubDaoProvider,
      Provider<HubHelper> hubHelperProvider,
      Provider<RouteHelper> routeHelperProvider,
      Provider<WalkingDistanceChecker> walkingDistanceCheckerProvider,
      Provider<OnboardDao> onboardDaoProvider) {
    return new ExploreMapModule_ProvideHubInfoWindowViewModelFactory(
        module,
        hubDaoProvider,
        hubHelperProvider,
        routeHelperProvider,
        walkingDistanceCheckerProvider,
        onboardDaoProvider);
  }

  /**
   * Wraps the module call in checkNotNull, so a null view model surfaces right here as a
   * NullPointerException with the fixed message instead of reaching the injected fragment.
   */
  public static HubInfoWindowViewModel proxyProvideHubInfoWindowViewModel(
      ExploreMapModule instance,
      HubDao hubDao,
      HubHelper hubHelper,
      RouteHelper routeHelper,
      WalkingDistanceChecker walkingDistanceChecker,
      OnboardDao onboardDao) {
    return Preconditions.checkNotNull(
        instance.provideHubInfoWindowViewModel(
            hubDao, hubHelper, routeHelper, walkingDistanceChecker, onboardDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
