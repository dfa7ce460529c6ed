/*
 * Supplies NotificationsUtil to Dagger by calling ApplicationModule.provideNotificationsUtil,
 * which returns a new NotificationsUtilImpl. The factory takes no other dependencies. get() passes
 * through provideInstance to the static proxy, which invokes the module each time and throws
 * NullPointerException with the stated message on a null result. Callers see only the
 * NotificationsUtil interface type.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.util.NotificationsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNotificationsUtilFactory
    implements Factory<NotificationsUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationsUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationsUtil get() {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideNotificationsUtilFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationsUtilFactory(module);
  }

  public static NotificationsUtil provideInstance(ApplicationModule module) {
    return proxyProvideNotificationsUtil(module);
  }

  public static NotificationsUtil proxyProvideNotificationsUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
