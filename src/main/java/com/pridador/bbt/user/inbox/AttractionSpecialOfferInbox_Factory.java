/*
 * Creates AttractionSpecialOfferInbox instances for Dagger from three providers: an inbox
 * interactor, an HTML formatter and an Observable of strings. The graph calls create once to hold
 * the providers, then calls get on each request. newAttractionSpecialOfferInbox is for callers
 * that already hold resolved values.
 */
package com.pridador.bbt.user.inbox;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AttractionSpecialOfferInbox_Factory implements Factory<AttractionSpecialOfferInbox> {
  private final Provider<InboxInteractor> interactorProvider;

  private final Provider<HtmlFormatter> formatterProvider;

  private final Provider<Observable<String>> observableProvider;

  public AttractionSpecialOfferInbox_Factory(Provider<InboxInteractor> interactorProvider,
      Provider<HtmlFormatter> formatterProvider, Provider<Observable<String>> observableProvider) {
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public AttractionSpecialOfferInbox get() {
    // No instance is kept, so each get builds a new inbox and asks every provider again.
    return provideInstance(interactorProvider, formatterProvider, observableProvider);
  }

  public static AttractionSpecialOfferInbox provideInstance(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    // Providers are resolved left to right and passed in the constructor's order: interactor,
    // formatter, observable.
    return new AttractionSpecialOfferInbox(interactorProvider.get(), formatterProvider.get(), observableProvider.get());
  }

  public static AttractionSpecialOfferInbox_Factory create(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    return new AttractionSpecialOfferInbox_Factory(interactorProvider, formatterProvider, observableProvider);
  }

  public static AttractionSpecialOfferInbox newAttractionSpecialOfferInbox(
      InboxInteractor interactor, HtmlFormatter formatter, Observable<String> observable) {
    return new AttractionSpecialOfferInbox(interactor, formatter, observable);
  }
}
