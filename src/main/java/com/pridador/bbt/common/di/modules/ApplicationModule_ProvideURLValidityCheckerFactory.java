/*
 * Supplies a URLValidityChecker by delegating to the ApplicationModule's provider method. get,
 * provideInstance and proxyProvideURLValidityChecker form one chain of calls that ends in a single
 * call to provideUrlValidityChecker, and that result is checked for null.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.util.URLValidityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideURLValidityCheckerFactory implements Factory<URLValidityChecker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideURLValidityCheckerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public URLValidityChecker get() {
    return provideInstance(module);
  }

  public static URLValidityChecker provideInstance(ApplicationModule module) {
    return proxyProvideURLValidityChecker(module);
  }

  public static URLValidityChecker proxyProvideURLValidityChecker(ApplicationModule instance) {
    // A null result raises a NullPointerException with the message below instead of being passed
    // to the caller.
    return Preconditions.checkNotNull(
        instance.provideUrlValidityChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideURLValidityCheckerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideURLValidityCheckerFactory(module);
  }
}
