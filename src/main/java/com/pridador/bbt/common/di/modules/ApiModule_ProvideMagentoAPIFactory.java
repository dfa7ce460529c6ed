/*
 * Supplies the MagentoAPI binding to Dagger: get() goes through provideInstance to
 * proxyProvideMagentoAPI, which calls the held ApiModule's provideMagentoApi and turns a null
 * result into a NullPointerException with the given message. Nothing is cached here, so each get()
 * asks the module again.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.api.MagentoAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMagentoAPIFactory implements Factory<MagentoAPI> {
  private final ApiModule module;

  public ApiModule_ProvideMagentoAPIFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MagentoAPI get() {
    return provideInstance(module);
  }

  public static ApiModule_ProvideMagentoAPIFactory create(ApiModule module) {
    return new ApiModule_ProvideMagentoAPIFactory(module);
  }

  public static MagentoAPI provideInstance(ApiModule module) {
    return proxyProvideMagentoAPI(module);
  }

  public static MagentoAPI proxyProvideMagentoAPI(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMagentoApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
