/*
 * Declares how the objects of the map screens are built. ExploreViewModel is made once per
 * activity scope and then handed out again as SelectedBusProvider, HubViewModel and
 * SelectedAttractionProvider, so fragments asking for any of these share one object.
 * ArrivalTimeInteractor feeds both HubLiveTimesDataProvider and MapViewModel. LiveBusDataProvider
 * and CityDataProvider feed ExploreViewModel. Background work gets Schedulers.io(), and UI work
 * gets the main-thread scheduler named "UI".
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.common.di.scopes.PerActivity;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.map.ArrivalTimeInteractor;
import com.pridador.bbt.map.CameraModel;
import com.pridador.bbt.map.CityDataProvider;
import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.HubLiveTimesDataProvider;
import com.pridador.bbt.map.LiveBusDataProvider;
import com.pridador.bbt.map.MapViewModel;
import com.pridador.bbt.map.SelectedAttractionProvider;
import com.pridador.bbt.map.SelectedBusProvider;
import com.pridador.bbt.map.hub.HubViewModel;
import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

@dagger.Module
public class MapModule {

    /**
     * Unscoped; the qualifier lets this scheduler be requested by name, while Schedulers.io() is
     * passed directly where needed.
     */
    @Provides
    @Named("UI")
    public Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @PerActivity
    @Provides
    public SelectedBusProvider provideSelectedBus(ExploreViewModel mapViewModel) {
        return mapViewModel;
    }

    @PerActivity
    @Provides
    public HubViewModel provideSelectedHub(ExploreViewModel mapViewModel) {
        return mapViewModel;
    }


    @PerActivity
    @Provides
    public SelectedAttractionProvider provideSelectedAttraction(ExploreViewModel mapViewModel) {
        return mapViewModel;
    }

    @PerActivity
    @Provides
    public LiveBusDataProvider provideLiveBusDataProvider(IBusPositionInteractor busPositionInteractor, DisruptionDao disruptionDao) {
        // Passes Schedulers.io() as its scheduler, never the UI one.
        return new LiveBusDataProvider(Schedulers.io(), busPositionInteractor, disruptionDao);
    }

    @PerActivity
    @Provides
    public ExploreViewModel provideMapViewModel(@Named("UI") Scheduler uiScheduler,
                                                CameraModel cameraModel,
                                                OnboardDao onboardDao,
                                                TrackingHelper trackingHelper,
                                                LocationHelper locationHelper,
                                                GoogleMapsApi googleMapsApi,
                                                CityDataProvider cityDataProvider,
                                                HubLiveTimesDataProvider hubLiveTimesDataProvider,
                                                LiveBusDataProvider liveBusDataProvider) {
        // Argument order differs from the parameter list: camera model first, then the UI
        // scheduler, then the io scheduler. Swapping the two schedulers would still compile.
        return new ExploreViewModel(cameraModel,
                uiScheduler,
                Schedulers.io(),
                trackingHelper,
                locationHelper,
                googleMapsApi,
                onboardDao,
                cityDataProvider,
                hubLiveTimesDataProvider,
                liveBusDataProvider);
    }

    /**
     * The view model of the older map screen, MapActivity.
     */
    @PerActivity
    @Provides
    public MapViewModel provideMapActivityViewModel(@Named("UI") Scheduler uiScheduler,
                                                    CameraModel cameraModel,
                                                    IBusPositionInteractor busPositionInteractor,
                                                    CityDao cityDao,
                                                    DisruptionDao disruptionDao,
                                                    TrackingHelper trackingHelper,
                                                    LocationHelper locationHelper,
                                                    GoogleMapsApi googleMapsApi,
                                                    OnboardDao onboardDao,
                                                    ArrivalTimeInteractor arrivalTimeInteractor) {
        // Takes the raw CityDao, DisruptionDao and IBusPositionInteractor directly, unlike
        // ExploreViewModel, which receives them through the data provider wrappers.
        return new MapViewModel(cameraModel,
                uiScheduler,
                Schedulers.io(),
                busPositionInteractor,
                cityDao,
                disruptionDao,
                trackingHelper,
                locationHelper,
                googleMapsApi,
                onboardDao,
                arrivalTimeInteractor);
    }

    @PerActivity
    @Provides
    ArrivalTimeInteractor provideArrivalTimeInteractor(BBTApi bbtApi) {
        // The constant 30L is passed unchanged, and ArrivalTimeInteractor's constructor defines
        // what it means. Because this binding is @PerActivity, MapViewModel and
        // HubLiveTimesDataProvider in one activity share this instance.
        return new ArrivalTimeInteractor(bbtApi, 30L, Schedulers.io());
    }

    @PerActivity
    @Provides
    public CityDataProvider provideCityDataProvider(CityDao cityDao) {
        return new CityDataProvider(cityDao);
    }

    @PerActivity
    @Provides
    public HubLiveTimesDataProvider provideHubLiveTimesDataProvider(ArrivalTimeInteractor arrivalTimeInteractor) {
        // Wraps the shared ArrivalTimeInteractor.
        return new HubLiveTimesDataProvider(arrivalTimeInteractor);
    }

}
