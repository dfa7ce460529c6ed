/*
 * Supplies a TicketApi by taking a Retrofit from its provider and passing it to the ApiModule's
 * provideTicketApi. get() runs through the static provideInstance and proxy methods, which fetch
 * the Retrofit again on each call.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.tickets.network.TicketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTicketApiFactory implements Factory<TicketApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTicketApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TicketApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideTicketApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTicketApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTicketApiFactory(module, retrofitProvider);
  }

  /**
   * A null return from provideTicketApi becomes a NullPointerException with the message below and
   * is never handed to the dependent.
   */
  public static TicketApi proxyProvideTicketApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTicketApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
