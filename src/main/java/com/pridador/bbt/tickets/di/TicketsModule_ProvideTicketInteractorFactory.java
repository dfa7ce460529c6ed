/*
 * Dagger Factory for the interactor binding. It keeps the module and one Provider per parameter of
 * provideTicketInteractor, and get() resolves all of them before calling the module. The static
 * create and provideInstance let component code build the factory or an instance without holding a
 * factory object. proxyProvideTicketInteractor is where the module method is called and its result
 * checked.
 */
package com.pridador.bbt.tickets.di;

import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketInteractor;
import com.pridador.bbt.tickets.dao.TicketDao;
import com.pridador.bbt.tickets.network.TicketApi;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.TicketPromotionInbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() builds a new TicketInteractorImpl from freshly resolved dependencies.
 */
public final class TicketsModule_ProvideTicketInteractorFactory implements Factory<TicketInteractor> {
  /**
   * provideTicketInteractor is an instance method, so a module object is needed even though
   * TicketsModule has no fields.
   */
  private final TicketsModule module;

  private final Provider<TicketPromotionInbox> inboxProvider;

  private final Provider<TicketApi> apiProvider;

  private final Provider<TicketDao> daoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() or provideInstance runs.
   */
  public TicketsModule_ProvideTicketInteractorFactory(TicketsModule module, Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> apiProvider, Provider<TicketDao> daoProvider, Provider<CityDao> cityDaoProvider, Provider<OnboardDao> onboardDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider) {
    this.module = module;
    this.inboxProvider = inboxProvider;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
  }

  @Override
  public TicketInteractor get() {
    return provideInstance(module, inboxProvider, apiProvider, daoProvider, cityDaoProvider, onboardDaoProvider, userEngagementModelProvider);
  }

  public static TicketInteractor provideInstance(TicketsModule module, Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> apiProvider, Provider<TicketDao> daoProvider, Provider<CityDao> cityDaoProvider, Provider<OnboardDao> onboardDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider) {
    // Java evaluates the arguments left to right, so inboxProvider.get() runs first and
    // userEngagementModelProvider.get() last. If one of them throws, the providers after it are
    // not called and no interactor is built.
    return proxyProvideTicketInteractor(module, inboxProvider.get(), apiProvider.get(), daoProvider.get(), cityDaoProvider.get(), onboardDaoProvider.get(), userEngagementModelProvider.get());
  }

  public static TicketsModule_ProvideTicketInteractorFactory create(TicketsModule module, Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> apiProvider, Provider<TicketDao> daoProvider, Provider<CityDao> cityDaoProvider, Provider<OnboardDao> onboardDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider) {
    return new TicketsModule_ProvideTicketInteractorFactory(module, inboxProvider, apiProvider, daoProvider, cityDaoProvider, onboardDaoProvider, userEngagementModelProvider);
  }

  public static TicketInteractor proxyProvideTicketInteractor(TicketsModule instance, TicketPromotionInbox inbox, TicketApi api, TicketDao dao, CityDao cityDao, OnboardDao onboardDao, UserEngagementModel userEngagementModel) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // provideTicketInteractor ends in a constructor call, so TicketsModule as shown never takes
    // that path.
    return Preconditions.checkNotNull(instance.provideTicketInteractor(inbox, api, dao, cityDao, onboardDao, userEngagementModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
