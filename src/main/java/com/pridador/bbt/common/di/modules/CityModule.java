/*
 * Declares how the city-level helpers are built; each method wraps its injected dependencies in a
 * concrete implementation. RouteDao feeds RouteHelper, RouteHelper feeds HubHelper, and HubHelper
 * joins a DistanceSorter and an OnboardDao in HubProcessor. None of these methods carries a scope
 * annotation, so Dagger calls them again for each request and each call creates a new object.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.attractions.AttractionDistanceSorterImpl;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubDistanceSorterImpl;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.hub.HubHelperImpl;
import com.pridador.bbt.model.City;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.objectbox.RouteDao;
import com.pridador.bbt.repository.repos.BBTRepository;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.routes.RouteHelperImpl;
import com.pridador.bbt.routes.viewholder.HubProcessor;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.Provides;

@dagger.Module
public class CityModule {

    @Provides
    AttractionDistanceSorter provideAttractionDistanceSorter(OnboardDao onboardDao, IScheduler scheduler) {
        return new AttractionDistanceSorterImpl(onboardDao, scheduler);
    }

    @Provides
    HubDistanceSorter provideHubDistanceSorter(IScheduler scheduler) {
        return new HubDistanceSorterImpl(scheduler);
    }

    @Provides
    HubHelper provideHubHelper(RouteHelper routeHelper) {
        return new HubHelperImpl(routeHelper);
    }

    /**
     * DistanceSorter has no binding in this module, so the component needs one from another module
     * or Dagger rejects the graph.
     */
    @Provides
    HubProcessor provideHubProcessor(HubHelper hubHelper,
                                     DistanceSorter sorter,
                                     OnboardDao onboardDao) {
        return new HubProcessor(hubHelper, sorter, onboardDao);
    }

    @Provides
    RouteHelper provideRouteHelper(RouteDao routeDao) {
        return new RouteHelperImpl(routeDao);
    }

    @Provides
    BitMapTools provideBitMapTools(Context context) {
        return new BitMapTools(context);
    }

    /**
     * The city of the stored onboarding entity (Realm, earlier release).
     */
    @Provides
    City providesCity(BBTRepository<OnboardEntity> repository) {
        // If getStoredEntity returns null, this throws a NullPointerException. The repository here
        // is the Realm-backed OnboardRepo that RepositoryModule binds as
        // BBTRepository<OnboardEntity>.
        return repository.getStoredEntity().getCity();
    }
}
