/*
 * Produces a TagInteractor by resolving a PushConnectorProvider and passing it to
 * UserEngagementModule.provideTagInteractor, which wraps it in an XPTagInteractor. The static
 * provideInstance fetches the dependency, and proxyProvideTagInteractor calls the module and
 * null-checks the result. get() takes the same path.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.user.analytics.TagInteractor;
import com.pridador.bbt.user.xp.PushConnectorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEngagementModule_ProvideTagInteractorFactory implements Factory<TagInteractor> {
  private final UserEngagementModule module;

  /**
   * A javax.inject Provider whose product is itself a PushConnectorProvider, hence the doubled
   * word in the field name.
   */
  private final Provider<PushConnectorProvider> pushConnectorProviderProvider;

  public UserEngagementModule_ProvideTagInteractorFactory(UserEngagementModule module,
      Provider<PushConnectorProvider> pushConnectorProviderProvider) {
    this.module = module;
    this.pushConnectorProviderProvider = pushConnectorProviderProvider;
  }

  @Override
  public TagInteractor get() {
    return provideInstance(module, pushConnectorProviderProvider);
  }

  public static UserEngagementModule_ProvideTagInteractorFactory create(
      UserEngagementModule module,
      Provider<PushConnectorProvider> pushConnectorProviderProvider) {
    return new UserEngagementModule_ProvideTagInteractorFactory(module, pushConnectorProviderProvider);
  }

  public static TagInteractor provideInstance(UserEngagementModule module,
      Provider<PushConnectorProvider> pushConnectorProviderProvider) {
    // Each call builds a new XPTagInteractor around whatever PushConnectorProvider the provider
    // yields.
    return proxyProvideTagInteractor(module, pushConnectorProviderProvider.get());
  }

  public static TagInteractor proxyProvideTagInteractor(UserEngagementModule instance,
      PushConnectorProvider pushConnectorProvider) {
    return Preconditions.checkNotNull(instance.provideTagInteractor(pushConnectorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
