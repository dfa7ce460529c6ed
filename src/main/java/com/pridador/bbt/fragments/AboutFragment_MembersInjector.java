/*
 * Dagger members injector that fills AboutFragment's trackingHelper field. injectMembers reads the
 * provider on every call and passes the value to the static injectTrackingHelper, which writes the
 * field directly and can also be called on its own.
 */
package com.pridador.bbt.fragments;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public AboutFragment_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AboutFragment_MembersInjector(trackingHelperProvider);
  }

  public static void injectTrackingHelper(AboutFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }
}
