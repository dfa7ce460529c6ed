/*
 * Names the pages of the no-ticket onboarding pager by their index in the pager.
 */
package com.pridador.bbt.onboarding;

public enum OnboardingNoTicketScreens {
    HIGHLIGHTS(0),
    BENEFITS(1),
    UPGRADE(2),
    TRAVEL_WITH_NO_TICKET(3),
    INTERESTS_NO_TICKET(4);

    private final int screen;

    OnboardingNoTicketScreens(int screen) {
        this.screen = screen;
    }

    public int getScreen() {
        return screen;
    }

    /**
     * The title is the index as text, e.g. UPGRADE gives "2"; the flow compares these strings to
     * decide which page to show.
     */
    public String getScreenTitle() {
        return String.valueOf(this.screen);
    }
}
