/*
 * Dagger members injector for AddTicketActivity. It holds one provider and asks it for a view
 * model on each injectMembers call, then assigns the result to the activity.
 */
package com.pridador.bbt.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model of an AddTicketActivity that already exists.
 */
public final class AddTicketActivity_MembersInjector implements MembersInjector<AddTicketActivity> {
  private final Provider<AddTicketViewModel> addTicketViewModelProvider;

  public AddTicketActivity_MembersInjector(Provider<AddTicketViewModel> addTicketViewModelProvider) {
    this.addTicketViewModelProvider = addTicketViewModelProvider;
  }

  public static MembersInjector<AddTicketActivity> create(Provider<AddTicketViewModel> addTicketViewModelProvider) {
    return new AddTicketActivity_MembersInjector(addTicketViewModelProvider);
  }

  @Override
  public void injectMembers(AddTicketActivity instance) {
    injectAddTicketViewModel(instance, addTicketViewModelProvider.get());
  }

  /**
   * Writes the field directly with no null check. addTicketViewModel must be visible from this
   * package.
   */
  public static void injectAddTicketViewModel(AddTicketActivity instance, AddTicketViewModel addTicketViewModel) {
    instance.addTicketViewModel = addTicketViewModel;
  }
}
