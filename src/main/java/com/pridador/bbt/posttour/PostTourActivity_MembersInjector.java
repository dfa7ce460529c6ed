/*
 * Fills the injectable fields of a PostTourActivity from three providers. The push connector is
 * set through XPActivity_MembersInjector. The view model factory and the tracking helper are set
 * here by direct field writes, so those fields must stay visible to this package. The static
 * create method only wraps the providers; nothing is fetched until injectMembers runs.
 */
package com.pridador.bbt.posttour;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostTourActivity_MembersInjector implements MembersInjector<PostTourActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public PostTourActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<PostTourActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new PostTourActivity_MembersInjector(
        pushConnectorProvider, viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(PostTourActivity instance) {
    // Each provider is queried once per injectMembers call, in a fixed order: push connector, view
    // model factory, tracking helper. The instance must not be null, because the setters write its
    // fields directly.
    XPActivity_MembersInjector.injectPushConnectorProvider(
        instance, pushConnectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectTrackingHelper(PostTourActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModelFactory(PostTourActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
