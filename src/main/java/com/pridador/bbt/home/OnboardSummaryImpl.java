/*
 * Answers onboarding questions by reading the injected repository. hasOnboardData checks the
 * repository itself, while the other three read its stored entity. Nothing is cached here, so each
 * call sees whatever the repository currently holds.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.model.City;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import javax.inject.Inject;

public class OnboardSummaryImpl implements OnboardSummary {

    private BBTRepository<OnboardEntity> repository;

    @Inject
    public OnboardSummaryImpl(BBTRepository<OnboardEntity> repository) {
        this.repository = repository;
    }

    @Override
    public boolean hasOnboardData() {
        return repository.hasData();
    }

    /**
     * Fails if the repository has no stored entity; callers should check hasOnboardData first when
     * that is possible.
     */
    @Override
    public boolean hasTicket() {
        return repository.getStoredEntity().hasTicket();
    }

    @Override
    public City getCity() {
        return repository.getStoredEntity().getCity();
    }

    @Override
    public OnboardEntity getOnboardData() {
        return repository.getStoredEntity();
    }
}
