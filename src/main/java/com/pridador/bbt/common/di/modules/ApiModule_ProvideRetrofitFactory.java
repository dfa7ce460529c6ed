/*
 * Builds a Retrofit instance for Dagger. It pulls an OkHttpClient and a String from their
 * providers and hands both to ApiModule.provideRetrofit, which takes the String as the base URL.
 * Each get() resolves both providers again and calls the module again. A null Retrofit from the
 * module becomes a NullPointerException.
 */
package com.pridador.bbt.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> stringProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, stringProvider);
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, stringProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    // The client provider is read before the base-URL provider. Both are resolved here at request
    // time rather than in the constructor, so neither dependency is fetched until a Retrofit is
    // asked for.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), stringProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
