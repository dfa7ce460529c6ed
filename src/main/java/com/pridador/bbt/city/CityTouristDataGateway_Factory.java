/*
 * Dagger factory for CityTouristDataGateway. It keeps a Provider for each of the five DAOs the
 * gateway needs and, on each get, builds a new gateway from their current values. The static
 * create and newCityTouristDataGateway helpers build the factory or the gateway directly, with no
 * factory instance.
 */
package com.pridador.bbt.city;

import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.RouteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityTouristDataGateway_Factory implements Factory<CityTouristDataGateway> {
  /**
   * Providers are resolved only in provideInstance, once per get, never when the factory is
   * constructed.
   */
  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<HubDao> hubDaoProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<DisruptionDao> disruptionDaoProvider;

  public CityTouristDataGateway_Factory(Provider<RouteDao> routeDaoProvider,
      Provider<HubDao> hubDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider) {
    this.routeDaoProvider = routeDaoProvider;
    this.hubDaoProvider = hubDaoProvider;
    this.attractionDaoProvider = attractionDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.disruptionDaoProvider = disruptionDaoProvider;
  }

  @Override
  public CityTouristDataGateway get() {
    // Shares provideInstance with static callers, so both paths resolve the Providers identically.
    return provideInstance(routeDaoProvider, hubDaoProvider, attractionDaoProvider, cityDaoProvider, disruptionDaoProvider);
  }

  /**
   * Resolves the route, hub, attraction, city and disruption DAO Providers in that order, which
   * matches the gateway's constructor parameters; each call yields a separate gateway.
   */
  public static CityTouristDataGateway provideInstance(Provider<RouteDao> routeDaoProvider,
      Provider<HubDao> hubDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider) {
    return new CityTouristDataGateway(routeDaoProvider.get(), hubDaoProvider.get(), attractionDaoProvider.get(), cityDaoProvider.get(), disruptionDaoProvider.get());
  }

  /**
   * Wraps the five Providers in a factory without calling any of them.
   */
  public static CityTouristDataGateway_Factory create(Provider<RouteDao> routeDaoProvider,
      Provider<HubDao> hubDaoProvider, Provider<AttractionDao> attractionDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<DisruptionDao> disruptionDaoProvider) {
    return new CityTouristDataGateway_Factory(routeDaoProvider, hubDaoProvider, attractionDaoProvider, cityDaoProvider, disruptionDaoProvider);
  }

  /**
   * Skips the Providers entirely, for callers that already hold the five DAOs; no argument is
   * checked for null here.
   */
  public static CityTouristDataGateway newCityTouristDataGateway(RouteDao routeDao, HubDao hubDao,
      AttractionDao attractionDao, CityDao cityDao, DisruptionDao disruptionDao) {
    return new CityTouristDataGateway(routeDao, hubDao, attractionDao, cityDao, disruptionDao);
  }
}
