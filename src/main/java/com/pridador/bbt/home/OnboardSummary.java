/*
 * Read-only view of the stored onboarding data: city, ticket and raw entity.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.model.City;
import com.pridador.bbt.onboarding.OnboardEntity;

public interface OnboardSummary {

    boolean hasOnboardData();

    boolean hasTicket();

    City getCity();

    OnboardEntity getOnboardData();
}
