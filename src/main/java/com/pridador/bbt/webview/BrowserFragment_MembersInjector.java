/*
 * Fills three fields of a BrowserFragment from Dagger providers: injectMembers asks each Provider
 * for a value in the order user engagement model, onboard DAO, tracking helper, and passes each to
 * a static setter that assigns the matching field directly. The static setters can also be called
 * alone to set one field without the providers. Each call to injectMembers calls get() again, so
 * whether the fragment receives a shared or a new object depends on how each provider is scoped.
 */
package com.pridador.bbt.webview;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserFragment_MembersInjector
    implements MembersInjector<BrowserFragment> {
  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public BrowserFragment_MembersInjector(
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<BrowserFragment> create(
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new BrowserFragment_MembersInjector(userEngagementModelProvider, onboardDaoProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // Assigns the fields directly, so they must be non-private and visible in this package; until
    // this runs the fragment holds none of them.
    injectUserEngagementModel(instance, userEngagementModelProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectUserEngagementModel(BrowserFragment instance,
      UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }

  public static void injectOnboardDao(BrowserFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTrackingHelper(BrowserFragment instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
