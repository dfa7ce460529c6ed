/*
 * Fills the onboard DAO, attraction DAO and Inbox fields of a NewInboxDetailsFragment from three
 * Dagger providers. The constructor or create stores the providers. Each injectMembers call reads
 * each provider once and assigns the results through the static setters below, which write the
 * fragment's fields directly. Unlike the activity injectors, this one sets no push connector.
 */
package com.pridador.bbt.inbox;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.inbox.Inbox;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInboxDetailsFragment_MembersInjector implements MembersInjector<NewInboxDetailsFragment> {
  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<Inbox> inboxProvider;

  public NewInboxDetailsFragment_MembersInjector(Provider<OnboardDao> onboardDaoProvider,
      Provider<AttractionDao> attractionDaoProvider, Provider<Inbox> inboxProvider) {
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
    this.inboxProvider = inboxProvider;
  }

  @Override
  public void injectMembers(NewInboxDetailsFragment instance) {
    // The fields are set in the order onboard DAO, attraction DAO, inbox. If one get() throws, the
    // fields after it stay unassigned.
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
    injectInbox(instance, inboxProvider.get());
  }

  public static MembersInjector<NewInboxDetailsFragment> create(
      Provider<OnboardDao> onboardDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<Inbox> inboxProvider) {
    return new NewInboxDetailsFragment_MembersInjector(onboardDaoProvider, attractionDaoProvider, inboxProvider);
  }

  /**
   * Static, so that a single field can be set without an injector instance. There is no null
   * check.
   */
  public static void injectAttractionDao(NewInboxDetailsFragment instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectInbox(NewInboxDetailsFragment instance, Inbox inbox) {
    instance.inbox = inbox;
  }

  public static void injectOnboardDao(NewInboxDetailsFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }
}
