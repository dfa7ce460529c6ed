package com.pridador.bbt.onboarding;

import com.pridador.bbt.model.City;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored answers of the onboarding, one entity with id 101: the city, whether the user has
 * a ticket, the tour start date, whether onboarding is complete and whether the map tutorial is
 * still to be shown.
 */
public class OnboardEntity extends RealmObject {

    @PrimaryKey
    private int id = 101;
    private City city;
    private boolean hasTicket;
    private long startDateInMsec;
    private boolean onboardComplete;
    private boolean runMapTutorial = true;

    public City getCity() {
        return city;
    }

    public boolean hasTicket() {
        return hasTicket;
    }

    public long getStartDateInMsec() {
        return startDateInMsec;
    }

    public void setStartDateInMsec(long startDateInMsec) {
        this.startDateInMsec = startDateInMsec;
    }

    public boolean isOnboardComplete() {
        return onboardComplete;
    }

    public boolean isRunMapTutorial() {
        return runMapTutorial;
    }

    public void setRunMapTutorial(boolean runMapTutorial) {
        this.runMapTutorial = runMapTutorial;
    }
}
