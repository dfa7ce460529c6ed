/*
 * Dagger members injector that fills an AttractionActivity's injected dependencies from three
 * providers. injectMembers asks each provider for one value per call, and the static inject
 * methods write those values straight into the activity's package-visible fields.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttractionActivity_MembersInjector
    implements MembersInjector<AttractionActivity> {
  /**
   * This value does not go into a field of AttractionActivity itself. injectMembers hands it to
   * XPActivity_MembersInjector instead.
   */
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public AttractionActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<AttractionActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AttractionActivity_MembersInjector(pushConnectorProvider, viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(AttractionActivity instance) {
    // The push connector, set through XPActivity's injector, is injected first, followed by this
    // class's two own fields.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(AttractionActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(AttractionActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
