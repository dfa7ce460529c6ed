/*
 * Fills the selectedBusProvider field of a BusFragment. injectMembers fetches a value from the
 * held Provider and passes it to the static injectSelectedBusProvider, which only assigns the
 * field.
 */
package com.pridador.bbt.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusFragment_MembersInjector implements MembersInjector<BusFragment> {
  private final Provider<SelectedBusProvider> selectedBusProviderProvider;

  public BusFragment_MembersInjector(
      Provider<SelectedBusProvider> selectedBusProviderProvider) {
    this.selectedBusProviderProvider = selectedBusProviderProvider;
  }

  public static MembersInjector<BusFragment> create(
      Provider<SelectedBusProvider> selectedBusProviderProvider) {
    return new BusFragment_MembersInjector(selectedBusProviderProvider);
  }

  @Override
  public void injectMembers(BusFragment instance) {
    // A fresh get() on each call; nothing is cached here.
    injectSelectedBusProvider(instance, selectedBusProviderProvider.get());
  }

  public static void injectSelectedBusProvider(BusFragment instance,
      SelectedBusProvider selectedBusProvider) {
    // Overwrites any earlier value; null is stored unchanged.
    instance.selectedBusProvider = selectedBusProvider;
  }
}
