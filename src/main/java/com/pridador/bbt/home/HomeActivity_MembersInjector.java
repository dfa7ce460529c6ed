/*
 * Dagger members injector that fills four HomeActivity fields from providers, reading each
 * provider on every injectMembers call. The push connector is written through
 * XPActivity_MembersInjector's static method; the view model factory, tracking helper and remote
 * configuration are written through this class's own static setters. Injection must finish before
 * HomeActivity.onCreate runs initViewModel, which reads viewModelFactory, and before the lifecycle
 * methods that use trackingHelper. The static create helper and the static inject methods let
 * generated components build the injector or set single fields without an instance.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.RemoteConfiguration;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public HomeActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new HomeActivity_MembersInjector(pushConnectorProvider, viewModelFactoryProvider,
        trackingHelperProvider, remoteConfigurationProvider);
  }

  public static void injectRemoteConfiguration(HomeActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }

  public static void injectTrackingHelper(HomeActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The push connector field is set through another injector's static method, which takes this
    // HomeActivity instance.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
  }
}
