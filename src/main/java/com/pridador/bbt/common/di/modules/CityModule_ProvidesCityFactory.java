/*
 * Supplies a City to the dependency graph by handing the onboarding repository from its provider
 * to CityModule.providesCity. The repository is fetched on every get(), and a null City is
 * rejected with a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.model.City;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvidesCityFactory implements Factory<City> {
  private final CityModule module;

  private final Provider<BBTRepository<OnboardEntity>> repositoryProvider;

  public CityModule_ProvidesCityFactory(CityModule module,
      Provider<BBTRepository<OnboardEntity>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository only at this point, so the City is built from whichever instance the
   * provider yields at call time.
   */
  @Override public City get() {    
    return Preconditions.checkNotNull(
      module.providesCity(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvidesCityFactory create(CityModule module,
      Provider<BBTRepository<OnboardEntity>> repositoryProvider) {    
    return new CityModule_ProvidesCityFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link CityModule#providesCity(BBTRepository)}
   */
  public static City proxyProvidesCity(CityModule instance, BBTRepository<OnboardEntity> repository) {    
    // Applies the same null check, but uses a repository the caller already holds.
    return Preconditions.checkNotNull(
      instance.providesCity(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
