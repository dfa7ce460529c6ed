/*
 * Builds DirectionsViewModel instances for Dagger from a DirectionsHelper provider.
 */
package com.pridador.bbt.explore.vm;

import com.pridador.bbt.location.DirectionsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionsViewModel_Factory implements Factory<DirectionsViewModel> {
  private final Provider<DirectionsHelper> directionsHelperProvider;

  public DirectionsViewModel_Factory(Provider<DirectionsHelper> directionsHelperProvider) {
    this.directionsHelperProvider = directionsHelperProvider;
  }

  @Override
  public DirectionsViewModel get() {
    // Each get call asks the provider for a helper and constructs a new view model, so no instance
    // is cached here.
    return new DirectionsViewModel(directionsHelperProvider.get());
  }

  /**
   * Static shortcut that is equivalent to calling the constructor.
   */
  public static DirectionsViewModel_Factory create(
      Provider<DirectionsHelper> directionsHelperProvider) {
    return new DirectionsViewModel_Factory(directionsHelperProvider);
  }
}
