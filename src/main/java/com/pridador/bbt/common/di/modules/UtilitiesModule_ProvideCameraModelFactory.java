/*
 * Returns the CameraModel that UtilitiesModule.provideCameraModel constructs, with no dependencies
 * to resolve, and throws if that method yields null. Every get() here calls the module again,
 * which creates a new CameraModel; the @Singleton on the module method does not change that inside
 * this class.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.map.CameraModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideCameraModelFactory implements Factory<CameraModel> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideCameraModelFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public CameraModel get() {
    return provideInstance(module);
  }

  public static UtilitiesModule_ProvideCameraModelFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideCameraModelFactory(module);
  }

  public static CameraModel provideInstance(UtilitiesModule module) {
    return proxyProvideCameraModel(module);
  }

  public static CameraModel proxyProvideCameraModel(UtilitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideCameraModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
