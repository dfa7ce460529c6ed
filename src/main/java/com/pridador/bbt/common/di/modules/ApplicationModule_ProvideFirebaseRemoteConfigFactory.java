/*
 * Provides FirebaseRemoteConfig to Dagger by delegating to
 * ApplicationModule.provideFirebaseRemoteConfig, which returns FirebaseRemoteConfig.getInstance().
 * The factory keeps only the module and calls it on each get(), so repeat calls yield whatever
 * instance the Firebase library hands back. The null check turns a missing instance into a
 * NullPointerException with the fixed message.
 */
package com.pridador.bbt.common.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideFirebaseRemoteConfigFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideInstance(ApplicationModule module) {
    return proxyProvideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfig proxyProvideFirebaseRemoteConfig(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
