/*
 * Creates UserEngagementDao objects from the Android Context supplied by contextProvider.
 * UserEngagementModule.provideUserEngagementDao wraps the context in a new
 * AndroidUserEngagementDao, and proxyProvideUserEngagementDao refuses a null result with a
 * NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.user.dao.UserEngagementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEngagementModule_ProvideUserEngagementDaoFactory implements Factory<UserEngagementDao> {
  private final UserEngagementModule module;

  /**
   * Which Context arrives here is decided by whoever constructs this factory.
   */
  private final Provider<Context> contextProvider;

  public UserEngagementModule_ProvideUserEngagementDaoFactory(UserEngagementModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEngagementDao get() {
    return provideInstance(module, contextProvider);
  }

  public static UserEngagementModule_ProvideUserEngagementDaoFactory create(
      UserEngagementModule module, Provider<Context> contextProvider) {
    return new UserEngagementModule_ProvideUserEngagementDaoFactory(module, contextProvider);
  }

  public static UserEngagementDao provideInstance(UserEngagementModule module,
      Provider<Context> contextProvider) {
    // The context is fetched per call and the DAO is new each time, so two injections never share
    // a DAO object through this class.
    return proxyProvideUserEngagementDao(module, contextProvider.get());
  }

  public static UserEngagementDao proxyProvideUserEngagementDao(UserEngagementModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideUserEngagementDao(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
