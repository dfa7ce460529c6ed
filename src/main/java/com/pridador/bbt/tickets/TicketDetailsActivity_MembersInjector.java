/*
 * Dagger members injector for TicketDetailsActivity. The constructor and create both just store
 * the provider, and injectMembers resolves it and assigns the ticket view model.
 */
package com.pridador.bbt.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the ticket view model of a TicketDetailsActivity that already exists.
 */
public final class TicketDetailsActivity_MembersInjector implements MembersInjector<TicketDetailsActivity> {
  private final Provider<TicketViewModel> ticketViewModelProvider;

  public TicketDetailsActivity_MembersInjector(Provider<TicketViewModel> ticketViewModelProvider) {
    this.ticketViewModelProvider = ticketViewModelProvider;
  }

  public static MembersInjector<TicketDetailsActivity> create(Provider<TicketViewModel> ticketViewModelProvider) {
    return new TicketDetailsActivity_MembersInjector(ticketViewModelProvider);
  }

  @Override
  public void injectMembers(TicketDetailsActivity instance) {
    injectTicketViewModel(instance, ticketViewModelProvider.get());
  }

  /**
   * Direct field write with no null check, usable with a view model obtained elsewhere.
   * ticketViewModel must be visible from this package.
   */
  public static void injectTicketViewModel(TicketDetailsActivity instance, TicketViewModel ticketViewModel) {
    instance.ticketViewModel = ticketViewModel;
  }
}
