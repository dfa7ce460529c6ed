/*
 * Wires the top-level UserEngagementModel from five inputs: a TagInteractor, a UserEngagementDao,
 * an Inbox, a HeroMessageInbox and an InboxInteractor, all resolved from providers each time get()
 * runs. UserEngagementModule.provideUserEngagementManager builds an XPUserEngagementModel from
 * them plus a DateUtils::isToday function, and the result is null-checked before it is returned.
 * The method name says manager while the bound type is UserEngagementModel, and injection sites
 * request that type.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.analytics.TagInteractor;
import com.pridador.bbt.user.dao.UserEngagementDao;
import com.pridador.bbt.user.inbox.HeroMessageInbox;
import com.pridador.bbt.user.inbox.Inbox;
import com.pridador.bbt.user.inbox.InboxInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEngagementModule_ProvideUserEngagementManagerFactory implements Factory<UserEngagementModel> {
  private final UserEngagementModule module;

  private final Provider<TagInteractor> tagInteractorProvider;

  private final Provider<UserEngagementDao> userEngagementDaoProvider;

  /**
   * In the module, both inboxes are built from the same InboxInteractor and city-stream bindings,
   * and the interactor is also passed on its own through interactorProvider.
   */
  private final Provider<Inbox> inboxProvider;

  private final Provider<HeroMessageInbox> heroMessageInboxProvider;

  /**
   * Whether the model's interactor is the same object as the ones inside its inboxes depends on
   * this provider returning a shared instance.
   */
  private final Provider<InboxInteractor> interactorProvider;

  public UserEngagementModule_ProvideUserEngagementManagerFactory(UserEngagementModule module,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<UserEngagementDao> userEngagementDaoProvider, Provider<Inbox> inboxProvider,
      Provider<HeroMessageInbox> heroMessageInboxProvider,
      Provider<InboxInteractor> interactorProvider) {
    this.module = module;
    this.tagInteractorProvider = tagInteractorProvider;
    this.userEngagementDaoProvider = userEngagementDaoProvider;
    this.inboxProvider = inboxProvider;
    this.heroMessageInboxProvider = heroMessageInboxProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserEngagementModel get() {
    return provideInstance(module, tagInteractorProvider, userEngagementDaoProvider, inboxProvider, heroMessageInboxProvider, interactorProvider);
  }

  public static UserEngagementModule_ProvideUserEngagementManagerFactory create(
      UserEngagementModule module, Provider<TagInteractor> tagInteractorProvider,
      Provider<UserEngagementDao> userEngagementDaoProvider, Provider<Inbox> inboxProvider,
      Provider<HeroMessageInbox> heroMessageInboxProvider,
      Provider<InboxInteractor> interactorProvider) {
    return new UserEngagementModule_ProvideUserEngagementManagerFactory(module, tagInteractorProvider, userEngagementDaoProvider, inboxProvider, heroMessageInboxProvider, interactorProvider);
  }

  public static UserEngagementModel provideInstance(UserEngagementModule module,
      Provider<TagInteractor> tagInteractorProvider,
      Provider<UserEngagementDao> userEngagementDaoProvider, Provider<Inbox> inboxProvider,
      Provider<HeroMessageInbox> heroMessageInboxProvider,
      Provider<InboxInteractor> interactorProvider) {
    // Arguments are resolved in parameter order, tag interactor first and inbox interactor last.
    return proxyProvideUserEngagementManager(module, tagInteractorProvider.get(), userEngagementDaoProvider.get(), inboxProvider.get(), heroMessageInboxProvider.get(), interactorProvider.get());
  }

  public static UserEngagementModel proxyProvideUserEngagementManager(UserEngagementModule instance,
      TagInteractor tagInteractor, UserEngagementDao userEngagementDao, Inbox inbox,
      HeroMessageInbox heroMessageInbox, InboxInteractor inboxInteractor) {
    // The date check is added inside the module, so changing it needs no edit to this factory.
    return Preconditions.checkNotNull(instance.provideUserEngagementManager(tagInteractor, userEngagementDao, inbox, heroMessageInbox, inboxInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
