/*
 * Builds plain Inbox objects the same way the hero-message factory builds its inbox. An
 * InboxInteractor and the city string stream are fetched from providers and handed to
 * UserEngagementModule.provideInbox, which adds a new HtmlFormatter. The result then passes a null
 * check in proxyProvideInbox.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.user.inbox.Inbox;
import com.pridador.bbt.user.inbox.InboxInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Inbox is a dependency of both the inbox view model factory and the user-engagement model factory
 * below; each declares a Provider<Inbox>.
 */
public final class UserEngagementModule_ProvideInboxFactory implements Factory<Inbox> {
  private final UserEngagementModule module;

  private final Provider<InboxInteractor> interactorProvider;

  private final Provider<Observable<String>> cityObservableProvider;

  public UserEngagementModule_ProvideInboxFactory(UserEngagementModule module,
      Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.cityObservableProvider = cityObservableProvider;
  }

  @Override
  public Inbox get() {
    return provideInstance(module, interactorProvider, cityObservableProvider);
  }

  public static UserEngagementModule_ProvideInboxFactory create(UserEngagementModule module,
      Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    return new UserEngagementModule_ProvideInboxFactory(module, interactorProvider, cityObservableProvider);
  }

  public static Inbox provideInstance(UserEngagementModule module,
      Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    // Every call makes a new Inbox, because the module method constructs one each time and this
    // class keeps no reference to it.
    return proxyProvideInbox(module, interactorProvider.get(), cityObservableProvider.get());
  }

  public static Inbox proxyProvideInbox(UserEngagementModule instance, InboxInteractor inboxInteractor,
      Observable<String> cityObservable) {
    return Preconditions.checkNotNull(instance.provideInbox(inboxInteractor, cityObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
