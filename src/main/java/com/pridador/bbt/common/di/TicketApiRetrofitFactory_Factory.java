/*
 * Builds a TicketApiRetrofitFactory from three String providers: a base URL and two fallback URLs.
 * get() delegates to provideInstance, which reads each provider once per call and passes the
 * values to the constructor, so every get() returns a new instance. newTicketApiRetrofitFactory
 * does the same from plain strings.
 */
package com.pridador.bbt.common.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketApiRetrofitFactory_Factory
    implements Factory<TicketApiRetrofitFactory> {
  /**
   * All three providers share the type String, so only their position tells them apart.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> fallbackUrlProvider;

  private final Provider<String> fallbackUrl2Provider;

  public TicketApiRetrofitFactory_Factory(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider, Provider<String> fallbackUrl2Provider) {
    this.baseUrlProvider = baseUrlProvider;
    this.fallbackUrlProvider = fallbackUrlProvider;
    this.fallbackUrl2Provider = fallbackUrl2Provider;
  }

  @Override
  public TicketApiRetrofitFactory get() {
    return provideInstance(baseUrlProvider, fallbackUrlProvider, fallbackUrl2Provider);
  }

  public static TicketApiRetrofitFactory_Factory create(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider, Provider<String> fallbackUrl2Provider) {
    return new TicketApiRetrofitFactory_Factory(baseUrlProvider, fallbackUrlProvider,
        fallbackUrl2Provider);
  }

  public static TicketApiRetrofitFactory provideInstance(Provider<String> baseUrlProvider,
      Provider<String> fallbackUrlProvider, Provider<String> fallbackUrl2Provider) {
    // Values are passed by position as base, first fallback, second fallback; swapping two
    // providers would still compile, because every argument is a String.
    return new TicketApiRetrofitFactory(baseUrlProvider.get(), fallbackUrlProvider.get(), fallbackUrl2Provider.get());
  }

  /**
   * Takes the URLs directly, without providers.
   */
  public static TicketApiRetrofitFactory newTicketApiRetrofitFactory(String baseUrl,
      String fallbackUrl1, String fallbackUrl2) {
    return new TicketApiRetrofitFactory(baseUrl, fallbackUrl1, fallbackUrl2);
  }
}
