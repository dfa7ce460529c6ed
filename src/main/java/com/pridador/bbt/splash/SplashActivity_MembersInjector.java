/*
 * Dagger members injector that fills SplashActivity's @Inject fields from providers, plus a push
 * connector field set through XPActivity_MembersInjector. Providers are only stored at
 * construction; each injectMembers call asks every provider for one value.
 */
package com.pridador.bbt.splash;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.NotificationsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Provider for a field that SplashActivity does not declare itself, so it is set through
   * XPActivity_MembersInjector.
   */
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<CityDataInteractor> cityDataInteractorProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<NotificationsUtil> notificationsUtilProvider;

  private final Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider;

  /**
   * Stores the providers only; no values are fetched here.
   */
  public SplashActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<CityDataInteractor> cityDataInteractorProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<NotificationsUtil> notificationsUtilProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.cityDataInteractorProvider = cityDataInteractorProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.notificationsUtilProvider = notificationsUtilProvider;
    this.cityConfigurationInteractorProvider = cityConfigurationInteractorProvider;
  }

  /**
   * Static entry point that wraps the seven providers in a new injector.
   */
  public static MembersInjector<SplashActivity> create(Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<CityDataInteractor> cityDataInteractorProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<NotificationsUtil> notificationsUtilProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider) {
    return new SplashActivity_MembersInjector(pushConnectorProvider, onboardDaoProvider, userEngagementModelProvider, cityDataInteractorProvider, trackingHelperProvider, notificationsUtilProvider, cityConfigurationInteractorProvider);
  }

  /**
   * Sets the push connector field first, then the six fields declared in SplashActivity, with one
   * provider get for each.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    // injectTagManager assigns userEngagementModel; the setter name and the field name differ.
    injectTagManager(instance, userEngagementModelProvider.get());
    // injectUpdateInteractor assigns cityDataInteractor.
    injectUpdateInteractor(instance, cityDataInteractorProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectNotificationsUtil(instance, notificationsUtilProvider.get());
    injectCityConfigurationInteractor(instance, cityConfigurationInteractorProvider.get());
  }

  /**
   * These static setters write the fields directly, which requires the fields to be non-private
   * and in the same package as this injector.
   */
  public static void injectOnboardDao(SplashActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTagManager(SplashActivity instance, UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }

  public static void injectUpdateInteractor(SplashActivity instance, CityDataInteractor cityDataInteractor) {
    instance.cityDataInteractor = cityDataInteractor;
  }

  public static void injectTrackingHelper(SplashActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectNotificationsUtil(SplashActivity instance, NotificationsUtil notificationsUtil) {
    instance.notificationsUtil = notificationsUtil;
  }

  public static void injectCityConfigurationInteractor(SplashActivity instance,
      CityConfigurationInteractor cityConfigurationInteractor) {
    instance.cityConfigurationInteractor = cityConfigurationInteractor;
  }
}
