/*
 * Supplies a TicketHomeScreenViewModel by fetching eight dependencies from their providers and
 * passing them to HomeTicketsModule.createTicketHomeScreenViewModel. create and the constructor
 * only store the module and the providers. get() delegates to provideInstance, which resolves
 * every provider on each call, and proxyProvideTicketModel makes the module call and rejects a
 * null result. Nothing is cached, so each get() returns whatever the module builds from the
 * current provider values.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketHomeScreenViewModel;
import com.pridador.bbt.tickets.dao.TicketDao;
import com.pridador.bbt.tickets.network.TicketApi;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.TicketPromotionInbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeTicketsModule_ProvideTicketModelFactory
    implements Factory<TicketHomeScreenViewModel> {
  /**
   * Module whose createTicketHomeScreenViewModel does the actual construction; it is held so that
   * instance method can be called.
   */
  private final HomeTicketsModule module;

  private final Provider<TicketPromotionInbox> inboxProvider;

  private final Provider<TicketApi> ticketApiProvider;

  private final Provider<TicketDao> ticketDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserEngagementModel> userEngagementProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * The constructor, create and provideInstance take their parameters in the same order as the
   * module method's signature. The providers are stored without being called, so no dependency is
   * resolved until get().
   */
  public HomeTicketsModule_ProvideTicketModelFactory(HomeTicketsModule module,
      Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> ticketApiProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<Context> contextProvider,
      Provider<UserEngagementModel> userEngagementProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.module = module;
    this.inboxProvider = inboxProvider;
    this.ticketApiProvider = ticketApiProvider;
    this.ticketDaoProvider = ticketDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.contextProvider = contextProvider;
    this.userEngagementProvider = userEngagementProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public TicketHomeScreenViewModel get() {
    return provideInstance(module, inboxProvider, ticketApiProvider, ticketDaoProvider, cityDaoProvider, onboardDaoProvider, contextProvider, userEngagementProvider, trackingHelperProvider);
  }

  public static TicketHomeScreenViewModel provideInstance(HomeTicketsModule module,
      Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> ticketApiProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<Context> contextProvider,
      Provider<UserEngagementModel> userEngagementProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // Java evaluates these arguments left to right, from inbox to trackingHelper. If one provider
    // throws, the providers after it are never asked.
    return proxyProvideTicketModel(module, inboxProvider.get(), ticketApiProvider.get(), ticketDaoProvider.get(), cityDaoProvider.get(), onboardDaoProvider.get(), contextProvider.get(), userEngagementProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static entry point that wraps the nine arguments in a new factory, the same as calling the
   * constructor.
   */
  public static HomeTicketsModule_ProvideTicketModelFactory create(HomeTicketsModule module,
      Provider<TicketPromotionInbox> inboxProvider, Provider<TicketApi> ticketApiProvider,
      Provider<TicketDao> ticketDaoProvider, Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<Context> contextProvider,
      Provider<UserEngagementModel> userEngagementProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new HomeTicketsModule_ProvideTicketModelFactory(module, inboxProvider, ticketApiProvider, ticketDaoProvider, cityDaoProvider, onboardDaoProvider, contextProvider, userEngagementProvider, trackingHelperProvider);
  }

  /**
   * A null returned by the module becomes a NullPointerException with the message shown. Null
   * arguments are not checked here and go straight through to the module.
   */
  public static TicketHomeScreenViewModel proxyProvideTicketModel(HomeTicketsModule instance,
      TicketPromotionInbox inbox, TicketApi api, TicketDao dao, CityDao cityDao,
      OnboardDao onboardDao, Context androidContext, UserEngagementModel userEngagementModel,
      TrackingHelper trackingHelper) {
    return Preconditions.checkNotNull(instance.createTicketHomeScreenViewModel(inbox, api, dao, cityDao, onboardDao, androidContext, userEngagementModel, trackingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
