/*
 * Dagger Factory for the TicketViewModel binding. It holds the module and four providers, and each
 * get() resolves the interactor, context, onboard DAO and tracking helper in that order before
 * calling provideTicketViewModel. Nothing is kept between calls.
 */
package com.pridador.bbt.tickets.di;

import android.content.Context;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketInteractor;
import com.pridador.bbt.tickets.TicketViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() builds a new TicketViewModel; nothing is cached here.
 */
public final class TicketsModule_ProvideTicketViewModelFactory implements Factory<TicketViewModel> {
  private final TicketsModule module;

  private final Provider<TicketInteractor> interactorProvider;

  /**
   * The labels are read from whatever Context this provider returns, at the moment get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public TicketsModule_ProvideTicketViewModelFactory(TicketsModule module, Provider<TicketInteractor> interactorProvider, Provider<Context> contextProvider, Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public TicketViewModel get() {
    return provideInstance(module, interactorProvider, contextProvider, onboardDaoProvider, trackingHelperProvider);
  }

  public static TicketViewModel provideInstance(TicketsModule module, Provider<TicketInteractor> interactorProvider, Provider<Context> contextProvider, Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    // Each view model also triggers interactorProvider.get(). If that provider is
    // TicketsModule_ProvideTicketInteractorFactory, every view model gets its own new
    // TicketInteractorImpl.
    return proxyProvideTicketViewModel(module, interactorProvider.get(), contextProvider.get(), onboardDaoProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Same result as the constructor; this is the static entry point for component code.
   */
  public static TicketsModule_ProvideTicketViewModelFactory create(TicketsModule module, Provider<TicketInteractor> interactorProvider, Provider<Context> contextProvider, Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider) {
    return new TicketsModule_ProvideTicketViewModelFactory(module, interactorProvider, contextProvider, onboardDaoProvider, trackingHelperProvider);
  }

  public static TicketViewModel proxyProvideTicketViewModel(TicketsModule instance, TicketInteractor interactor, Context context, OnboardDao onboardDao, TrackingHelper trackingHelper) {
    // Throws with this message only if the module returns null. That cannot happen with
    // provideTicketViewModel as shown, because it returns a newly constructed object.
    return Preconditions.checkNotNull(instance.provideTicketViewModel(interactor, context, onboardDao, trackingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
