package com.pridador.bbt.common.di;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TicketApiRetrofitFactory from a base URL and fallback URL providers. Every get() call
 * returns a new instance.
 */
public final class TicketApiRetrofitFactory_Factory
    implements Factory<TicketApiRetrofitFactory> {
  private final Provider<String> baseUrlProvider;

  private final Provider<String> fallbackUrlProvider;

  public TicketApiRetrofitFactory_Factory(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.fallbackUrlProvider = fallbackUrlProvider;
  }

  @Override
  public TicketApiRetrofitFactory get() {
    return provideInstance(baseUrlProvider, fallbackUrlProvider);
  }

  public static TicketApiRetrofitFactory_Factory create(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider) {
    return new TicketApiRetrofitFactory_Factory(baseUrlProvider, fallbackUrlProvider);
  }

  public static TicketApiRetrofitFactory provideInstance(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider) {
    return new TicketApiRetrofitFactory(baseUrlProvider.get(), fallbackUrlProvider.get(), fallbackUrlProvider.get());
  }

  /**
   * Takes the URLs directly, so two different fallback URLs can be given without providers.
   */
  public static TicketApiRetrofitFactory newTicketApiRetrofitFactory(String baseUrl,
      String fallbackUrl1, String fallbackUrl2) {
    return new TicketApiRetrofitFactory(baseUrl, fallbackUrl1, fallbackUrl2);
  }
}
