/*
 * Dagger members injector for BrowserActivity: it holds four providers and, on injectMembers,
 * pulls one value from each and assigns it to a field of the activity. The push connector field is
 * set through XPActivity_MembersInjector's static helper, because BrowserActivity does not declare
 * it. That field is assigned before BrowserActivity's own three fields. Those fields are
 * package-private, which lets the static helpers here write them directly.
 */
package com.pridador.bbt.webview;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public BrowserActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    return new BrowserActivity_MembersInjector(pushConnectorProvider, userEngagementModelProvider, onboardDaoProvider, trackingHelperProvider);
  }

  /**
   * Each call fetches fresh values, so injecting the same activity twice assigns whatever the
   * providers return at that moment, possibly different objects for unscoped bindings.
   */
  @Override
  public void injectMembers(BrowserActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectUserEngagementModel(instance, userEngagementModelProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * These static helpers let component code assign one field at a time without building an
   * injector instance.
   */
  public static void injectUserEngagementModel(BrowserActivity instance,
      UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }

  public static void injectOnboardDao(BrowserActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTrackingHelper(BrowserActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
