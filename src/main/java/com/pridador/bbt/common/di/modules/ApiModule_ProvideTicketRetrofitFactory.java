/*
 * Supplies a Retrofit for ticket calls by reading a url String from its provider and passing it to
 * the ApiModule's provideTicketRetrofit, with a null result rejected by
 * proxyProvideTicketRetrofit.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTicketRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<String> urlProvider;

  public ApiModule_ProvideTicketRetrofitFactory(ApiModule module, Provider<String> urlProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, urlProvider);
  }

  /**
   * The url provider is queried on every call, so each get() uses whatever String it returns at
   * that moment and calls the module again.
   */
  public static Retrofit provideInstance(ApiModule module, Provider<String> urlProvider) {
    return proxyProvideTicketRetrofit(module, urlProvider.get());
  }

  public static ApiModule_ProvideTicketRetrofitFactory create(ApiModule module,
      Provider<String> urlProvider) {
    return new ApiModule_ProvideTicketRetrofitFactory(module, urlProvider);
  }

  public static Retrofit proxyProvideTicketRetrofit(ApiModule instance, String url) {
    return Preconditions.checkNotNull(instance.provideTicketRetrofit(url), "Cannot return null from a non-@Nullable @Provides method");
  }
}
