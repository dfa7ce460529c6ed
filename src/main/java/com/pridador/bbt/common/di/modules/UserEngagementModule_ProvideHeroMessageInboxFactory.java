/*
 * Creates HeroMessageInbox objects from an InboxInteractor and the city stream, both pulled from
 * providers on each get(). UserEngagementModule.provideHeroMessageInbox pairs them with a new
 * HtmlFormatter. proxyProvideHeroMessageInbox throws a NullPointerException if the module returns
 * null. Nothing is cached here, and the module constructs a new inbox each time, so every call
 * yields a separately built inbox.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.user.inbox.HeroMessageInbox;
import com.pridador.bbt.user.inbox.InboxInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class UserEngagementModule_ProvideHeroMessageInboxFactory implements Factory<HeroMessageInbox> {
  private final UserEngagementModule module;

  private final Provider<InboxInteractor> interactorProvider;

  /**
   * Stands for the module's "cityObservable" parameter; on the module side that binding is
   * OnboardDao.currentCity().
   */
  private final Provider<Observable<String>> cityObservableProvider;

  public UserEngagementModule_ProvideHeroMessageInboxFactory(UserEngagementModule module,
      Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.cityObservableProvider = cityObservableProvider;
  }

  @Override
  public HeroMessageInbox get() {
    return provideInstance(module, interactorProvider, cityObservableProvider);
  }

  public static UserEngagementModule_ProvideHeroMessageInboxFactory create(
      UserEngagementModule module, Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    return new UserEngagementModule_ProvideHeroMessageInboxFactory(module, interactorProvider, cityObservableProvider);
  }

  public static HeroMessageInbox provideInstance(UserEngagementModule module,
      Provider<InboxInteractor> interactorProvider,
      Provider<Observable<String>> cityObservableProvider) {
    // The interactor is resolved before the city stream; if resolving the interactor throws, the
    // stream is never requested.
    return proxyProvideHeroMessageInbox(module, interactorProvider.get(), cityObservableProvider.get());
  }

  public static HeroMessageInbox proxyProvideHeroMessageInbox(UserEngagementModule instance,
      InboxInteractor inboxInteractor, Observable<String> cityObservable) {
    return Preconditions.checkNotNull(instance.provideHeroMessageInbox(inboxInteractor, cityObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
