/*
 * Dagger members injector for BarcodeScannerActivity. create wraps the tracking-helper provider,
 * and each injectMembers call asks that provider for a value and stores it in the activity.
 */
package com.pridador.bbt.scanner;

import com.pridador.bbt.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the tracking helper of a BarcodeScannerActivity that already exists.
 */
public final class BarcodeScannerActivity_MembersInjector implements MembersInjector<BarcodeScannerActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public BarcodeScannerActivity_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<BarcodeScannerActivity> create(Provider<TrackingHelper> trackingHelperProvider) {
    return new BarcodeScannerActivity_MembersInjector(trackingHelperProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerActivity instance) {
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Takes a helper that was already resolved, so it can be called without the provider. The field
   * must be visible from this package.
   */
  public static void injectTrackingHelper(BarcodeScannerActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
