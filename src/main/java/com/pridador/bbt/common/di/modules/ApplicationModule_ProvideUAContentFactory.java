/*
 * Dagger factory for UAContent that calls ApplicationModule.provideUAContent on every get without
 * caching the result.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.urban.content.UAContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUAContentFactory implements Factory<UAContent> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUAContentFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UAContent get() {
    return proxyProvideUAContent(module);
  }

  public static ApplicationModule_ProvideUAContentFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUAContentFactory(module);
  }

  public static UAContent proxyProvideUAContent(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message,
    // since the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideUAContent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
