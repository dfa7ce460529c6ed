/*
 * Dagger members injector that fills ContactFragment's trackingHelper field. injectMembers reads
 * the provider on every call and passes the value to the static injectTrackingHelper, which writes
 * the field directly and can also be called on its own.
 */
package com.pridador.bbt.fragments;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public ContactFragment_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ContactFragment_MembersInjector(trackingHelperProvider);
  }

  public static void injectTrackingHelper(ContactFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }
}
