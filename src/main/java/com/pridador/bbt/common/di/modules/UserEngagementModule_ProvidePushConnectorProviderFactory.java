/*
 * Supplies the PushConnectorProvider by calling UserEngagementModule.providePushConnectorProvider,
 * which takes no inputs and returns PushConnectorProvider.Companion.getInstance(). With nothing to
 * resolve, the factory holds only the module, and the static path checks the result for null.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.user.xp.PushConnectorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEngagementModule_ProvidePushConnectorProviderFactory implements Factory<PushConnectorProvider> {
  private final UserEngagementModule module;

  public UserEngagementModule_ProvidePushConnectorProviderFactory(UserEngagementModule module) {
    this.module = module;
  }

  @Override
  public PushConnectorProvider get() {
    return provideInstance(module);
  }

  public static UserEngagementModule_ProvidePushConnectorProviderFactory create(
      UserEngagementModule module) {
    return new UserEngagementModule_ProvidePushConnectorProviderFactory(module);
  }

  public static PushConnectorProvider provideInstance(UserEngagementModule module) {
    return proxyProvidePushConnectorProvider(module);
  }

  public static PushConnectorProvider proxyProvidePushConnectorProvider(UserEngagementModule instance) {
    return Preconditions.checkNotNull(instance.providePushConnectorProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
