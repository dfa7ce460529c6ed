/*
 * Dagger members injector for TicketDownloadIntentService. It stores one provider and, on each
 * injectMembers call, takes a ticket interactor from it and writes it into the service.
 */
package com.pridador.bbt.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the ticket interactor of a TicketDownloadIntentService that already exists.
 */
public final class TicketDownloadIntentService_MembersInjector implements MembersInjector<TicketDownloadIntentService> {
  private final Provider<TicketInteractor> ticketInteractorProvider;

  public TicketDownloadIntentService_MembersInjector(Provider<TicketInteractor> ticketInteractorProvider) {
    this.ticketInteractorProvider = ticketInteractorProvider;
  }

  public static MembersInjector<TicketDownloadIntentService> create(Provider<TicketInteractor> ticketInteractorProvider) {
    return new TicketDownloadIntentService_MembersInjector(ticketInteractorProvider);
  }

  @Override
  public void injectMembers(TicketDownloadIntentService instance) {
    injectTicketInteractor(instance, ticketInteractorProvider.get());
  }

  /**
   * Assigns the given interactor without checks. Calling it twice replaces the earlier interactor,
   * and the ticketInteractor field must be visible from this package.
   */
  public static void injectTicketInteractor(TicketDownloadIntentService instance, TicketInteractor ticketInteractor) {
    instance.ticketInteractor = ticketInteractor;
  }
}
