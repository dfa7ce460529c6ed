/*
 * Fills the injectable fields of an InboxActivity from three Dagger providers. The providers are
 * stored once, through the constructor or through create, and each injectMembers call asks every
 * provider for a value and writes it into the activity. The push connector goes through
 * XPActivity_MembersInjector's static helper. The view model and tracking helper go through this
 * class's own static setters, which assign the activity's fields directly.
 */
package com.pridador.bbt.inbox;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<InboxViewModel> viewModelProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public InboxActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<InboxViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // The providers are read in a fixed order: push connector, view model, tracking helper. Each
    // get() follows its provider's binding, so a second injectMembers call on the same activity
    // can replace the earlier objects.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static MembersInjector<InboxActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<InboxViewModel> viewModelProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new InboxActivity_MembersInjector(pushConnectorProvider, viewModelProvider, trackingHelperProvider);
  }

  /**
   * These setters are static so that other injection code can set one field without building an
   * injector. They do no null check, so a null argument leaves the field null.
   */
  public static void injectTrackingHelper(InboxActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModel(InboxActivity instance, InboxViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
