/*
 * Builds CityChangeService objects for Dagger from seven dependencies. An instance keeps one
 * Provider per constructor argument and, on each get, asks every Provider for a value and passes
 * the values to the constructor in a fixed order. The static helpers build either the factory or
 * the service itself without needing an instance first.
 */
package com.pridador.bbt.changecity;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.NotificationsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityChangeService_Factory implements Factory<CityChangeService> {
  /**
   * The Provider is stored rather than its value, so each get fetches the dependency anew; whether
   * that yields the same object every time depends on how Dagger binds it.
   */
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<DisruptionDao> disruptionDaoProvider;

  private final Provider<CityDataInteractor> cityDataInteractorProvider;

  private final Provider<NotificationsUtil> notificationsUtilProvider;

  /**
   * Only stores the seven Providers; none is called here, so nothing is created until get runs.
   */
  public CityChangeService_Factory(Provider<OnboardDao> onboardDaoProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<DisruptionDao> disruptionDaoProvider,
      Provider<CityDataInteractor> cityDataInteractorProvider,
      Provider<NotificationsUtil> notificationsUtilProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.disruptionDaoProvider = disruptionDaoProvider;
    this.cityDataInteractorProvider = cityDataInteractorProvider;
    this.notificationsUtilProvider = notificationsUtilProvider;
  }

  @Override
  public CityChangeService get() {
    // Delegates to provideInstance, so the instance path and the static path build the service the
    // same way.
    return provideInstance(onboardDaoProvider, sharedPrefsHelperProvider, trackingHelperProvider, userEngagementModelProvider, disruptionDaoProvider, cityDataInteractorProvider, notificationsUtilProvider);
  }

  /**
   * Calls get once on each Provider, in the constructor's order: onboard DAO, shared-preferences
   * helper, tracking helper, user engagement model, disruption DAO, city data interactor,
   * notifications util. Each call to this method therefore builds a new service.
   */
  public static CityChangeService provideInstance(Provider<OnboardDao> onboardDaoProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<DisruptionDao> disruptionDaoProvider,
      Provider<CityDataInteractor> cityDataInteractorProvider,
      Provider<NotificationsUtil> notificationsUtilProvider) {
    // Every argument has its own type, so passing them in a different order would not compile.
    return new CityChangeService(onboardDaoProvider.get(), sharedPrefsHelperProvider.get(), trackingHelperProvider.get(), userEngagementModelProvider.get(), disruptionDaoProvider.get(), cityDataInteractorProvider.get(), notificationsUtilProvider.get());
  }

  /**
   * Returns a factory without resolving any dependency; the Providers are kept for later get
   * calls.
   */
  public static CityChangeService_Factory create(Provider<OnboardDao> onboardDaoProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<DisruptionDao> disruptionDaoProvider,
      Provider<CityDataInteractor> cityDataInteractorProvider,
      Provider<NotificationsUtil> notificationsUtilProvider) {
    return new CityChangeService_Factory(onboardDaoProvider, sharedPrefsHelperProvider, trackingHelperProvider, userEngagementModelProvider, disruptionDaoProvider, cityDataInteractorProvider, notificationsUtilProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with no Provider
   * involved; this method checks none of its arguments for null.
   */
  public static CityChangeService newCityChangeService(OnboardDao onboardDao,
      SharedPrefsHelper sharedPrefsHelper, TrackingHelper trackingHelper,
      UserEngagementModel userEngagementModel, DisruptionDao disruptionDao,
      CityDataInteractor cityDataInteractor, NotificationsUtil notificationsUtil) {
    return new CityChangeService(onboardDao, sharedPrefsHelper, trackingHelper, userEngagementModel, disruptionDao, cityDataInteractor, notificationsUtil);
  }
}
