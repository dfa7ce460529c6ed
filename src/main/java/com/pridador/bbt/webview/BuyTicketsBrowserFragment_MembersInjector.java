/*
 * Sets the same three fields, user engagement model, onboard DAO and tracking helper, on a
 * BuyTicketsBrowserFragment from Dagger providers. injectMembers takes one value from each
 * Provider in that fixed order and hands it to the matching static setter, which writes the field
 * directly. create and the constructor only store the providers; nothing is fetched until
 * injectMembers runs, and every run fetches fresh values from them.
 */
package com.pridador.bbt.webview;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsBrowserFragment_MembersInjector
    implements MembersInjector<BuyTicketsBrowserFragment> {
  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public BuyTicketsBrowserFragment_MembersInjector(
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<BuyTicketsBrowserFragment> create(
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<OnboardDao> onboardDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new BuyTicketsBrowserFragment_MembersInjector(userEngagementModelProvider, onboardDaoProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(BuyTicketsBrowserFragment instance) {
    // Direct field writes need those fields non-private and reachable from this package; the
    // fragment has none of them before this call.
    injectUserEngagementModel(instance, userEngagementModelProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectUserEngagementModel(BuyTicketsBrowserFragment instance,
      UserEngagementModel userEngagementModel) {
    instance.userEngagementModel = userEngagementModel;
  }

  public static void injectOnboardDao(BuyTicketsBrowserFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTrackingHelper(BuyTicketsBrowserFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
