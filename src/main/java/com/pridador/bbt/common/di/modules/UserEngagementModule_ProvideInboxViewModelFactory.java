/*
 * Assembles an InboxViewModel from an Inbox, a DisruptionDao and a TrackingHelper, each drawn from
 * its provider on every get(). UserEngagementModule.provideInboxViewModel turns them into an
 * InboxViewModelImpl bound to the Android main-thread scheduler. proxyProvideInboxViewModel throws
 * if that comes back null.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.inbox.InboxViewModel;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.user.inbox.Inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEngagementModule_ProvideInboxViewModelFactory implements Factory<InboxViewModel> {
  private final UserEngagementModule module;

  /**
   * The module's provideInbox is unscoped, so each view model built here gets its own new Inbox
   * unless the provider passed in shares one.
   */
  private final Provider<Inbox> inboxProvider;

  private final Provider<DisruptionDao> disruptionDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public UserEngagementModule_ProvideInboxViewModelFactory(UserEngagementModule module,
      Provider<Inbox> inboxProvider, Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.module = module;
    this.inboxProvider = inboxProvider;
    this.disruptionDaoProvider = disruptionDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public InboxViewModel get() {
    return provideInstance(module, inboxProvider, disruptionDaoProvider, trackingHelperProvider);
  }

  public static UserEngagementModule_ProvideInboxViewModelFactory create(
      UserEngagementModule module, Provider<Inbox> inboxProvider,
      Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new UserEngagementModule_ProvideInboxViewModelFactory(module, inboxProvider, disruptionDaoProvider, trackingHelperProvider);
  }

  public static InboxViewModel provideInstance(UserEngagementModule module,
      Provider<Inbox> inboxProvider, Provider<DisruptionDao> disruptionDaoProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // Arguments are resolved left to right, Inbox first; if any provider fails, the later ones are
    // not asked.
    return proxyProvideInboxViewModel(module, inboxProvider.get(), disruptionDaoProvider.get(), trackingHelperProvider.get());
  }

  public static InboxViewModel proxyProvideInboxViewModel(UserEngagementModule instance, Inbox inbox,
      DisruptionDao disruptionDao, TrackingHelper trackingHelper) {
    // The scheduler is not a parameter here; the module supplies AndroidSchedulers.mainThread()
    // itself, so changing it means editing the module, not this factory.
    return Preconditions.checkNotNull(instance.provideInboxViewModel(inbox, disruptionDao, trackingHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
