/*
 * Declares how the explore map's helpers are built for one fragment-scoped graph: a single
 * MarkerIconHelper feeds the bus, hub and attraction marker managers, and those, together with the
 * route and directions managers, are combined into the MapUpdaterImpl. Because every method here
 * carries @PerFragment, a component using this module hands out one shared instance of each of
 * these types. Context, Resources, SharedPreferences, BitMapTools, the route and hub helpers and
 * both DAOs are not provided here, so the graph that installs the module must bind them.
 */
package com.pridador.bbt.explore.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.pridador.bbt.bus.BusMarkerManager;
import com.pridador.bbt.common.di.scopes.PerFragment;
import com.pridador.bbt.explore.map.MapUpdaterImpl;
import com.pridador.bbt.explore.map.ScreenPosition;
import com.pridador.bbt.explore.map.marker.AttractionMarkerManager;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.explore.map.marker.DirectionsManager;
import com.pridador.bbt.explore.map.marker.HubMarkerManager;
import com.pridador.bbt.explore.map.marker.MarkerIconHelper;
import com.pridador.bbt.explore.map.marker.RouteManager;
import com.pridador.bbt.explore.popups.HubInfoWindowViewModel;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.util.WalkingDistanceChecker;

import dagger.Module;
import dagger.Provides;

@Module
public class ExploreMapModule {

    /**
     * Looks up the black system color from the given Resources once, while the helper is built,
     * and passes that int to the helper along with the bitmap tools.
     */
    @Provides
    @PerFragment
    MarkerIconHelper providesMarkerIconHelper(Resources resources, BitMapTools bitMapTools) {
        return new MarkerIconHelper(bitMapTools, resources.getColor(android.R.color.black));
    }

    @Provides
    @PerFragment
    RouteManager providesRouteManager(Context context, RouteHelper routeHelper) {
        return new RouteManager(context, routeHelper);
    }

    @Provides
    @PerFragment
    BusMarkerManager providesBusMarkerManager(MarkerIconHelper markerIconHelper, RouteHelper routeHelper) {
        return new BusMarkerManager(markerIconHelper, routeHelper);
    }

    /**
     * Returns a HubMarkerManager despite the method name; Dagger binds by return type, so this is
     * the binding any HubMarkerManager request receives.
     */
    @Provides
    @PerFragment
    HubMarkerManager providesRouteMarkerManager(MarkerIconHelper markerIconHelper, RouteHelper routeHelper, HubHelper hubHelper) {
        return new HubMarkerManager(markerIconHelper, routeHelper, hubHelper);
    }

    @Provides
    @PerFragment
    AttractionMarkerManager providesAttractionMarkerManager(MarkerIconHelper markerIconHelper) {
        return new AttractionMarkerManager(markerIconHelper);
    }

    @PerFragment
    @Provides
    ScreenPosition providesScreenPosition(SharedPreferences sharedPreferences, OnboardDao onboardDao) {
        return new ScreenPosition(sharedPreferences, onboardDao);
    }

    @PerFragment
    @Provides
    DirectionsManager provideDirectionsManager() {
        return new DirectionsManager();
    }

    /**
     * Receives the managers produced by the other methods in this module, so within one component
     * the MapUpdaterImpl works on the same route and marker manager instances that other injectees
     * of those types get.
     */
    @Provides
    @PerFragment
    MapUpdaterImpl provideMapModifer(OnboardDao onboardDao, DirectionsManager directionsManager, RouteManager routeManager, BusMarkerManager busMarkerManager, HubMarkerManager hubMarkerManager, AttractionMarkerManager attractionMarkerManager) {
        return new MapUpdaterImpl(onboardDao, directionsManager, routeManager, busMarkerManager, hubMarkerManager, attractionMarkerManager);
    }

    @Provides
    @PerFragment
    WalkingDistanceChecker provideWalkingDistanceChecker(Context context) {
        return new WalkingDistanceChecker(context);
    }

    /**
     * The WalkingDistanceChecker argument comes from the method above and is the scoped instance;
     * the DAOs and helpers come from the enclosing graph.
     */
    @Provides
    @PerFragment
    HubInfoWindowViewModel provideHubInfoWindowViewModel(HubDao hubDao, HubHelper hubHelper, RouteHelper routeHelper, WalkingDistanceChecker walkingDistanceChecker, OnboardDao onboardDao) {
        return new HubInfoWindowViewModel(hubDao, hubHelper, routeHelper, walkingDistanceChecker, onboardDao);
    }

}
