/*
 * Dagger factory for UATags: each get fetches an OnboardDao from its provider and hands it to
 * ApplicationModule.provideUATags.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.urban.tags.UATags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUATagsFactory implements Factory<UATags> {
  private final ApplicationModule module;

  /**
   * Fetched on each get, so the DAO's lifetime follows the provider's scope, not this factory's.
   */
  private final Provider<OnboardDao> daoProvider;

  public ApplicationModule_ProvideUATagsFactory(ApplicationModule module,
      Provider<OnboardDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public UATags get() {
    return proxyProvideUATags(module, daoProvider.get());
  }

  public static ApplicationModule_ProvideUATagsFactory create(ApplicationModule module,
      Provider<OnboardDao> daoProvider) {
    return new ApplicationModule_ProvideUATagsFactory(module, daoProvider);
  }

  public static UATags proxyProvideUATags(ApplicationModule instance, OnboardDao dao) {
    // A null result fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUATags(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
