/*
 * Builds HomeViewModel for dependency injection. It holds one Provider for each constructor
 * dependency, and on every get it asks each provider for an instance and calls the constructor
 * with them in the constructor's parameter order. create wraps a set of providers into a factory,
 * while newHomeViewModel skips the providers and takes ready instances. Because the HomeViewModel
 * constructor subscribes to the city configuration sync, every instance built here, whether
 * through get or through newHomeViewModel, starts its own sync subscription as soon as it is
 * constructed.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketHomeScreenViewModel;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.RecommendedAttractionsSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * The factory keeps providers rather than their values, so each get asks them again. Whether
     * that yields new or shared instances depends on how each provider is scoped.
     */
    private final Provider<LocationHelper> locationHelperProvider;

    private final Provider<RecommendedAttractionsSorter> recommendedAttractionsSorterProvider;

    private final Provider<HubDistanceSorter> hubDistanceSorterProvider;

    private final Provider<HubHelper> hubHelperProvider;

    private final Provider<OnboardDao> onboardDaoProvider;

    private final Provider<UserWithinCityChecker> userWithinCityCheckerProvider;

    private final Provider<TrackingHelper> trackingHelperProvider;

    private final Provider<AttractionDao> attractionDaoProvider;

    private final Provider<HubDao> hubDaoProvider;

    private final Provider<UserEngagementModel> userEngagementModelProvider;

    private final Provider<CityDao> cityDaoProvider;

    private final Provider<DisruptionDao> disruptionDaoProvider;

    private final Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider;

    private final Provider<CityDataInteractor> cityDataInteractorProvider;
    /**
     * The fifteen provider fields match, one for one, the fifteen constructor parameters of
     * HomeViewModel, in the same order.
     */
    private final Provider<TicketHomeScreenViewModel> ticketHomeScreenViewModelProvider;

    /**
     * Only stores the providers; no dependency is resolved until get or provideInstance is called.
     * The parameter order matches the field order and the view model constructor.
     */
    public HomeViewModel_Factory(
            Provider<LocationHelper> locationHelperProvider,
            Provider<RecommendedAttractionsSorter> recommendedAttractionsSorterProvider,
            Provider<HubDistanceSorter> hubDistanceSorterProvider,
            Provider<HubHelper> hubHelperProvider,
            Provider<OnboardDao> onboardDaoProvider,
            Provider<UserWithinCityChecker> userWithinCityCheckerProvider,
            Provider<TrackingHelper> trackingHelperProvider,
            Provider<AttractionDao> attractionDaoProvider,
            Provider<HubDao> hubDaoProvider,
            Provider<UserEngagementModel> userEngagementModelProvider,
            Provider<CityDao> cityDaoProvider,
            Provider<DisruptionDao> disruptionDaoProvider,
            Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
            Provider<CityDataInteractor> cityDataInteractorProvider,
            Provider<TicketHomeScreenViewModel> ticketHomeScreenViewModelProvider) {
        this.locationHelperProvider = locationHelperProvider;
        this.recommendedAttractionsSorterProvider = recommendedAttractionsSorterProvider;
        this.hubDistanceSorterProvider = hubDistanceSorterProvider;
        this.hubHelperProvider = hubHelperProvider;
        this.onboardDaoProvider = onboardDaoProvider;
        this.userWithinCityCheckerProvider = userWithinCityCheckerProvider;
        this.trackingHelperProvider = trackingHelperProvider;
        this.attractionDaoProvider = attractionDaoProvider;
        this.hubDaoProvider = hubDaoProvider;
        this.userEngagementModelProvider = userEngagementModelProvider;
        this.cityDaoProvider = cityDaoProvider;
        this.disruptionDaoProvider = disruptionDaoProvider;
        this.cityConfigurationInteractorProvider = cityConfigurationInteractorProvider;
        this.cityDataInteractorProvider = cityDataInteractorProvider;
        this.ticketHomeScreenViewModelProvider = ticketHomeScreenViewModelProvider;
    }

    /**
     * Resolves every provider, in the view model constructor's parameter order, then builds a new
     * view model. Adding or removing a dependency means changing the field list, the constructor,
     * this method, get, create and newHomeViewModel together, because each spells out the full
     * argument list. Any provider that fails during its get stops construction before the view
     * model exists.
     */
    public static HomeViewModel provideInstance(Provider<LocationHelper> locationHelperProvider, Provider<RecommendedAttractionsSorter> recommendedAttractionsSorterProvider, Provider<HubDistanceSorter> hubDistanceSorterProvider, Provider<HubHelper> hubHelperProvider, Provider<OnboardDao> onboardDaoProvider, Provider<UserWithinCityChecker> userWithinCityCheckerProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<AttractionDao> attractionDaoProvider, Provider<HubDao> hubDaoProvider, Provider<UserEngagementModel> userEngagementModelProvider, Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider, Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider, Provider<CityDataInteractor> cityDataInteractorProvider, Provider<TicketHomeScreenViewModel> ticketHomeScreenViewModelProvider) {
        return new HomeViewModel(locationHelperProvider.get(), recommendedAttractionsSorterProvider.get(), hubDistanceSorterProvider.get(), hubHelperProvider.get(), onboardDaoProvider.get(), userWithinCityCheckerProvider.get(), trackingHelperProvider.get(), attractionDaoProvider.get(), hubDaoProvider.get(), userEngagementModelProvider.get(), cityDaoProvider.get(), disruptionDaoProvider.get(), cityConfigurationInteractorProvider.get(), cityDataInteractorProvider.get(), ticketHomeScreenViewModelProvider.get());
    }

    /**
     * The injection entry point. Each call resolves the stored providers and returns a new view
     * model that has already started its own configuration sync. Nothing is cached here, so two
     * calls give two separate instances.
     */
    @Override
    public HomeViewModel get() {
        return provideInstance(locationHelperProvider, recommendedAttractionsSorterProvider, hubDistanceSorterProvider, hubHelperProvider, onboardDaoProvider, userWithinCityCheckerProvider, trackingHelperProvider, attractionDaoProvider, hubDaoProvider, userEngagementModelProvider, cityDaoProvider, disruptionDaoProvider, cityConfigurationInteractorProvider, cityDataInteractorProvider, ticketHomeScreenViewModelProvider);
    }

    /**
     * Static alternative to the constructor, taking the same providers in the same order. It
     * resolves nothing until get is called on the returned factory.
     */
    public static HomeViewModel_Factory create(
            Provider<LocationHelper> locationHelperProvider,
            Provider<RecommendedAttractionsSorter> recommendedAttractionsSorterProvider,
            Provider<HubDistanceSorter> hubDistanceSorterProvider,
            Provider<HubHelper> hubHelperProvider,
            Provider<OnboardDao> onboardDaoProvider,
            Provider<UserWithinCityChecker> userWithinCityCheckerProvider,
            Provider<TrackingHelper> trackingHelperProvider,
            Provider<AttractionDao> attractionDaoProvider,
            Provider<HubDao> hubDaoProvider,
            Provider<UserEngagementModel> userEngagementModelProvider,
            Provider<CityDao> cityDaoProvider,
            Provider<DisruptionDao> disruptionDaoProvider,
            Provider<CityConfigurationInteractor> cityConfigurationInteractorProvider,
            Provider<CityDataInteractor> cityDataInteractorProvider,
            Provider<TicketHomeScreenViewModel> ticketHomeScreenViewModelProvider) {
        return new HomeViewModel_Factory(locationHelperProvider, recommendedAttractionsSorterProvider, hubDistanceSorterProvider, hubHelperProvider, onboardDaoProvider, userWithinCityCheckerProvider, trackingHelperProvider, attractionDaoProvider, hubDaoProvider, userEngagementModelProvider, cityDaoProvider, disruptionDaoProvider, cityConfigurationInteractorProvider, cityDataInteractorProvider, ticketHomeScreenViewModelProvider);
    }

    /**
     * Builds the view model straight from ready instances, bypassing the providers. Like get, it
     * returns a view model whose configuration sync is already running.
     */
    public static HomeViewModel newHomeViewModel(
            LocationHelper locationHelper,
            RecommendedAttractionsSorter recommendedAttractionsSorter,
            HubDistanceSorter hubDistanceSorter,
            HubHelper hubHelper,
            OnboardDao onboardDao,
            UserWithinCityChecker userWithinCityChecker,
            TrackingHelper trackingHelper,
            AttractionDao attractionDao,
            HubDao hubDao,
            UserEngagementModel userEngagementModel,
            CityDao cityDao,
            DisruptionDao disruptionDao,
            CityConfigurationInteractor cityConfigurationInteractor,
            CityDataInteractor cityDataInteractor,
            TicketHomeScreenViewModel ticketHomeScreenViewModel) {
        return new HomeViewModel(locationHelper, recommendedAttractionsSorter, hubDistanceSorter, hubHelper, onboardDao, userWithinCityChecker, trackingHelper, attractionDao, hubDao, userEngagementModel, cityDao, disruptionDao, cityConfigurationInteractor, cityDataInteractor, ticketHomeScreenViewModel);
    }
}
