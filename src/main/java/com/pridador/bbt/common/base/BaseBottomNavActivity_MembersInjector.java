/*
 * Fills the injectable fields of a BaseBottomNavActivity for Dagger. It holds eight Providers.
 * injectMembers resolves each of them once and writes the result into the activity: first the push
 * connector provider, through XPActivity's injector, then the seven fields this class assigns
 * through its own static inject methods. Nothing is written until injectMembers is called, so the
 * activity must arrange that call before it reads any of these fields.
 */
package com.pridador.bbt.common.base;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomNavActivity_MembersInjector implements MembersInjector<BaseBottomNavActivity> {
  /**
   * Its value goes to XPActivity_MembersInjector rather than to a field assignment in this class,
   * because that field belongs to the XPActivity level of the activity.
   */
  private final Provider<PushConnectorProvider> pushConnectorProviderProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the eight Providers without resolving any of them; resolution happens on every
   * injectMembers call.
   */
  public BaseBottomNavActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProviderProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.pushConnectorProviderProvider = pushConnectorProviderProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.cityConfigurationInteractorProvider = cityConfigurationInteractorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that builds the injector from the eight Providers, again without resolving
   * any.
   */
  public static MembersInjector<BaseBottomNavActivity> create(Provider<PushConnectorProvider> pushConnectorProviderProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseBottomNavActivity_MembersInjector(pushConnectorProviderProvider, trackingHelperProvider, onboardDaoProvider, attractionDaoProvider, userEngagementModelProvider, cityDaoProvider, cityConfigurationInteractorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomNavActivity instance) {
    // The superclass field is set before this class's fields, so code that runs on the XPActivity
    // level sees its member filled even while the rest are still being set.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProviderProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
    injectUserEngagementModel(instance, userEngagementModelProvider.get());
    injectCityDao(instance, cityDaoProvider.get());
    injectCityConfigurationInteractor(instance, cityConfigurationInteractorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static inject methods assign fields directly from another class, so these fields must stay
   * visible within the package and not be private; each method can also be called alone to set one
   * field.
   */
  public static void injectTrackingHelper(BaseBottomNavActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectOnboardDao(BaseBottomNavActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectAttractionDao(BaseBottomNavActivity instance, AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectUserEngagementModel(BaseBottomNavActivity instance, UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }

  public static void injectCityDao(BaseBottomNavActivity instance, CityDao cityDao) {
    instance.cityDao = cityDao;
  }

  public static void injectCityConfigurationInteractor(BaseBottomNavActivity instance, CityConfigurationInteractor cityConfigurationInteractor) {
    instance.cityConfigurationInteractor = cityConfigurationInteractor;
  }

  /**
   * Set last, so viewModelFactory stays unassigned until every other field of this injector has
   * been filled.
   */
  public static void injectViewModelFactory(BaseBottomNavActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
