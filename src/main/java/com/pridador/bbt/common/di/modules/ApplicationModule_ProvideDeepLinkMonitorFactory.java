/*
 * Dagger factory for DeepLinkMonitor that needs no inputs beyond the module; every get calls
 * provideDeepLinkMonitor anew.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.urban.deeplink.DeepLinkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeepLinkMonitorFactory implements Factory<DeepLinkMonitor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeepLinkMonitorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkMonitor get() {
    return proxyProvideDeepLinkMonitor(module);
  }

  public static ApplicationModule_ProvideDeepLinkMonitorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeepLinkMonitorFactory(module);
  }

  /**
   * Static form of the same provision, callable with a module instance and no factory object.
   */
  public static DeepLinkMonitor proxyProvideDeepLinkMonitor(ApplicationModule instance) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDeepLinkMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
