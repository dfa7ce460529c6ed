/*
 * Supplies a UserWithinCityChecker to the injection graph by calling provideUserWithinCityChecker
 * on the UtilitiesModule held since construction. get, provideInstance and the proxy method form
 * one chain. The factory keeps no instance, so each get runs the module method again. A null
 * result fails in Preconditions.checkNotNull and is never handed to the caller.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.helpers.UserWithinCityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideUserWithinCityCheckerFactory implements Factory<UserWithinCityChecker> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideUserWithinCityCheckerFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public UserWithinCityChecker get() {
    return provideInstance(module);
  }

  public static UserWithinCityChecker provideInstance(UtilitiesModule module) {
    return proxyProvideUserWithinCityChecker(module);
  }

  public static UtilitiesModule_ProvideUserWithinCityCheckerFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideUserWithinCityCheckerFactory(module);
  }

  public static UserWithinCityChecker proxyProvideUserWithinCityChecker(UtilitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideUserWithinCityChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
