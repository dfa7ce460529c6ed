/*
 * Supplies the CityConfigurationInteractor binding by calling
 * ApplicationModule.provideCityConfigurationInteractor, which wraps the default Firestore
 * instance. The get(), provideInstance and proxy chain adds only a null check, so each call here
 * makes the module build a new interactor. Reuse of one instance comes from the component applying
 * the method's @Singleton scope, not from this factory.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.city.CityConfigurationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCityDataInteractorFactory
    implements Factory<CityConfigurationInteractor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCityDataInteractorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CityConfigurationInteractor get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideCityDataInteractorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCityDataInteractorFactory(module);
  }

  public static CityConfigurationInteractor provideInstance(ApplicationModule module) {
    return proxyProvideCityDataInteractor(module);
  }

  public static CityConfigurationInteractor proxyProvideCityDataInteractor(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCityConfigurationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
