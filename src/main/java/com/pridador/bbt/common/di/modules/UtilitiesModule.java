package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.distance.DistanceSorterImpl;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.map.CameraModel;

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
    UserWithinCityChecker provideUserWithinCityChecker() {
        return new UserWithinCityChecker();
    }

}
