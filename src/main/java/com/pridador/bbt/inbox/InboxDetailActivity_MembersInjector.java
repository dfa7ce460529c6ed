/*
 * Fills the injectable fields of an InboxDetailActivity from four Dagger providers: the push
 * connector, the onboard and attraction DAOs, and the Inbox. The constructor stores the providers
 * and create only wraps that constructor. injectMembers reads each provider once per call and
 * writes the value into the activity. The push connector goes through XPActivity_MembersInjector.
 * The other three go through the static setters below, which assign package-visible fields on the
 * activity without checks.
 */
package com.pridador.bbt.inbox;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.inbox.Inbox;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxDetailActivity_MembersInjector implements MembersInjector<InboxDetailActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<Inbox> inboxProvider;

  public InboxDetailActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<Inbox> inboxProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
    this.inboxProvider = inboxProvider;
  }

  @Override
  public void injectMembers(InboxDetailActivity instance) {
    // The push connector is set first, then the onboard DAO, the attraction DAO and the inbox. A
    // provider that throws in get() stops injection at that point, so the later fields stay unset.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
    injectInbox(instance, inboxProvider.get());
  }

  public static MembersInjector<InboxDetailActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<Inbox> inboxProvider) {
    return new InboxDetailActivity_MembersInjector(pushConnectorProvider, onboardDaoProvider, attractionDaoProvider, inboxProvider);
  }

  /**
   * A plain field write with no validation. Callers that bypass injectMembers must set every field
   * themselves, because nothing here checks that all four were supplied.
   */
  public static void injectAttractionDao(InboxDetailActivity instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectInbox(InboxDetailActivity instance, Inbox inbox) {
    instance.inbox = inbox;
  }

  public static void injectOnboardDao(InboxDetailActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }
}
