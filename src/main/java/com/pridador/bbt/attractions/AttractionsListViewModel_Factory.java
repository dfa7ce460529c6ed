/*
 * Builds AttractionsListViewModel instances for Dagger from seven providers: distance sorting,
 * three DAOs, location, tracking and recommended sorting. The factory keeps the providers, and
 * each get() resolves all of them and passes them to the constructor in a fixed order. create()
 * and newAttractionsListViewModel() give static ways in, one with providers and one with resolved
 * objects. The argument order is the same on all paths and has to match the view model's
 * constructor.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.distance.DistanceSorter;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.util.RecommendedAttractionsSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is a provider, so a dependency is resolved per built view model and not once per
 * factory.
 */
public final class AttractionsListViewModel_Factory implements Factory<AttractionsListViewModel> {
  private final Provider<DistanceSorter> distanceSorter;

  private final Provider<AttractionDao> attractionDao;

  private final Provider<CityDao> cityDao;

  private final Provider<HubDao> hubDao;

  private final Provider<LocationHelper> locationHelper;

  private final Provider<TrackingHelper> trackingHelper;

  private final Provider<RecommendedAttractionsSorter> recommendedSorter;

  public AttractionsListViewModel_Factory(Provider<DistanceSorter> distanceSorter,
      Provider<AttractionDao> attractionDao, Provider<CityDao> cityDao, Provider<HubDao> hubDao,
      Provider<LocationHelper> locationHelper, Provider<TrackingHelper> trackingHelper,
      Provider<RecommendedAttractionsSorter> recommendedSorter) {
    this.distanceSorter = distanceSorter;
    this.attractionDao = attractionDao;
    this.cityDao = cityDao;
    this.hubDao = hubDao;
    this.locationHelper = locationHelper;
    this.trackingHelper = trackingHelper;
    this.recommendedSorter = recommendedSorter;
  }

  @Override
  public AttractionsListViewModel get() {
    // Every call returns a new AttractionsListViewModel. Whether two view models share a
    // dependency depends only on the scope behind each provider.
    return provideInstance(distanceSorter, attractionDao, cityDao, hubDao, locationHelper, trackingHelper, recommendedSorter);
  }

  public static AttractionsListViewModel provideInstance(
      Provider<DistanceSorter> distanceSorter, Provider<AttractionDao> attractionDao,
      Provider<CityDao> cityDao, Provider<HubDao> hubDao, Provider<LocationHelper> locationHelper,
      Provider<TrackingHelper> trackingHelper,
      Provider<RecommendedAttractionsSorter> recommendedSorter) {
    // Providers are queried left to right in parameter order, from distanceSorter to
    // recommendedSorter, so any side effects of resolving them follow that order.
    return new AttractionsListViewModel(distanceSorter.get(), attractionDao.get(), cityDao.get(), hubDao.get(), locationHelper.get(), trackingHelper.get(), recommendedSorter.get());
  }

  public static AttractionsListViewModel_Factory create(Provider<DistanceSorter> distanceSorter,
      Provider<AttractionDao> attractionDao, Provider<CityDao> cityDao, Provider<HubDao> hubDao,
      Provider<LocationHelper> locationHelper, Provider<TrackingHelper> trackingHelper,
      Provider<RecommendedAttractionsSorter> recommendedSorter) {
    // Only wraps the providers. Nothing is resolved at this point.
    return new AttractionsListViewModel_Factory(distanceSorter, attractionDao, cityDao, hubDao, locationHelper, trackingHelper, recommendedSorter);
  }

  public static AttractionsListViewModel newAttractionsListViewModel(DistanceSorter distanceSorter,
      AttractionDao attractionDao, CityDao cityDao, HubDao hubDao, LocationHelper locationHelper,
      TrackingHelper trackingHelper, RecommendedAttractionsSorter recommendedSorter) {
    // Used when the caller already holds resolved dependencies. No provider is involved.
    return new AttractionsListViewModel(distanceSorter, attractionDao, cityDao, hubDao, locationHelper, trackingHelper, recommendedSorter);
  }
}
