/*
 * Builds TicketPromotionInbox objects for Dagger. The instance method get and the static
 * provideInstance each take one value from each of the three providers and pass them to the
 * constructor. create wraps providers in a factory, and newTicketPromotionInbox takes values that
 * are already built. Nothing is cached, so each get call builds a new inbox and asks every
 * provider again.
 */
package com.pridador.bbt.user.inbox;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a TicketPromotionInbox from an interactor, an HTML formatter and a string
 * Observable.
 */
public final class TicketPromotionInbox_Factory implements Factory<TicketPromotionInbox> {
  private final Provider<InboxInteractor> interactorProvider;

  private final Provider<HtmlFormatter> formatterProvider;

  private final Provider<Observable<String>> observableProvider;

  public TicketPromotionInbox_Factory(Provider<InboxInteractor> interactorProvider,
      Provider<HtmlFormatter> formatterProvider, Provider<Observable<String>> observableProvider) {
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public TicketPromotionInbox get() {
    // Hands its own three providers to the static provideInstance, so the constructor call is
    // written in one place only.
    return provideInstance(interactorProvider, formatterProvider, observableProvider);
  }

  public static TicketPromotionInbox provideInstance(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    // The providers are read in argument order. If one of them throws, the constructor never runs.
    return new TicketPromotionInbox(interactorProvider.get(), formatterProvider.get(), observableProvider.get());
  }

  public static TicketPromotionInbox_Factory create(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    return new TicketPromotionInbox_Factory(interactorProvider, formatterProvider, observableProvider);
  }

  /**
   * For callers that already hold the three values, so no Provider is involved.
   */
  public static TicketPromotionInbox newTicketPromotionInbox(
      InboxInteractor interactor, HtmlFormatter formatter, Observable<String> observable) {
    return new TicketPromotionInbox(interactor, formatter, observable);
  }
}
