/*
 * Dagger members injector for ChangeCityActivity: it pulls one instance from each of three
 * providers and writes it into the activity's injected fields. The push connector goes through
 * XPActivity_MembersInjector's static helper, while the view model factory and tracking helper are
 * set by this class's own static helpers.
 */
package com.pridador.bbt.changecity;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCityActivity_MembersInjector implements MembersInjector<ChangeCityActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ChangeCityActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Static factory for generated component code; it only wraps the providers, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<ChangeCityActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ChangeCityActivity_MembersInjector(pushConnectorProvider, viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ChangeCityActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Writes straight into the package-visible field, so a component or a test can set one
   * dependency without any provider.
   */
  public static void injectViewModelFactory(ChangeCityActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(ChangeCityActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
