/*
 * Dagger members injector for TicketsActivity. It stores the view model provider, and
 * injectMembers calls get() on it once per call and writes the result into the activity.
 */
package com.pridador.bbt.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the ticket view model of a TicketsActivity that already exists.
 */
public final class TicketsActivity_MembersInjector implements MembersInjector<TicketsActivity> {
  private final Provider<TicketViewModel> ticketViewModelProvider;

  public TicketsActivity_MembersInjector(Provider<TicketViewModel> ticketViewModelProvider) {
    this.ticketViewModelProvider = ticketViewModelProvider;
  }

  public static MembersInjector<TicketsActivity> create(Provider<TicketViewModel> ticketViewModelProvider) {
    return new TicketsActivity_MembersInjector(ticketViewModelProvider);
  }

  @Override
  public void injectMembers(TicketsActivity instance) {
    injectTicketViewModel(instance, ticketViewModelProvider.get());
  }

  /**
   * Plain assignment with no null check. ticketViewModel must be visible from this package.
   */
  public static void injectTicketViewModel(TicketsActivity instance, TicketViewModel ticketViewModel) {
    instance.ticketViewModel = ticketViewModel;
  }
}
