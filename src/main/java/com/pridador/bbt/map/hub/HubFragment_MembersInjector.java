/*
 * Fills HubFragment's hub field from a HubViewModel provider. injectMembers resolves the provider
 * once per call and assigns the value through the static injectHub, which writes the field
 * directly rather than calling a setter.
 */
package com.pridador.bbt.map.hub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubFragment_MembersInjector implements MembersInjector<HubFragment> {
  private final Provider<HubViewModel> hubViewModelProvider;

  public HubFragment_MembersInjector(Provider<HubViewModel> hubViewModelProvider) {
    this.hubViewModelProvider = hubViewModelProvider;
  }

  public static MembersInjector<HubFragment> create(Provider<HubViewModel> hubViewModelProvider) {
    return new HubFragment_MembersInjector(hubViewModelProvider);
  }

  @Override
  public void injectMembers(HubFragment instance) {
    injectHub(instance, hubViewModelProvider.get());
  }

  public static void injectHub(HubFragment instance, HubViewModel hub) {
    instance.hub = hub;
  }
}
