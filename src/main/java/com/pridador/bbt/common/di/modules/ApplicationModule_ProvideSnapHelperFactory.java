/*
 * Provides RCSnapHelper to Dagger by calling ApplicationModule.provideSnapHelper, which creates a
 * new RCSnapHelper with no arguments. The chain from get() through provideInstance to
 * proxyProvideSnapHelper adds only a null check. Every call here therefore yields a fresh helper
 * unless the component applies the method's @Singleton scope.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.util.RCSnapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSnapHelperFactory implements Factory<RCSnapHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSnapHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RCSnapHelper get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideSnapHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSnapHelperFactory(module);
  }

  public static RCSnapHelper provideInstance(ApplicationModule module) {
    return proxyProvideSnapHelper(module);
  }

  public static RCSnapHelper proxyProvideSnapHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSnapHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
