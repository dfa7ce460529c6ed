/*
 * Dependency-injection factory that builds an OnboardSummaryImpl from a provider of the
 * repository. The create method and the constructor do the same thing.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardSummaryImpl_Factory implements Factory<OnboardSummaryImpl> {
  private final Provider<BBTRepository<OnboardEntity>> provider;

  public OnboardSummaryImpl_Factory(Provider<BBTRepository<OnboardEntity>> provider) {
    this.provider = provider;
  }

  @Override
  public OnboardSummaryImpl get() {
    // Each get builds a new instance and asks the provider for a repository at that moment.
    return new OnboardSummaryImpl(provider.get());
  }

  public static OnboardSummaryImpl_Factory create(Provider<BBTRepository<OnboardEntity>> provider) {
    return new OnboardSummaryImpl_Factory(provider);
  }
}
