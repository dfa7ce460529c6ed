/*
 * Exposes the String from ApiModule.provideTicketApiBaseUrl as a Dagger binding. get(),
 * provideInstance and proxyProvideTicketApiBaseUrl form a straight delegation chain that calls the
 * module each time and turns a null URL into a NullPointerException. An empty string passes the
 * check; only null is rejected.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTicketApiBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideTicketApiBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static ApiModule_ProvideTicketApiBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideTicketApiBaseUrlFactory(module);
  }

  public static String provideInstance(ApiModule module) {
    return proxyProvideTicketApiBaseUrl(module);
  }

  public static String proxyProvideTicketApiBaseUrl(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTicketApiBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
