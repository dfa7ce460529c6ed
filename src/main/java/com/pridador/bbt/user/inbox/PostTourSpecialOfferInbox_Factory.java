/*
 * Supplies PostTourSpecialOfferInbox instances to Dagger by combining an InboxInteractor, an
 * HtmlFormatter and an Observable of strings taken from three providers. A factory built by create
 * keeps the providers and calls them anew on every get. newPostTourSpecialOfferInbox builds
 * directly from resolved values.
 */
package com.pridador.bbt.user.inbox;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PostTourSpecialOfferInbox_Factory implements Factory<PostTourSpecialOfferInbox> {
  private final Provider<InboxInteractor> interactorProvider;

  private final Provider<HtmlFormatter> formatterProvider;

  private final Provider<Observable<String>> observableProvider;

  public PostTourSpecialOfferInbox_Factory(Provider<InboxInteractor> interactorProvider,
      Provider<HtmlFormatter> formatterProvider, Provider<Observable<String>> observableProvider) {
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public PostTourSpecialOfferInbox get() {
    // Every get yields a separate inbox object because the factory stores no result.
    return provideInstance(interactorProvider, formatterProvider, observableProvider);
  }

  public static PostTourSpecialOfferInbox provideInstance(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    // The constructor receives the interactor, formatter and observable in that order, each
    // freshly obtained from its provider.
    return new PostTourSpecialOfferInbox(interactorProvider.get(), formatterProvider.get(), observableProvider.get());
  }

  public static PostTourSpecialOfferInbox_Factory create(
      Provider<InboxInteractor> interactorProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<Observable<String>> observableProvider) {
    return new PostTourSpecialOfferInbox_Factory(interactorProvider, formatterProvider, observableProvider);
  }

  public static PostTourSpecialOfferInbox newPostTourSpecialOfferInbox(
      InboxInteractor interactor, HtmlFormatter formatter, Observable<String> observable) {
    return new PostTourSpecialOfferInbox(interactor, formatter, observable);
  }
}
