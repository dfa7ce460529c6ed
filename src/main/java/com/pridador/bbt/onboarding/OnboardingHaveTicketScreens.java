/*
 * Maps the ticket-holder pages to pager indexes 0 to 2, with titles equal to the index as text.
 */
package com.pridador.bbt.onboarding;

public enum OnboardingHaveTicketScreens {

  TRIP_START_DATE(0), TRAVEL_WITH_HAVE_TICKET(1), INTERESTS_WITH_TICKET(2);

  private final int screen;

  OnboardingHaveTicketScreens(int screen) {
    this.screen = screen;
  }

  public int getScreen() {
    return screen;
  }

  public String getScreenTitle() {
    return String.valueOf(screen);
  }
}
