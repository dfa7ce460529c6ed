/*
 * Supplies BookingsAPI to the injection graph by calling ApiModule.provideBookingsApi on each
 * get(). The static methods let the same lookup run without a factory instance.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.api.BookingsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideBookingsApiFactory implements Factory<BookingsAPI> {
  private final ApiModule module;

  public ApiModule_ProvideBookingsApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public BookingsAPI get() {
    return provideInstance(module);
  }

  public static BookingsAPI provideInstance(ApiModule module) {
    return proxyProvideBookingsApi(module);
  }

  public static ApiModule_ProvideBookingsApiFactory create(ApiModule module) {
    return new ApiModule_ProvideBookingsApiFactory(module);
  }

  /**
   * A null from the module ends in a NullPointerException carrying this message, rather than being
   * injected.
   */
  public static BookingsAPI proxyProvideBookingsApi(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBookingsApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
