/*
 * Dagger factory for ConnectionMonitor: get pulls a Context from its provider and passes it to
 * ApplicationModule.provideConnectionMonitor, failing fast if the result is null.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.explore.ConnectionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnectionMonitorFactory implements Factory<ConnectionMonitor> {
  private final ApplicationModule module;

  /**
   * Resolved on each get, not at construction, so the Context is fetched only when a monitor is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConnectionMonitorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionMonitor get() {
    return proxyProvideConnectionMonitor(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideConnectionMonitorFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConnectionMonitorFactory(module, contextProvider);
  }

  public static ConnectionMonitor proxyProvideConnectionMonitor(ApplicationModule instance,
      Context context) {
    // checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideConnectionMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
