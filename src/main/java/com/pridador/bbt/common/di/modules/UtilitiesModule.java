/*
 * Declares five small utility bindings: camera model, distance sorter, onboard summary, snack bar
 * and city checker. Only CameraModel is marked @Singleton; the other methods build a new object on
 * every call. OnboardSummaryImpl is fed a BBTRepository<OnboardEntity> and OurSnackBar the app's
 * Resources, while the rest take no inputs.
 */
package com.pridador.bbt.common.di.modules;

import android.content.res.Resources;

import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.distance.DistanceSorterImpl;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.home.OnboardSummary;
import com.pridador.bbt.home.OnboardSummaryImpl;
import com.pridador.bbt.map.CameraModel;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.repos.BBTRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilitiesModule {

    @Provides
    @Singleton
    CameraModel provideCameraModel() {
        return new CameraModel();
    }

    @Provides
    DistanceSorter provideDistanceSorter() {
        return new DistanceSorterImpl();
    }

    @Provides
    OnboardSummary provideOnboardSummary(BBTRepository<OnboardEntity> repository) {
        return new OnboardSummaryImpl(repository);
    }

    @Provides
    OurSnackBar provideOurSnackBar(Resources resources) {
        return new OurSnackBar(resources);
    }

    /**
     * UserWithinCityChecker is constructed with no arguments here, so it needs nothing from the
     * graph.
     */
    @Provides
    UserWithinCityChecker provideUserWithinCityChecker() {
        return new UserWithinCityChecker();
    }

}
