/*
 * Builds the application's Dagger object graph from eight modules and sets the injected fields of
 * the app's activities, fragments, services and helper classes. The Builder collects the modules,
 * the constructor keeps three of them, and initialize wires the provider objects in dependency
 * order. Most of these providers are wrapped in DoubleCheck, so each gives one instance per
 * component. Every inject method hands off to a private helper that passes values to the matching
 * MembersInjector static setters. Those values come either from the shared providers or from small
 * helper methods that build a new object on each call. Four inner classes form child graphs for
 * the map, the home fragments, the attraction list and the ticket screens, and they read the
 * parent's providers directly, so they share its memoized instances.
 */
package com.pridador.bbt.common.di.components;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.attractions.AttractionActivity;
import com.pridador.bbt.attractions.AttractionActivity_MembersInjector;
import com.pridador.bbt.attractions.AttractionAdapter;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.attractions.AttractionDetailActivity_MembersInjector;
import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.attractions.AttractionListFragment;
import com.pridador.bbt.attractions.AttractionListFragment_MembersInjector;
import com.pridador.bbt.attractions.AttractionViewModel;
import com.pridador.bbt.attractions.AttractionViewModel_Factory;
import com.pridador.bbt.attractions.AttractionsListViewModel;
import com.pridador.bbt.attractions.AttractionsListViewModel_Factory;
import com.pridador.bbt.attractions.NewAttractionDetailsActivity;
import com.pridador.bbt.attractions.NewAttractionDetailsFragment;
import com.pridador.bbt.attractions.NewAttractionDetailsFragment_MembersInjector;
import com.pridador.bbt.attractions.NewAttractionsListFragment;
import com.pridador.bbt.attractions.NewAttractionsListFragment_MembersInjector;
import com.pridador.bbt.attractions.di.AttractionListFragmentComponent;
import com.pridador.bbt.attractions.di.AttractionListFragmentModule;
import com.pridador.bbt.attractions.di.AttractionListFragmentModule_ProvideAttractionAdapterFactory;
import com.pridador.bbt.attractions.di.AttractionListFragmentModule_ProvideAttractionHelperFactory;
import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.bookings.ManageBookingsFragment;
import com.pridador.bbt.bookings.ManageBookingsFragment_MembersInjector;
import com.pridador.bbt.bookings.ManageBookingsViewModel;
import com.pridador.bbt.bookings.ManageBookingsViewModel_Factory;
import com.pridador.bbt.bus.IBusPositionInteractor;
import com.pridador.bbt.changecity.ChangeCityActivity;
import com.pridador.bbt.changecity.ChangeCityActivity_MembersInjector;
import com.pridador.bbt.changecity.ChangeCityFragment;
import com.pridador.bbt.changecity.ChangeCityFragment_MembersInjector;
import com.pridador.bbt.changecity.ChangeCityViewModel;
import com.pridador.bbt.changecity.ChangeCityViewModel_Factory;
import com.pridador.bbt.changecity.CityChangeService_Factory;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.city.CityTouristDataGateway;
import com.pridador.bbt.city.CityTouristDataGateway_Factory;
import com.pridador.bbt.common.RemoteConfiguration;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.BaseBottomNavActivity;
import com.pridador.bbt.common.base.BaseBottomNavActivity_MembersInjector;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.common.di.modules.ApiModule;
import com.pridador.bbt.deeplink.ParseDeepLinkActivity;
import com.pridador.bbt.deeplink.ParseDeepLinkActivity_MembersInjector;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideApiFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideBookingsApiFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideCacheFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideGoogleMapsApiFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideMagentoAPIFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideSchedulerFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideTicketApiBaseUrlFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideTicketApiFactory;
import com.pridador.bbt.common.di.modules.ApiModule_ProvideTicketRetrofitFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideAttractionHelperFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideCityDataInteractorFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideContextFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideFirebaseRemoteConfigFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideLocationHelperFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideNotificationsUtilFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideResourcesFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideSharedPrefsHelperFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideTrackingHelperFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideUATagsFactory;
import com.pridador.bbt.common.di.modules.ApplicationModule_ProvideURLValidityCheckerFactory;
import com.pridador.bbt.common.di.modules.CityModule;
import com.pridador.bbt.common.di.modules.CityModule_ProvideAttractionDistanceSorterFactory;
import com.pridador.bbt.common.di.modules.CityModule_ProvideHubDistanceFetcherFactory;
import com.pridador.bbt.common.di.modules.CityModule_ProvideHubHelperFactory;
import com.pridador.bbt.common.di.modules.CityModule_ProvideHubProcessorFactory;
import com.pridador.bbt.common.di.modules.CityModule_ProvideRouteHelperFactory;
import com.pridador.bbt.common.di.modules.CityModule_ProvidesBitMapToolsFactory;
import com.pridador.bbt.common.di.modules.HomeTicketsModule;
import com.pridador.bbt.common.di.modules.HomeTicketsModule_ProvideTicketModelFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideAttractionDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideBookingDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideBoxStoreFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideCityDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideDisruptionDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideHubDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideOnboardDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideRouteDaoFactory;
import com.pridador.bbt.common.di.modules.RepositoryModule_ProvideTicketDaoFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideCityObservableFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideHeroMessageInboxFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideInboxFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideInboxViewModelFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvidePushConnectorProviderFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideTagInteractorFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideUserEngagementDaoFactory;
import com.pridador.bbt.common.di.modules.UserEngagementModule_ProvideUserEngagementManagerFactory;
import com.pridador.bbt.common.di.modules.UtilitiesModule;
import com.pridador.bbt.common.di.modules.UtilitiesModule_ProvideCameraModelFactory;
import com.pridador.bbt.common.di.modules.UtilitiesModule_ProvideDistanceSorterFactory;
import com.pridador.bbt.common.di.modules.UtilitiesModule_ProvideOurSnackBarFactory;
import com.pridador.bbt.common.di.modules.UtilitiesModule_ProvideUserWithinCityCheckerFactory;
import com.pridador.bbt.common.di.modules.WebSocketModule;
import com.pridador.bbt.common.di.modules.WebSocketModule_ProvideBusPositionInteractorFactory;
import com.pridador.bbt.common.di.modules.WebSocketModule_ProvideOkHttpClientFactory;
import com.pridador.bbt.distance.DistanceViewModel;
import com.pridador.bbt.distance.DistanceViewModel_Factory;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.explore.popups.AttractionInfoViewFragment;
import com.pridador.bbt.explore.popups.AttractionInfoViewFragment_MembersInjector;
import com.pridador.bbt.heroslideshow.HeroImageFragment;
import com.pridador.bbt.heroslideshow.HeroImageFragment_MembersInjector;
import com.pridador.bbt.heroslideshow.HeroStaticImageFragment;
import com.pridador.bbt.home.HomeActivity;
import com.pridador.bbt.home.HomeActivity_MembersInjector;
import com.pridador.bbt.home.HomeFragment;
import com.pridador.bbt.home.HomeFragment_MembersInjector;
import com.pridador.bbt.home.HomeViewModel;
import com.pridador.bbt.home.HomeViewModel_Factory;
import com.pridador.bbt.home.NewHomeFragment;
import com.pridador.bbt.home.NewHomeFragment_MembersInjector;
import com.pridador.bbt.home.di.HomeFragmentComponent;
import com.pridador.bbt.home.di.HomeFragmentModule;
import com.pridador.bbt.inbox.InboxActivity;
import com.pridador.bbt.inbox.InboxActivity_MembersInjector;
import com.pridador.bbt.inbox.InboxDetailActivity;
import com.pridador.bbt.inbox.InboxDetailActivity_MembersInjector;
import com.pridador.bbt.inbox.InboxViewModel;
import com.pridador.bbt.inbox.NewInboxDetailsFragment;
import com.pridador.bbt.inbox.NewInboxDetailsFragment_MembersInjector;
import com.pridador.bbt.inbox.NewInboxFragment;
import com.pridador.bbt.inbox.NewInboxFragment_MembersInjector;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.main.MainViewModel;
import com.pridador.bbt.main.MainViewModel_Factory;
import com.pridador.bbt.manage.ManageFragment;
import com.pridador.bbt.manage.ManageFragment_MembersInjector;
import com.pridador.bbt.map.ArrivalTimeInteractor;
import com.pridador.bbt.map.AttractionFragment;
import com.pridador.bbt.map.AttractionFragment_MembersInjector;
import com.pridador.bbt.map.BusFragment;
import com.pridador.bbt.map.BusFragment_MembersInjector;
import com.pridador.bbt.map.CameraModel;
import com.pridador.bbt.map.CityDataProvider;
import com.pridador.bbt.map.ExploreFragment;
import com.pridador.bbt.map.ExploreFragment_MembersInjector;
import com.pridador.bbt.map.ExploreViewModel;
import com.pridador.bbt.map.HubLiveTimesDataProvider;
import com.pridador.bbt.map.LiveBusDataProvider;
import com.pridador.bbt.map.MapActivity;
import com.pridador.bbt.map.MapActivity_MembersInjector;
import com.pridador.bbt.map.MapViewModel;
import com.pridador.bbt.map.SelectedAttractionProvider;
import com.pridador.bbt.map.SelectedBusProvider;
import com.pridador.bbt.map.di.MapComponent;
import com.pridador.bbt.map.di.MapModule;
import com.pridador.bbt.map.di.MapModule_ProvideArrivalTimeInteractorFactory;
import com.pridador.bbt.map.di.MapModule_ProvideCityDataProviderFactory;
import com.pridador.bbt.map.di.MapModule_ProvideHubLiveTimesDataProviderFactory;
import com.pridador.bbt.map.di.MapModule_ProvideLiveBusDataProviderFactory;
import com.pridador.bbt.map.di.MapModule_ProvideMapActivityViewModelFactory;
import com.pridador.bbt.map.di.MapModule_ProvideMapViewModelFactory;
import com.pridador.bbt.map.di.MapModule_ProvideSelectedAttractionFactory;
import com.pridador.bbt.map.di.MapModule_ProvideSelectedBusFactory;
import com.pridador.bbt.map.di.MapModule_ProvideSelectedHubFactory;
import com.pridador.bbt.map.di.MapModule_ProvideUiSchedulerFactory;
import com.pridador.bbt.map.hub.HubFragment;
import com.pridador.bbt.map.hub.HubFragment_MembersInjector;
import com.pridador.bbt.map.hub.HubViewModel;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.posttour.PostTourActivity_MembersInjector;
import com.pridador.bbt.posttour.PostTourFragment;
import com.pridador.bbt.posttour.PostTourFragment_MembersInjector;
import com.pridador.bbt.posttour.PostTourViewModel;
import com.pridador.bbt.posttour.PostTourViewModel_Factory;
import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.api.BookingsAPI;
import com.pridador.bbt.repository.api.GoogleMapsApi;
import com.pridador.bbt.repository.api.MagentoAPI;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.objectbox.RouteDao;
import com.pridador.bbt.repository.util.DataFetcherService;
import com.pridador.bbt.repository.util.DataFetcherService_MembersInjector;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.routes.RouteListFragment;
import com.pridador.bbt.routes.RouteListFragment_MembersInjector;
import com.pridador.bbt.routes.RoutesFragment;
import com.pridador.bbt.routes.RoutesFragment_MembersInjector;
import com.pridador.bbt.routes.viewholder.RouteAttractionViewModel;
import com.pridador.bbt.routes.viewholder.RouteAttractionViewModel_Factory;
import com.pridador.bbt.scanner.BarcodeScannerActivity;
import com.pridador.bbt.scanner.BarcodeScannerActivity_MembersInjector;
import com.pridador.bbt.schedulers.IScheduler;
import com.pridador.bbt.splash.SplashActivity;
import com.pridador.bbt.splash.SplashActivity_MembersInjector;
import com.pridador.bbt.tickets.AddTicketActivity;
import com.pridador.bbt.tickets.AddTicketActivity_MembersInjector;
import com.pridador.bbt.tickets.AddTicketViewModel;
import com.pridador.bbt.tickets.TicketDetailsActivity;
import com.pridador.bbt.tickets.TicketDetailsActivity_MembersInjector;
import com.pridador.bbt.tickets.TicketDownloadIntentService;
import com.pridador.bbt.tickets.TicketDownloadIntentService_MembersInjector;
import com.pridador.bbt.tickets.TicketInteractor;
import com.pridador.bbt.tickets.TicketViewModel;
import com.pridador.bbt.tickets.TicketsActivity;
import com.pridador.bbt.tickets.TicketsActivity_MembersInjector;
import com.pridador.bbt.tickets.dao.TicketDao;
import com.pridador.bbt.tickets.di.TicketComponent;
import com.pridador.bbt.tickets.di.TicketsModule;
import com.pridador.bbt.tickets.di.TicketsModule_ProvideTicketInteractorFactory;
import com.pridador.bbt.tickets.di.TicketsModule_ProvideTicketViewModelFactory;
import com.pridador.bbt.tickets.di.TicketsModule_ProvideUiSchedulerFactory;
import com.pridador.bbt.tickets.network.TicketApi;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.analytics.TagInteractor;
import com.pridador.bbt.user.dao.UserEngagementDao;
import com.pridador.bbt.user.inbox.AttractionSpecialOfferInbox_Factory;
import com.pridador.bbt.user.inbox.HeroMessageInbox;
import com.pridador.bbt.user.inbox.HtmlFormatter_Factory;
import com.pridador.bbt.user.inbox.Inbox;
import com.pridador.bbt.user.inbox.InboxInteractor;
import com.pridador.bbt.user.inbox.InboxInteractor_Factory;
import com.pridador.bbt.user.inbox.PostTourSpecialOfferInbox_Factory;
import com.pridador.bbt.user.inbox.TicketPromotionInbox_Factory;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;
import com.pridador.bbt.onboarding.OnBoardingCompleteFragment_MembersInjector;
import com.pridador.bbt.onboarding.OnboardViewModel;
import com.pridador.bbt.onboarding.OnboardViewModel_Factory;
import com.pridador.bbt.onboarding.OnboardingActivity;
import com.pridador.bbt.onboarding.OnboardingActivity_MembersInjector;
import com.pridador.bbt.onboarding.OnboardingFlowFragment;
import com.pridador.bbt.onboarding.OnboardingFlowFragment_MembersInjector;
import com.pridador.bbt.onboarding.city.OnboardingSelectCityFragment;
import com.pridador.bbt.onboarding.city.OnboardingSelectCityFragment_MembersInjector;
import com.pridador.bbt.onboarding.ticketroute.OnboardingTicketFlowFragment;
import com.pridador.bbt.onboarding.ticketroute.OnboardingTicketFlowFragment_MembersInjector;
import com.pridador.bbt.urban.content.UAContentImpl;
import com.pridador.bbt.urban.deeplink.CustomDeepLinkAction;
import com.pridador.bbt.urban.deeplink.CustomDeepLinkAction_MembersInjector;
import com.pridador.bbt.urban.deeplink.CustomSpecialMessageAction;
import com.pridador.bbt.urban.deeplink.CustomSpecialMessageAction_MembersInjector;
import com.pridador.bbt.urban.deeplink.SpecialOfferMessageLinkActivity;
import com.pridador.bbt.urban.deeplink.SpecialOfferMessageLinkActivity_MembersInjector;
import com.pridador.bbt.util.BookingDataInteractor;
import com.pridador.bbt.util.BookingDataInteractor_Factory;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.CityDataInteractor_Factory;
import com.pridador.bbt.util.NotificationsUtil;
import com.pridador.bbt.util.RecommendedAttractionsSorter_Factory;
import com.pridador.bbt.util.URLValidityChecker;
import com.pridador.bbt.util.WalkingDistanceChecker;
import com.pridador.bbt.util.WalkingDistanceChecker_MembersInjector;
import com.pridador.bbt.webview.BrowserActivity;
import com.pridador.bbt.webview.BrowserActivity_MembersInjector;
import com.pridador.bbt.webview.BrowserFragment;
import com.pridador.bbt.webview.BrowserFragment_MembersInjector;
import com.pridador.bbt.webview.BuyTicketsBrowserFragment;
import com.pridador.bbt.webview.BuyTicketsBrowserFragment_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;
import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every provider field is assigned once, inside initialize during construction, and nothing
 * reassigns it afterwards. The inject helpers and the inner child components only read these
 * fields, so the wiring is fixed once the constructor returns.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The field types follow one rule: each field typed Provider<...> is assigned a DoubleCheck
   * wrapper, which returns the same instance from every get() after the first. Each field typed as
   * a concrete *_Factory class is left unwrapped, so this component does not memoize what its
   * get() returns.
   */
  private Provider<PushConnectorProvider> providePushConnectorProvider;

  private Provider<Context> provideContextProvider;

  /**
   * The one BoxStore is passed to every RepositoryModule DAO provider in initialize (onboard,
   * route, hub, attraction, city, disruption, ticket and booking), so all those DAOs are built
   * over the same store instance.
   */
  private Provider<BoxStore> provideBoxStoreProvider;

  private Provider<OnboardDao> provideOnboardDaoProvider;

  /**
   * Memoized and shared. The inbox, hero-message, ticket-promotion, attraction special-offer and
   * post-tour special-offer inboxes and the user-engagement model all receive this same
   * InboxInteractor, whether they are built through factories or through the helper methods below.
   */
  private Provider<InboxInteractor> inboxInteractorProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<BBTApi> provideApiProvider;

  private Provider<RouteDao> provideRouteDaoProvider;

  private Provider<HubDao> provideHubDaoProvider;

  private Provider<AttractionDao> provideAttractionDaoProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<DisruptionDao> provideDisruptionDaoProvider;

  /**
   * A single SharedPrefsHelper is shared by CityDataInteractor, CityChangeService,
   * ChangeCityViewModel, MainViewModel and DataFetcherService.
   */
  private Provider<SharedPrefsHelper> provideSharedPrefsHelperProvider;

  /**
   * Memoized. Almost every screen and view model built here receives this same TrackingHelper
   * instance.
   */
  private Provider<TrackingHelper> provideTrackingHelperProvider;

  private Provider<NotificationsUtil> provideNotificationsUtilProvider;

  /**
   * Despite its name, this field holds a CityConfigurationInteractor. It is a different type from
   * cityDataInteractorProvider below, which builds CityDataInteractor. HomeViewModel receives
   * both.
   */
  private Provider<CityConfigurationInteractor> provideCityDataInteractorProvider;

  private Provider<LocationHelper> provideLocationHelperProvider;

  private Provider<IScheduler> provideSchedulerProvider;

  /**
   * Unscoped. The RecommendedAttractionsSorter and HomeViewModel factories each ask it for a
   * fetcher whenever they build an object.
   */
  private CityModule_ProvideHubDistanceFetcherFactory provideHubDistanceFetcherProvider;

  private CityModule_ProvideRouteHelperFactory provideRouteHelperProvider;

  private CityModule_ProvideHubHelperFactory provideHubHelperProvider;

  private CityModule_ProvidesBitMapToolsFactory providesBitMapToolsProvider;

  private UtilitiesModule_ProvideUserWithinCityCheckerFactory provideUserWithinCityCheckerProvider;

  /**
   * Unscoped. HomeViewModel, AttractionViewModel, AttractionsListViewModel and
   * AttractionDetailActivity each get their own sorter when they are built.
   */
  private RecommendedAttractionsSorter_Factory recommendedAttractionsSorterProvider;

  private UserEngagementModule_ProvideTagInteractorFactory provideTagInteractorProvider;

  private UserEngagementModule_ProvideUserEngagementDaoFactory provideUserEngagementDaoProvider;

  /**
   * Unscoped. Each inbox factory that takes it calls get() per inbox, so every inbox built through
   * a factory gets its own city Observable.
   */
  private UserEngagementModule_ProvideCityObservableFactory provideCityObservableProvider;

  private UserEngagementModule_ProvideInboxFactory provideInboxProvider;

  private UserEngagementModule_ProvideHeroMessageInboxFactory provideHeroMessageInboxProvider;

  private UserEngagementModule_ProvideUserEngagementManagerFactory provideUserEngagementManagerProvider;

  /**
   * These two factories build the same objects that cityTouristDataGateway() and
   * cityDataInteractor() build. The factories feed view-model factories, and the helpers feed
   * direct member injection.
   */
  private CityTouristDataGateway_Factory cityTouristDataGatewayProvider;

  private CityDataInteractor_Factory cityDataInteractorProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private CityChangeService_Factory cityChangeServiceProvider;

  private ChangeCityViewModel_Factory changeCityViewModelProvider;

  private UtilitiesModule_ProvideDistanceSorterFactory provideDistanceSorterProvider;

  private CityModule_ProvideHubProcessorFactory provideHubProcessorProvider;

  private RouteAttractionViewModel_Factory routeAttractionViewModelProvider;

  /**
   * Memoized and derived from the single Context. It is read by AttractionViewModel, the snack-bar
   * factory, AttractionDetailActivity and OnboardingTicketFlowFragment.
   */
  private Provider<Resources> provideResourcesProvider;

  private Provider<URLValidityChecker> provideURLValidityCheckerProvider;

  private AttractionSpecialOfferInbox_Factory attractionSpecialOfferInboxProvider;

  private AttractionViewModel_Factory attractionViewModelProvider;

  private MainViewModel_Factory mainViewModelProvider;

  private PostTourSpecialOfferInbox_Factory postTourSpecialOfferInboxProvider;

  private PostTourViewModel_Factory postTourViewModelProvider;

  private Provider<BookingsAPI> provideBookingsApiProvider;

  private Provider<MagentoAPI> provideMagentoAPIProvider;

  private Provider<BookingDao> provideBookingDaoProvider;

  private BookingDataInteractor_Factory bookingDataInteractorProvider;

  private ManageBookingsViewModel_Factory manageBookingsViewModelProvider;

  private AttractionsListViewModel_Factory attractionsListViewModelProvider;

  /**
   * These three module fields are read only by the proxy calls in the helper methods below. They
   * are never read inside initialize.
   */
  private UserEngagementModule userEngagementModule;

  private CityModule cityModule;

  private UtilitiesModule utilitiesModule;

  private Provider<CameraModel> provideCameraModelProvider;

  private Provider<GoogleMapsApi> provideGoogleMapsApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<IBusPositionInteractor> provideBusPositionInteractorProvider;

  /**
   * Not memoized, but the Retrofit provider that reads it is. Its get() therefore runs once per
   * component, on the first request for the ticket API.
   */
  private ApiModule_ProvideTicketApiBaseUrlFactory provideTicketApiBaseUrlProvider;

  private Provider<Retrofit> provideTicketRetrofitProvider;

  private Provider<TicketApi> provideTicketApiProvider;

  private Provider<TicketDao> provideTicketDaoProvider;

  private ApplicationModule_ProvideAttractionHelperFactory provideAttractionHelperProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private DistanceViewModel_Factory distanceViewModelProvider;

  private TicketPromotionInbox_Factory ticketPromotionInboxProvider;

  private HomeTicketsModule_ProvideTicketModelFactory provideTicketModelProvider;

  private UtilitiesModule_ProvideOurSnackBarFactory provideOurSnackBarProvider;

  private ApplicationModule_ProvideUATagsFactory provideUATagsProvider;

  private OnboardViewModel_Factory onboardViewModelProvider;

  private DaggerApplicationComponent(UserEngagementModule userEngagementModuleParam,
      RepositoryModule repositoryModuleParam, ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam, CityModule cityModuleParam, UtilitiesModule utilitiesModuleParam,
      WebSocketModule webSocketModuleParam, HomeTicketsModule homeTicketsModuleParam) {
    // Only these three modules are kept in fields because the helper methods below call their
    // proxy methods directly. The other five modules are reachable only through the factories
    // created in initialize.
    this.userEngagementModule = userEngagementModuleParam;
    this.cityModule = cityModuleParam;
    this.utilitiesModule = utilitiesModuleParam;
    // initialize reads only its parameters and not the three fields just set. So the order of
    // these lines matters only to the helper methods, which run later from inject.
    initialize(userEngagementModuleParam, repositoryModuleParam, applicationModuleParam, apiModuleParam, cityModuleParam, utilitiesModuleParam, webSocketModuleParam, homeTicketsModuleParam);

  }

  /**
   * Entry point for building the component. Builder.build states which modules must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw generic types that the factory create methods return.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserEngagementModule userEngagementModuleParam,
      final RepositoryModule repositoryModuleParam, final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final CityModule cityModuleParam,
      final UtilitiesModule utilitiesModuleParam, final WebSocketModule webSocketModuleParam,
      final HomeTicketsModule homeTicketsModuleParam) {
    // Order matters throughout this method. Each create stores the provider reference it is
    // handed, so a field must be assigned before any later line passes it on. If
    // provideBoxStoreProvider moved below the DAO lines, those DAO factories would hold null.
    this.providePushConnectorProvider = DoubleCheck.provider(UserEngagementModule_ProvidePushConnectorProviderFactory.create(userEngagementModuleParam));
    // The memoized Context is passed to the inbox interactor, the city DAO, prefs, tracking,
    // location, resources, bitmap tools, the user-engagement DAO and several view models, so they
    // all share one instance.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideBoxStoreProvider = DoubleCheck.provider(RepositoryModule_ProvideBoxStoreFactory.create(repositoryModuleParam));
    // Built over the shared BoxStore above. The OnboardDao is the most widely injected DAO here;
    // screens, inboxes, sorters and view models all receive it.
    this.provideOnboardDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideOnboardDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    // Both dependencies are assigned just above. Because the result is memoized, the push
    // connector and context it holds are the same ones activities receive.
    this.inboxInteractorProvider = DoubleCheck.provider(InboxInteractor_Factory.create(provideContextProvider, providePushConnectorProvider));
    this.provideCacheProvider = DoubleCheck.provider(ApiModule_ProvideCacheFactory.create(apiModuleParam));
    // The API client is built over the memoized Cache, so it uses the one Cache object this
    // component creates.
    this.provideApiProvider = DoubleCheck.provider(ApiModule_ProvideApiFactory.create(apiModuleParam, provideCacheProvider));
    this.provideRouteDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideRouteDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    this.provideHubDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideHubDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    this.provideAttractionDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideAttractionDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    // Unscoped, but the module keeps the first helper it builds, so every activity shares it.
    this.provideAttractionHelperProvider = ApplicationModule_ProvideAttractionHelperFactory.create(applicationModuleParam, provideOnboardDaoProvider, provideAttractionDaoProvider);
    // Memoized. remoteConfiguration() wraps this same FirebaseRemoteConfig in a new
    // RemoteConfiguration on each HomeActivity injection.
    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(applicationModuleParam));
    // CityDao is the only DAO whose factory also takes the Context, besides the BoxStore.
    this.provideCityDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideCityDaoFactory.create(repositoryModuleParam, provideContextProvider, provideBoxStoreProvider));
    this.provideDisruptionDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideDisruptionDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    this.provideSharedPrefsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsHelperFactory.create(applicationModuleParam, provideContextProvider));
    this.provideTrackingHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackingHelperFactory.create(applicationModuleParam, provideContextProvider));
    this.provideNotificationsUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsUtilFactory.create(applicationModuleParam));
    this.provideCityDataInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideCityDataInteractorFactory.create(applicationModuleParam));
    this.provideLocationHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationHelperFactory.create(applicationModuleParam, provideContextProvider));
    // The one IScheduler is shared by the hub distance fetcher, DistanceViewModel,
    // RouteAttractionViewModel and attractionDistanceSorter().
    this.provideSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideSchedulerFactory.create(apiModuleParam));
    this.provideHubDistanceFetcherProvider = CityModule_ProvideHubDistanceFetcherFactory.create(cityModuleParam, provideSchedulerProvider);
    this.provideRouteHelperProvider = CityModule_ProvideRouteHelperFactory.create(cityModuleParam, provideRouteDaoProvider);
    // Takes the unscoped route-helper factory, so each hub helper it builds also asks CityModule
    // for a route helper of its own.
    this.provideHubHelperProvider = CityModule_ProvideHubHelperFactory.create(cityModuleParam, provideRouteHelperProvider);
    this.providesBitMapToolsProvider = CityModule_ProvidesBitMapToolsFactory.create(cityModuleParam, provideContextProvider);
    // Reads no other provider. injectWalkingDistanceChecker calls the same module method directly
    // through the proxy instead of using this factory.
    this.provideUserWithinCityCheckerProvider = UtilitiesModule_ProvideUserWithinCityCheckerFactory.create(utilitiesModuleParam);
    // RecommendedAttractionsSorter takes five dependencies. The OnboardDao is memoized, while the
    // fetcher, hub helper, bitmap tools and city checker are unscoped factories, so every sorter
    // built gets new instances of those four.
    this.recommendedAttractionsSorterProvider = RecommendedAttractionsSorter_Factory.create(provideOnboardDaoProvider, provideHubDistanceFetcherProvider, provideHubHelperProvider, providesBitMapToolsProvider, provideUserWithinCityCheckerProvider);
    this.provideTagInteractorProvider = UserEngagementModule_ProvideTagInteractorFactory.create(userEngagementModuleParam, providePushConnectorProvider);
    this.provideUserEngagementDaoProvider = UserEngagementModule_ProvideUserEngagementDaoFactory.create(userEngagementModuleParam, provideContextProvider);
    // Derives the city Observable from the shared OnboardDao. The inbox and hero-message factories
    // on the next two lines each call it once per inbox they build.
    this.provideCityObservableProvider = UserEngagementModule_ProvideCityObservableFactory.create(userEngagementModuleParam, provideOnboardDaoProvider);
    this.provideInboxProvider = UserEngagementModule_ProvideInboxFactory.create(userEngagementModuleParam, inboxInteractorProvider, provideCityObservableProvider);
    this.provideHeroMessageInboxProvider = UserEngagementModule_ProvideHeroMessageInboxFactory.create(userEngagementModuleParam, inboxInteractorProvider, provideCityObservableProvider);
    // Takes five dependencies: the tag interactor, the user-engagement DAO, the inbox, the
    // hero-message inbox and the shared InboxInteractor. userEngagementModel() builds the same
    // object by calling the module method directly. The factory form feeds HomeViewModel,
    // CityChangeService, PostTourViewModel and the home ticket model.
    this.provideUserEngagementManagerProvider = UserEngagementModule_ProvideUserEngagementManagerFactory.create(userEngagementModuleParam, provideTagInteractorProvider, provideUserEngagementDaoProvider, provideInboxProvider, provideHeroMessageInboxProvider, inboxInteractorProvider);
    // The gateway takes five memoized DAOs and none of its own state, so each gateway it builds
    // reads the same stores.
    this.cityTouristDataGatewayProvider = CityTouristDataGateway_Factory.create(provideRouteDaoProvider, provideHubDaoProvider, provideAttractionDaoProvider, provideCityDaoProvider, provideDisruptionDaoProvider);
    // CityDataInteractor combines the API, a gateway, prefs and tracking. HomeViewModel,
    // CityChangeService and MainViewModel's service all receive instances from this factory.
    this.cityDataInteractorProvider = CityDataInteractor_Factory.create(provideApiProvider, cityTouristDataGatewayProvider, provideSharedPrefsHelperProvider, provideTrackingHelperProvider);
    // The ticket API, its Retrofit and the ticket DAO are singletons shared by the home screen's
    // ticket view model and every TicketComponent.
    this.provideTicketApiBaseUrlProvider = ApiModule_ProvideTicketApiBaseUrlFactory.create(apiModuleParam);
    // Memoized. The first request for the ticket API reads the base URL and builds the Retrofit
    // instance, and later requests reuse it.
    this.provideTicketRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideTicketRetrofitFactory.create(apiModuleParam, provideTicketApiBaseUrlProvider));
    this.provideTicketApiProvider = DoubleCheck.provider(ApiModule_ProvideTicketApiFactory.create(apiModuleParam, provideTicketRetrofitProvider));
    this.provideTicketDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideTicketDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    // HtmlFormatter_Factory.create() is called separately for each of the three special-offer
    // inbox factories (here, and for the attraction and post-tour inboxes), so none of them shares
    // a formatter factory.
    this.ticketPromotionInboxProvider = TicketPromotionInbox_Factory.create(inboxInteractorProvider, HtmlFormatter_Factory.create(), provideCityObservableProvider);
    // Unscoped: every HomeViewModel gets its own ticket view model.
    this.provideTicketModelProvider = HomeTicketsModule_ProvideTicketModelFactory.create(homeTicketsModuleParam, ticketPromotionInboxProvider, provideTicketApiProvider, provideTicketDaoProvider, provideCityDaoProvider, provideOnboardDaoProvider, provideContextProvider, provideUserEngagementManagerProvider, provideTrackingHelperProvider);
    // HomeViewModel takes fifteen providers. These include both provideCityDataInteractorProvider
    // (a CityConfigurationInteractor) and cityDataInteractorProvider (a CityDataInteractor), and
    // the unscoped home ticket model.
    this.homeViewModelProvider = HomeViewModel_Factory.create(provideLocationHelperProvider, recommendedAttractionsSorterProvider, provideHubDistanceFetcherProvider, provideHubHelperProvider, provideOnboardDaoProvider, provideUserWithinCityCheckerProvider, provideTrackingHelperProvider, provideAttractionDaoProvider, provideHubDaoProvider, provideUserEngagementManagerProvider, provideCityDaoProvider, provideDisruptionDaoProvider, provideCityDataInteractorProvider, cityDataInteractorProvider, provideTicketModelProvider);
    // CityChangeService is unscoped. ChangeCityViewModel and MainViewModel each get their own
    // service, but the DAOs, prefs and tracking inside it are the shared memoized ones.
    this.cityChangeServiceProvider = CityChangeService_Factory.create(provideOnboardDaoProvider, provideSharedPrefsHelperProvider, provideTrackingHelperProvider, provideUserEngagementManagerProvider, provideDisruptionDaoProvider, cityDataInteractorProvider, provideNotificationsUtilProvider);
    this.changeCityViewModelProvider = ChangeCityViewModel_Factory.create(provideTrackingHelperProvider, provideContextProvider, provideLocationHelperProvider, provideCityDaoProvider, provideCityDataInteractorProvider, provideSharedPrefsHelperProvider, cityChangeServiceProvider);
    // Unscoped distance sorter. It feeds DistanceViewModel, the hub processor and
    // AttractionsListViewModel, each getting a separate sorter.
    this.provideDistanceSorterProvider = UtilitiesModule_ProvideDistanceSorterFactory.create(utilitiesModuleParam);
    this.distanceViewModelProvider = DistanceViewModel_Factory.create(provideDistanceSorterProvider, provideSchedulerProvider);
    // The hub processor depends on the hub helper factory, which in turn asks for a route helper.
    // So building one RouteAttractionViewModel runs the CityModule hub-processor, hub-helper,
    // route-helper and distance-sorter methods once each.
    this.provideHubProcessorProvider = CityModule_ProvideHubProcessorFactory.create(cityModuleParam, provideHubHelperProvider, provideDistanceSorterProvider, provideOnboardDaoProvider);
    this.routeAttractionViewModelProvider = RouteAttractionViewModel_Factory.create(provideOnboardDaoProvider, provideHubProcessorProvider, provideSchedulerProvider);
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModuleParam, provideContextProvider));
    // Memoized URL checker. Only AttractionViewModel reads it in this component.
    this.provideURLValidityCheckerProvider = DoubleCheck.provider(ApplicationModule_ProvideURLValidityCheckerFactory.create(applicationModuleParam));
    this.attractionSpecialOfferInboxProvider = AttractionSpecialOfferInbox_Factory.create(inboxInteractorProvider, HtmlFormatter_Factory.create(), provideCityObservableProvider);
    // Each AttractionViewModel gets a new AttractionSpecialOfferInbox, built from the shared
    // InboxInteractor and a new city Observable.
    this.attractionViewModelProvider = AttractionViewModel_Factory.create(provideResourcesProvider, provideAttractionDaoProvider, provideTrackingHelperProvider, provideURLValidityCheckerProvider, attractionSpecialOfferInboxProvider, recommendedAttractionsSorterProvider, provideHubDaoProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(provideUserWithinCityCheckerProvider, provideLocationHelperProvider, provideSharedPrefsHelperProvider, cityChangeServiceProvider, provideCityDataInteractorProvider, provideCityDaoProvider, provideTrackingHelperProvider);
    this.postTourSpecialOfferInboxProvider = PostTourSpecialOfferInbox_Factory.create(inboxInteractorProvider, HtmlFormatter_Factory.create(), provideCityObservableProvider);
    this.postTourViewModelProvider = PostTourViewModel_Factory.create(provideCityDaoProvider, provideOnboardDaoProvider, provideTrackingHelperProvider, provideUserEngagementManagerProvider, postTourSpecialOfferInboxProvider, provideContextProvider);
    // The bookings API, the Magento API and the booking DAO are memoized, so BookingDataInteractor
    // instances from the factory and from bookingDataInteractor() all reach the same three
    // objects.
    this.provideBookingsApiProvider = DoubleCheck.provider(ApiModule_ProvideBookingsApiFactory.create(apiModuleParam));
    this.provideMagentoAPIProvider = DoubleCheck.provider(ApiModule_ProvideMagentoAPIFactory.create(apiModuleParam));
    this.provideBookingDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideBookingDaoFactory.create(repositoryModuleParam, provideBoxStoreProvider));
    this.bookingDataInteractorProvider = BookingDataInteractor_Factory.create(provideBookingsApiProvider, provideMagentoAPIProvider, provideBookingDaoProvider);
    // ManageBookingsViewModel takes the unscoped BookingDataInteractor factory, so each view model
    // gets its own interactor over the shared APIs and DAO.
    this.manageBookingsViewModelProvider = ManageBookingsViewModel_Factory.create(bookingDataInteractorProvider, provideBookingDaoProvider, provideTrackingHelperProvider);
    this.attractionsListViewModelProvider = AttractionsListViewModel_Factory.create(provideDistanceSorterProvider, provideAttractionDaoProvider, provideCityDaoProvider, provideHubDaoProvider, provideLocationHelperProvider, provideTrackingHelperProvider, recommendedAttractionsSorterProvider);
    // The camera model, the Maps API, the OkHttp client and the bus-position interactor are
    // memoized here but read only by MapComponentImpl. Every map child therefore shares them.
    this.provideCameraModelProvider = DoubleCheck.provider(UtilitiesModule_ProvideCameraModelFactory.create(utilitiesModuleParam));
    this.provideGoogleMapsApiProvider = DoubleCheck.provider(ApiModule_ProvideGoogleMapsApiFactory.create(apiModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(WebSocketModule_ProvideOkHttpClientFactory.create(webSocketModuleParam));
    // The bus-position interactor is built over the single OkHttpClient from the line above.
    this.provideBusPositionInteractorProvider = DoubleCheck.provider(WebSocketModule_ProvideBusPositionInteractorFactory.create(webSocketModuleParam, provideOkHttpClientProvider));
    // The support-library screens of the earlier release: unscoped, so each screen gets its own
    // snack bar and each onboarding activity its own OnboardViewModel.
    this.provideOurSnackBarProvider = UtilitiesModule_ProvideOurSnackBarFactory.create(utilitiesModuleParam, provideResourcesProvider);
    // Unscoped UA tags factory over the OnboardDao. Only OnboardingFlowFragment reads it.
    this.provideUATagsProvider = ApplicationModule_ProvideUATagsFactory.create(applicationModuleParam, provideOnboardDaoProvider);
    // Unscoped. supportViewModelFactory puts this factory in its map, so each OnboardViewModel
    // request from the support factory builds a new view model.
    this.onboardViewModelProvider = OnboardViewModel_Factory.create(provideOnboardDaoProvider, provideTrackingHelperProvider, provideContextProvider, provideLocationHelperProvider, provideCityDaoProvider);
  }

  @Override
  public void inject(WalkingDistanceChecker walkingDistanceChecker) {
    // The checker is filled by field injection because this component does not construct it.
    injectWalkingDistanceChecker(walkingDistanceChecker);
  }

  /**
   * Has no members to set in this component, so the call does nothing.
   */
  @Override
  public void inject(TrackingHelper trackingHelper) {
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(BaseBottomNavActivity baseBottomNavActivity) {
    injectBaseBottomNavActivity(baseBottomNavActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Has no members to set in this component, so the call does nothing. The support-library
   * BaseFragment overload below is a different type.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
  }

  @Override
  public void inject(BrowserActivity browserActivity) {
    injectBrowserActivity(browserActivity);
  }

  /**
   * This overload takes deeplink.ParseDeepLinkActivity. The urban.deeplink class of the same
   * simple name is handled further down by injectParseDeepLinkActivity2.
   */
  @Override
  public void inject(ParseDeepLinkActivity parseDeepLinkActivity) {
    injectParseDeepLinkActivity(parseDeepLinkActivity);
  }

  @Override
  public void inject(BrowserFragment browserFragment) {
    injectBrowserFragment(browserFragment);
  }

  @Override
  public void inject(BuyTicketsBrowserFragment buyTicketsBrowserFragment) {
    injectBuyTicketsBrowserFragment(buyTicketsBrowserFragment);
  }

  @Override
  public void inject(InboxActivity inboxActivity) {
    injectInboxActivity(inboxActivity);
  }

  @Override
  public void inject(InboxDetailActivity inboxDetailActivity) {
    injectInboxDetailActivity(inboxDetailActivity);
  }

  @Override
  public void inject(NewInboxDetailsFragment newInboxDetailsFragment) {
    injectNewInboxDetailsFragment(newInboxDetailsFragment);
  }

  @Override
  public void inject(NewInboxFragment newInboxFragment) {
    injectNewInboxFragment(newInboxFragment);
  }

  @Override
  public void inject(ManageBookingsFragment manageBookingsFragment) {
    injectManageBookingsFragment(manageBookingsFragment);
  }

  @Override
  public void inject(RoutesFragment routesFragment) {
    injectRoutesFragment(routesFragment);
  }

  @Override
  public void inject(RouteListFragment routeListFragment) {
    injectRouteListFragment(routeListFragment);
  }

  /**
   * The background service gets new interactors on each injection but the same memoized prefs and
   * DAOs.
   */
  @Override
  public void inject(DataFetcherService dataFetcherService) {
    injectDataFetcherService(dataFetcherService);
  }

  @Override
  public void inject(ChangeCityActivity changeCityActivity) {
    injectChangeCityActivity(changeCityActivity);
  }

  @Override
  public void inject(ChangeCityFragment changeCityFragment) {
    injectChangeCityFragment(changeCityFragment);
  }

  @Override
  public void inject(PostTourActivity postTourActivity) {
    injectPostTourActivity(postTourActivity);
  }

  @Override
  public void inject(PostTourFragment postTourFragment) {
    injectPostTourFragment(postTourFragment);
  }

  @Override
  public void inject(HeroImageFragment heroImageFragment) {
    injectHeroImageFragment(heroImageFragment);
  }

  @Override
  public void inject(NewAttractionDetailsActivity newAttractionDetailsActivity) {
    injectNewAttractionDetailsActivity(newAttractionDetailsActivity);
  }

  @Override
  public void inject(ManageFragment manageFragment) {
    injectManageFragment(manageFragment);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(AttractionActivity attractionActivity) {
    injectAttractionActivity(attractionActivity);
  }

  @Override
  public void inject(AttractionDetailActivity attractionDetailActivity) {
    injectAttractionDetailActivity(attractionDetailActivity);
  }

  /**
   * Has no members to set in this component, so the call does nothing.
   */
  @Override
  public void inject(UAContentImpl contentImpl) {}

  @Override
  public void inject(com.pridador.bbt.common.base.support.BaseFragment baseFragment) {
    // Sets only the snack bar, calling the support BaseFragment injector directly. Each call asks
    // the unscoped factory for a new snack bar.
    com.pridador.bbt.common.base.support.BaseFragment_MembersInjector.injectOurSnackBar(baseFragment, provideOurSnackBarProvider.get());
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  @Override
  public void inject(OnboardingFlowFragment onboardingFlowFragment) {
    injectOnboardingFlowFragment(onboardingFlowFragment);
  }

  @Override
  public void inject(OnboardingSelectCityFragment onboardingSelectCityFragment) {
    injectOnboardingSelectCityFragment(onboardingSelectCityFragment);
  }

  @Override
  public void inject(OnboardingTicketFlowFragment onboardingTicketFlowFragment) {
    injectOnboardingTicketFlowFragment(onboardingTicketFlowFragment);
  }

  @Override
  public void inject(AttractionInfoViewFragment attractionInfoViewFragment) {
    injectAttractionInfoViewFragment(attractionInfoViewFragment);
  }

  /**
   * Called for the urban.deeplink version of ParseDeepLinkActivity. The "2" suffix on the helper
   * only keeps it apart from the deeplink-package helper.
   */
  @Override
  public void inject(com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity parseDeepLinkActivity) {
    injectParseDeepLinkActivity2(parseDeepLinkActivity);
  }

  @Override
  public void inject(SpecialOfferMessageLinkActivity specialOfferMessageLinkActivity) {
    injectSpecialOfferMessageLinkActivity(specialOfferMessageLinkActivity);
  }

  @Override
  public void inject(CustomDeepLinkAction customDeepLinkAction) {
    injectCustomDeepLinkAction(customDeepLinkAction);
  }

  @Override
  public void inject(CustomSpecialMessageAction customSpecialMessageAction) {
    injectCustomSpecialMessageAction(customSpecialMessageAction);
  }

  @Override
  public void inject(BarcodeScannerActivity barcodeScannerActivity) {
    injectBarcodeScannerActivity(barcodeScannerActivity);
  }

  /**
   * Sets the support base-activity snack bar first, then the view-model factory. Each injection
   * gets a new snack bar and a new support factory. The instance is returned only for chaining,
   * and inject ignores it.
   */
  @CanIgnoreReturnValue
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    com.pridador.bbt.common.base.support.BaseActivity_MembersInjector.injectOurSnackBar(instance, provideOurSnackBarProvider.get());
    OnboardingActivity_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
    return instance;
  }

  /**
   * Sets the snack bar, then the UA tags helper through OnBoardingCompleteFragment's injector,
   * then a new support view-model factory.
   */
  @CanIgnoreReturnValue
  private OnboardingFlowFragment injectOnboardingFlowFragment(OnboardingFlowFragment instance) {
    com.pridador.bbt.common.base.support.BaseFragment_MembersInjector.injectOurSnackBar(instance, provideOurSnackBarProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectUATagsHelper(instance, provideUATagsProvider.get());
    OnboardingFlowFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
    return instance;
  }

  /**
   * The view-model factory is built fresh for this fragment, while the TrackingHelper is the
   * shared memoized one.
   */
  @CanIgnoreReturnValue
  private OnboardingSelectCityFragment injectOnboardingSelectCityFragment(
      OnboardingSelectCityFragment instance) {
    com.pridador.bbt.common.base.support.BaseFragment_MembersInjector.injectOurSnackBar(instance, provideOurSnackBarProvider.get());
    OnboardingSelectCityFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
    OnboardingSelectCityFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Besides the usual snack bar and support factory, this fragment receives the memoized
   * Resources.
   */
  @CanIgnoreReturnValue
  private OnboardingTicketFlowFragment injectOnboardingTicketFlowFragment(
      OnboardingTicketFlowFragment instance) {
    com.pridador.bbt.common.base.support.BaseFragment_MembersInjector.injectOurSnackBar(instance, provideOurSnackBarProvider.get());
    OnboardingTicketFlowFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
    OnboardingTicketFlowFragment_MembersInjector.injectRes(instance, provideResourcesProvider.get());
    return instance;
  }

  /**
   * A support-library fragment. It gets a snack bar and the shared AttractionDao, but no
   * view-model factory.
   */
  @CanIgnoreReturnValue
  private AttractionInfoViewFragment injectAttractionInfoViewFragment(
      AttractionInfoViewFragment instance) {
    com.pridador.bbt.common.base.support.BaseFragment_MembersInjector.injectOurSnackBar(instance, provideOurSnackBarProvider.get());
    AttractionInfoViewFragment_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    return instance;
  }

  /**
   * Sets the attraction and onboard DAOs only. Unlike most activities here, it sets no push
   * connector.
   */
  @CanIgnoreReturnValue
  private com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity injectParseDeepLinkActivity2(
      com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity instance) {
    com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    return instance;
  }

  /**
   * Needs only the shared AttractionDao.
   */
  @CanIgnoreReturnValue
  private SpecialOfferMessageLinkActivity injectSpecialOfferMessageLinkActivity(
      SpecialOfferMessageLinkActivity instance) {
    SpecialOfferMessageLinkActivity_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    return instance;
  }

  /**
   * Sets the same two DAOs as the urban.deeplink ParseDeepLinkActivity, using the action's own
   * injector.
   */
  @CanIgnoreReturnValue
  private CustomDeepLinkAction injectCustomDeepLinkAction(CustomDeepLinkAction instance) {
    CustomDeepLinkAction_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    CustomDeepLinkAction_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    return instance;
  }

  /**
   * Needs only the shared AttractionDao.
   */
  @CanIgnoreReturnValue
  private CustomSpecialMessageAction injectCustomSpecialMessageAction(
      CustomSpecialMessageAction instance) {
    CustomSpecialMessageAction_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    return instance;
  }

  /**
   * Needs only the shared TrackingHelper.
   */
  @CanIgnoreReturnValue
  private BarcodeScannerActivity injectBarcodeScannerActivity(BarcodeScannerActivity instance) {
    BarcodeScannerActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * The android.arch ViewModelFactory of the support-library screens; it serves OnboardViewModel
   * only.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private com.pridador.bbt.common.base.support.ViewModelFactory supportViewModelFactory() {
    // Unlike the androidx map below, this map's key and value types come from
    // android.arch.lifecycle. The raw Provider cast lets the typed factory sit there.
    // ImmutableMap.of with a single pair yields a one-entry map, so a request for any other class
    // finds no provider.
    return new com.pridador.bbt.common.base.support.ViewModelFactory(ImmutableMap.<Class<? extends android.arch.lifecycle.ViewModel>, Provider<android.arch.lifecycle.ViewModel>>of(OnboardViewModel.class, (Provider) onboardViewModelProvider));
  }

  /**
   * Each call creates a new child whose memoized providers belong to it alone. Map screens
   * injected from one MapComponent share an ExploreViewModel, while a second call gets a separate
   * one.
   */
  @Override
  public MapComponent plusMapComponent(MapModule mapModule) {
    return new MapComponentImpl(mapModule);
  }

  /**
   * The HomeFragmentModule is passed on but the child never stores or reads it. Each call returns
   * a new child that holds no state of its own.
   */
  @Override
  public HomeFragmentComponent plus(HomeFragmentModule homeFragmentModule) {
    return new HomeFragmentComponentImpl(homeFragmentModule);
  }

  /**
   * Each call creates a new child with its own memoized AttractionHelper and AttractionAdapter.
   */
  @Override
  public AttractionListFragmentComponent plus(
      AttractionListFragmentModule attractionListFragmentModule) {
    return new AttractionListFragmentComponentImpl(attractionListFragmentModule);
  }

  /**
   * Each call returns a new child, so each ticket screen gets its own view model and interactor.
   */
  @Override
  public TicketComponent plusTicketComponent(TicketsModule ticketsModule) {
    return new TicketComponentImpl(ticketsModule);
  }

  /**
   * Sets the push connector through the XPActivity injector first, then this activity's own
   * members. userEngagementModel() and viewModelFactory() each build new objects for every
   * injection, while the DAOs and the tracking and configuration interactors are the shared
   * memoized ones.
   */
  @CanIgnoreReturnValue
  private BaseBottomNavActivity injectBaseBottomNavActivity(
      BaseBottomNavActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    BaseBottomNavActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    BaseBottomNavActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    BaseBottomNavActivity_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    BaseBottomNavActivity_MembersInjector.injectUserEngagementModel(instance, userEngagementModel());
    BaseBottomNavActivity_MembersInjector.injectCityDao(instance, provideCityDaoProvider.get());
    BaseBottomNavActivity_MembersInjector.injectCityConfigurationInteractor(instance, provideCityDataInteractorProvider.get());
    BaseBottomNavActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Only the push connector is set here. Subclasses with extra members use their own inject
   * overloads above.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    return instance;
  }

  /**
   * Builds a new wrapper on each call, around the memoized FirebaseRemoteConfig. So every
   * HomeActivity gets its own RemoteConfiguration over the same remote-config instance.
   */
  private RemoteConfiguration remoteConfiguration() {
    return new RemoteConfiguration(provideFirebaseRemoteConfigProvider.get());
  }

  /**
   * Gets a new ViewModelFactory and RemoteConfiguration per injection, and the shared push
   * connector and TrackingHelper.
   */
  @CanIgnoreReturnValue
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    HomeActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    HomeActivity_MembersInjector.injectRemoteConfiguration(instance, remoteConfiguration());
    return instance;
  }

  /**
   * Gets a new ViewModelFactory per injection, plus the shared push connector and TrackingHelper.
   */
  @CanIgnoreReturnValue
  private AttractionActivity injectAttractionActivity(AttractionActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    AttractionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    AttractionActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * The attractions provider is a new RecommendedAttractionsSorter from the unscoped factory. The
   * attraction helper comes from the unscoped ApplicationModule factory, not from an
   * AttractionListFragmentComponent.
   */
  @CanIgnoreReturnValue
  private AttractionDetailActivity injectAttractionDetailActivity(
      AttractionDetailActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    AttractionDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    AttractionDetailActivity_MembersInjector.injectAttractionsProvider(instance, recommendedAttractionsSorterProvider.get());
    AttractionDetailActivity_MembersInjector.injectRes(instance, provideResourcesProvider.get());
    AttractionDetailActivity_MembersInjector.injectHubDao(instance, provideHubDaoProvider.get());
    AttractionDetailActivity_MembersInjector.injectAttractionHelper(instance, provideAttractionHelperProvider.get());
    return instance;
  }

  /**
   * The keys are the ViewModel classes that ViewModelFactory can serve; a class left out, such as
   * InboxViewModel, cannot be obtained from it. ImmutableMap's builder throws
   * IllegalArgumentException on a duplicate key, so each class may appear only once. The expected
   * size of 9 matches the nine entries and is only a capacity hint. The raw Provider casts are
   * needed because the typed factories are not declared as Provider<ViewModel>.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(9).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(ChangeCityViewModel.class, (Provider) changeCityViewModelProvider).put(RouteAttractionViewModel.class, (Provider) routeAttractionViewModelProvider).put(PostTourViewModel.class, (Provider) postTourViewModelProvider).put(AttractionViewModel.class, (Provider) attractionViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ManageBookingsViewModel.class, (Provider) manageBookingsViewModelProvider).put(AttractionsListViewModel.class, (Provider) attractionsListViewModelProvider).put(DistanceViewModel.class, (Provider) distanceViewModelProvider).build();
  }

  /**
   * Builds a new map and a new factory on every call. The view-model providers inside the map are
   * the shared fields, and none of them is wrapped in DoubleCheck here, so each request for, say,
   * HomeViewModel reaches HomeViewModel_Factory again.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Constructs CityDataInteractor directly with a new gateway from cityTouristDataGateway().
   * SplashActivity and DataFetcherService therefore each hold their own interactor over the shared
   * API, DAOs, prefs and tracking.
   */
  private CityDataInteractor cityDataInteractor() {
    return new CityDataInteractor(provideApiProvider.get(), cityTouristDataGateway(), provideSharedPrefsHelperProvider.get(), provideTrackingHelperProvider.get());
  }

  /**
   * Takes the same five memoized DAOs as cityTouristDataGatewayProvider and returns a new gateway
   * per call.
   */
  private CityTouristDataGateway cityTouristDataGateway() {
    return new CityTouristDataGateway(provideRouteDaoProvider.get(), provideHubDaoProvider.get(), provideAttractionDaoProvider.get(), provideCityDaoProvider.get(), provideDisruptionDaoProvider.get());
  }

  /**
   * Returns a new interactor per call, over the memoized bookings API, Magento API and booking
   * DAO.
   */
  private BookingDataInteractor bookingDataInteractor() {
    return new BookingDataInteractor(provideBookingsApiProvider.get(), provideMagentoAPIProvider.get(), provideBookingDaoProvider.get());
  }

  /**
   * Both members come from direct proxy calls on the stored modules rather than from factory
   * fields. So each injection asks CityModule and UtilitiesModule for new objects.
   */
  private WalkingDistanceChecker injectWalkingDistanceChecker(
      WalkingDistanceChecker instance) {
    WalkingDistanceChecker_MembersInjector.injectAttractionDistanceSorter(instance, attractionDistanceSorter());
    WalkingDistanceChecker_MembersInjector.injectUserWithinCityChecker(instance, UtilitiesModule_ProvideUserWithinCityCheckerFactory.proxyProvideUserWithinCityChecker(utilitiesModule));
    return instance;
  }

  /**
   * Used only by injectWalkingDistanceChecker. No factory field for this sorter is created in
   * initialize, so this proxy call is the only path to it here.
   */
  private AttractionDistanceSorter attractionDistanceSorter() {
    return CityModule_ProvideAttractionDistanceSorterFactory.proxyProvideAttractionDistanceSorter(cityModule, provideOnboardDaoProvider.get(), provideSchedulerProvider.get());
  }

  /**
   * Calls the same module method as providesBitMapToolsProvider, directly and with the shared
   * Context. Only injectRoutesFragment uses it.
   */
  private BitMapTools bitMapTools() {
    return CityModule_ProvidesBitMapToolsFactory.proxyProvidesBitMapTools(cityModule, provideContextProvider.get());
  }

  /**
   * Each call asks UserEngagementModule for a new Observable built from the shared OnboardDao.
   */
  private Observable<String> cityObservable() {
    return UserEngagementModule_ProvideCityObservableFactory.proxyProvideCityObservable(userEngagementModule, provideOnboardDaoProvider.get());
  }

  /**
   * Each call builds a new Inbox with a new city Observable. So InboxDetailActivity and
   * NewInboxDetailsFragment never receive the Inbox that lies behind an InboxViewModel.
   */
  private Inbox inbox() {
    return UserEngagementModule_ProvideInboxFactory.proxyProvideInbox(userEngagementModule, inboxInteractorProvider.get(), cityObservable());
  }

  /**
   * InboxViewModel is not in the ViewModelFactory map. It is built here and set on the screen
   * directly, so each InboxActivity or NewInboxFragment injection gets a new view model with a new
   * Inbox.
   */
  private InboxViewModel inboxViewModel() {
    return UserEngagementModule_ProvideInboxViewModelFactory.proxyProvideInboxViewModel(userEngagementModule, inbox(), provideDisruptionDaoProvider.get(), provideTrackingHelperProvider.get());
  }

  private InboxActivity injectInboxActivity(InboxActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    InboxActivity_MembersInjector.injectViewModel(instance, inboxViewModel());
    InboxActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Like inbox(), it builds a new hero-message inbox over the shared InboxInteractor and a new
   * city Observable.
   */
  private HeroMessageInbox heroMessageInbox() {
    return UserEngagementModule_ProvideHeroMessageInboxFactory.proxyProvideHeroMessageInbox(userEngagementModule, inboxInteractorProvider.get(), cityObservable());
  }

  /**
   * A new TagInteractor per call, over the memoized push connector.
   */
  private TagInteractor tagInteractor() {
    return UserEngagementModule_ProvideTagInteractorFactory.proxyProvideTagInteractor(userEngagementModule, providePushConnectorProvider.get());
  }

  /**
   * A new UserEngagementDao per call, built from the shared Context rather than the BoxStore.
   */
  private UserEngagementDao userEngagementDao() {
    return UserEngagementModule_ProvideUserEngagementDaoFactory.proxyProvideUserEngagementDao(userEngagementModule, provideContextProvider.get());
  }

  /**
   * Each call runs six UserEngagementModule methods: tag interactor, user-engagement DAO, inbox,
   * hero-message inbox and the manager once each, and city Observable twice (once inside inbox()
   * and once inside heroMessageInbox()). Every screen given a UserEngagementModel therefore holds
   * its own.
   */
  private UserEngagementModel userEngagementModel() {
    return UserEngagementModule_ProvideUserEngagementManagerFactory.proxyProvideUserEngagementManager(userEngagementModule, tagInteractor(), userEngagementDao(), inbox(), heroMessageInbox(), inboxInteractorProvider.get());
  }

  /**
   * The Inbox here is new per injection and separate from any InboxViewModel's inbox. The DAOs and
   * push connector are shared.
   */
  private InboxDetailActivity injectInboxDetailActivity(InboxDetailActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    InboxDetailActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    InboxDetailActivity_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    InboxDetailActivity_MembersInjector.injectInbox(instance, inbox());
    return instance;
  }

  /**
   * Sets the onboard and attraction DAOs only, in the opposite order to the urban.deeplink
   * variant. No push connector is set.
   */
  @CanIgnoreReturnValue
  private ParseDeepLinkActivity injectParseDeepLinkActivity(ParseDeepLinkActivity instance) {
    ParseDeepLinkActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    ParseDeepLinkActivity_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    return instance;
  }

  /**
   * Gets a new UserEngagementModel per injection, plus the shared push connector, OnboardDao and
   * TrackingHelper.
   */
  @CanIgnoreReturnValue
  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    BrowserActivity_MembersInjector.injectUserEngagementModel(instance, userEngagementModel());
    BrowserActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    BrowserActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Same members as BrowserActivity minus the push connector. The UserEngagementModel is again new
   * per injection.
   */
  private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
    BrowserFragment_MembersInjector.injectUserEngagementModel(instance, userEngagementModel());
    BrowserFragment_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    BrowserFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Mirrors injectBrowserFragment, using the BuyTicketsBrowserFragment injector.
   */
  private BuyTicketsBrowserFragment injectBuyTicketsBrowserFragment(
      BuyTicketsBrowserFragment instance) {
    BuyTicketsBrowserFragment_MembersInjector.injectUserEngagementModel(instance, userEngagementModel());
    BuyTicketsBrowserFragment_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    BuyTicketsBrowserFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Gets the shared DAOs and a new Inbox from inbox().
   */
  private NewInboxDetailsFragment injectNewInboxDetailsFragment(
      NewInboxDetailsFragment instance) {
    NewInboxDetailsFragment_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    NewInboxDetailsFragment_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    NewInboxDetailsFragment_MembersInjector.injectInbox(instance, inbox());
    return instance;
  }

  /**
   * Receives a ready InboxViewModel instead of a factory, because that view model is not in the
   * ViewModelFactory map.
   */
  private NewInboxFragment injectNewInboxFragment(NewInboxFragment instance) {
    NewInboxFragment_MembersInjector.injectViewModel(instance, inboxViewModel());
    NewInboxFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * ManageBookingsViewModel is obtained later through this factory's map entry.
   */
  private ManageBookingsFragment injectManageBookingsFragment(ManageBookingsFragment instance) {
    ManageBookingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    ManageBookingsFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * The bitmap tools and route helper come from direct CityModule proxy calls, so each
   * RoutesFragment gets new ones. The LocationHelper, TrackingHelper and OnboardDao are shared.
   */
  private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
    RoutesFragment_MembersInjector.injectMBitMapTools(instance, bitMapTools());
    RoutesFragment_MembersInjector.injectMRouteHelper(instance, routeHelper());
    RoutesFragment_MembersInjector.injectMLocationHelper(instance, provideLocationHelperProvider.get());
    RoutesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    RoutesFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    RoutesFragment_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    return instance;
  }

  /**
   * Calls the same module method as provideRouteHelperProvider, with the memoized RouteDao. Only
   * RoutesFragment uses it.
   */
  private RouteHelper routeHelper() {
    return CityModule_ProvideRouteHelperFactory.proxyProvideRouteHelper(cityModule, provideRouteDaoProvider.get());
  }

  /**
   * Gets a new ViewModelFactory and the shared TrackingHelper.
   */
  private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
    RouteListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    RouteListFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * The two interactors are new objects built by the helpers above. The prefs helper and both DAOs
   * are the memoized instances that the screens also use.
   */
  private DataFetcherService injectDataFetcherService(DataFetcherService instance) {
    DataFetcherService_MembersInjector.injectInteractor(instance, cityDataInteractor());
    DataFetcherService_MembersInjector.injectBookingDataInteractor(instance, bookingDataInteractor());
    DataFetcherService_MembersInjector.injectPrefsHelper(instance, provideSharedPrefsHelperProvider.get());
    DataFetcherService_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    DataFetcherService_MembersInjector.injectBookingDao(instance, provideBookingDaoProvider.get());
    return instance;
  }

  /**
   * Gets the push connector, a new ViewModelFactory and the shared TrackingHelper.
   */
  private ChangeCityActivity injectChangeCityActivity(ChangeCityActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    ChangeCityActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    ChangeCityActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * The fragment gets its own ViewModelFactory, separate from the one its ChangeCityActivity
   * holds.
   */
  private ChangeCityFragment injectChangeCityFragment(ChangeCityFragment instance) {
    ChangeCityFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    ChangeCityFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Gets the push connector, a new ViewModelFactory and the shared TrackingHelper.
   */
  private PostTourActivity injectPostTourActivity(PostTourActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    PostTourActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    PostTourActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * Besides a new ViewModelFactory, this fragment gets a new UserEngagementModel.
   * PostTourViewModel also receives a user-engagement manager, but from the unscoped factory
   * field, so the two are separate objects.
   */
  private PostTourFragment injectPostTourFragment(PostTourFragment instance) {
    PostTourFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    PostTourFragment_MembersInjector.injectUserEngagementModel(instance, userEngagementModel());
    return instance;
  }

  /**
   * Needs only the shared onboard and attraction DAOs.
   */
  private HeroImageFragment injectHeroImageFragment(HeroImageFragment instance) {
    HeroImageFragment_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    HeroImageFragment_MembersInjector.injectAttractionDao(instance, provideAttractionDaoProvider.get());
    return instance;
  }

  /**
   * The tag manager is a new UserEngagementModel and the update interactor is a new
   * CityDataInteractor, both built per injection. The push connector, OnboardDao, TrackingHelper,
   * NotificationsUtil and CityConfigurationInteractor are shared.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    SplashActivity_MembersInjector.injectOnboardDao(instance, provideOnboardDaoProvider.get());
    SplashActivity_MembersInjector.injectTagManager(instance, userEngagementModel());
    SplashActivity_MembersInjector.injectUpdateInteractor(instance, cityDataInteractor());
    SplashActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    SplashActivity_MembersInjector.injectNotificationsUtil(instance, provideNotificationsUtilProvider.get());
    SplashActivity_MembersInjector.injectCityConfigurationInteractor(instance, provideCityDataInteractorProvider.get());
    return instance;
  }

  /**
   * Only the push connector is set. NewAttractionDetailsFragment's members are set through
   * AttractionListFragmentComponent.
   */
  private NewAttractionDetailsActivity injectNewAttractionDetailsActivity(
      NewAttractionDetailsActivity instance) {
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
    return instance;
  }

  /**
   * Needs only the shared CityDao and TrackingHelper.
   */
  private ManageFragment injectManageFragment(ManageFragment instance) {
    ManageFragment_MembersInjector.injectCityDao(instance, provideCityDaoProvider.get());
    ManageFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
    return instance;
  }

  /**
   * A non-static inner class, so names such as provideCityDaoProvider in its methods resolve to
   * the parent component's fields. Memoized instances from the parent are therefore shared by
   * every map child.
   */
  private final class MapComponentImpl implements MapComponent {
    /**
     * Kept so that every factory in initialize receives the same MapModule instance.
     */
    private MapModule mapModule;

    /**
     * Unscoped, but read only by the two memoized view-model providers. So the MapModule scheduler
     * method runs at most twice per component, once for each view model.
     */
    private MapModule_ProvideUiSchedulerFactory provideUiSchedulerProvider;

    private Provider<CityDataProvider> provideCityDataProvider;

    private Provider<ArrivalTimeInteractor> provideArrivalTimeInteractorProvider;

    private Provider<HubLiveTimesDataProvider> provideHubLiveTimesDataProvider;

    private Provider<LiveBusDataProvider> provideLiveBusDataProvider;

    private Provider<ExploreViewModel> provideMapViewModelProvider;

    private Provider<HubViewModel> provideSelectedHubProvider;

    private Provider<SelectedAttractionProvider> provideSelectedAttractionProvider;

    private Provider<SelectedBusProvider> provideSelectedBusProvider;

    private Provider<MapViewModel> provideMapActivityViewModelProvider;

    private MapComponentImpl(MapModule mapModuleParam) {
      initialize(mapModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapModule mapModuleParam) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, before any
      // provider is created.
      this.mapModule = Preconditions.checkNotNull(mapModuleParam);
      this.provideUiSchedulerProvider = MapModule_ProvideUiSchedulerFactory.create(mapModule);
      // The DoubleCheck wrappers in this method belong to this child, so each MapComponent holds
      // one of each of these instances. The DAOs and APIs passed in are the parent's shared ones.
      this.provideCityDataProvider = DoubleCheck.provider(MapModule_ProvideCityDataProviderFactory.create(mapModule, provideCityDaoProvider));
      this.provideArrivalTimeInteractorProvider = DoubleCheck.provider(MapModule_ProvideArrivalTimeInteractorFactory.create(mapModule, provideApiProvider));
      // Built over this child's memoized ArrivalTimeInteractor, which the MapActivity view model
      // below also receives.
      this.provideHubLiveTimesDataProvider = DoubleCheck.provider(MapModule_ProvideHubLiveTimesDataProviderFactory.create(mapModule, provideArrivalTimeInteractorProvider));
      // Combines the parent's memoized bus-position interactor with the shared DisruptionDao.
      this.provideLiveBusDataProvider = DoubleCheck.provider(MapModule_ProvideLiveBusDataProviderFactory.create(mapModule, provideBusPositionInteractorProvider, provideDisruptionDaoProvider));
      // The ExploreViewModel takes ten providers. Because it is memoized, ExploreFragment and the
      // three selection providers below all work from this one instance.
      this.provideMapViewModelProvider = DoubleCheck.provider(MapModule_ProvideMapViewModelFactory.create(mapModule, provideUiSchedulerProvider, DaggerApplicationComponent.this.provideCameraModelProvider, provideOnboardDaoProvider, provideTrackingHelperProvider, provideLocationHelperProvider, provideGoogleMapsApiProvider, provideCityDataProvider, provideHubLiveTimesDataProvider, provideLiveBusDataProvider));
      // The selected hub, attraction and bus are each derived from the memoized ExploreViewModel.
      // So HubFragment, AttractionFragment and BusFragment injected from one MapComponent are
      // built from the same view model that ExploreFragment holds.
      this.provideSelectedHubProvider = DoubleCheck.provider(MapModule_ProvideSelectedHubFactory.create(mapModule, provideMapViewModelProvider));
      this.provideSelectedAttractionProvider = DoubleCheck.provider(MapModule_ProvideSelectedAttractionFactory.create(mapModule, provideMapViewModelProvider));
      this.provideSelectedBusProvider = DoubleCheck.provider(MapModule_ProvideSelectedBusFactory.create(mapModule, provideMapViewModelProvider));
      // MapActivity's own view model, one per MapComponent like the ExploreViewModel.
      this.provideMapActivityViewModelProvider = DoubleCheck.provider(MapModule_ProvideMapActivityViewModelFactory.create(mapModule, provideUiSchedulerProvider, DaggerApplicationComponent.this.provideCameraModelProvider, provideBusPositionInteractorProvider, provideCityDaoProvider, provideDisruptionDaoProvider, provideTrackingHelperProvider, provideLocationHelperProvider, provideGoogleMapsApiProvider, provideOnboardDaoProvider, provideArrivalTimeInteractorProvider));
    }

    @Override
    public void inject(ExploreFragment exploreFragment) {
      injectExploreFragment(exploreFragment);
    }

    @Override
    public void inject(HubFragment hubFragment) {
      injectHubFragment(hubFragment);
    }

    @Override
    public void inject(BusFragment busFragment) {
      injectBusFragment(busFragment);
    }

    @Override
    public void inject(AttractionFragment attractionFragment) {
      injectAttractionFragment(attractionFragment);
    }

    @Override
    public void inject(MapActivity mapActivity) {
      injectMapActivity(mapActivity);
    }

    /**
     * Gets this child's memoized ExploreViewModel and the parent's TrackingHelper.
     */
    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectViewModel(instance, provideMapViewModelProvider.get());
      ExploreFragment_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
      return instance;
    }

    /**
     * The hub comes from the memoized selected-hub provider, so repeat injections within one child
     * receive the same object.
     */
    @CanIgnoreReturnValue
    private HubFragment injectHubFragment(HubFragment instance) {
      HubFragment_MembersInjector.injectHub(instance, provideSelectedHubProvider.get());
      return instance;
    }

    /**
     * The bus selection comes from the memoized provider tied to this child's ExploreViewModel.
     */
    @CanIgnoreReturnValue
    private BusFragment injectBusFragment(BusFragment instance) {
      BusFragment_MembersInjector.injectSelectedBusProvider(instance, provideSelectedBusProvider.get());
      return instance;
    }

    /**
     * The attraction selection comes from the memoized provider tied to this child's
     * ExploreViewModel.
     */
    @CanIgnoreReturnValue
    private AttractionFragment injectAttractionFragment(AttractionFragment instance) {
      AttractionFragment_MembersInjector.injectSelectedAttractionProvider(instance, provideSelectedAttractionProvider.get());
      return instance;
    }

    /**
     * The activity gets the push connector from the parent, and the MapViewModel memoized in this
     * child rather than the ExploreViewModel.
     */
    @CanIgnoreReturnValue
    private MapActivity injectMapActivity(MapActivity instance) {
      XPActivity_MembersInjector.injectPushConnectorProvider(instance, providePushConnectorProvider.get());
      MapActivity_MembersInjector.injectViewModel(instance, provideMapActivityViewModelProvider.get());
      MapActivity_MembersInjector.injectTrackingHelper(instance, provideTrackingHelperProvider.get());
      return instance;
    }
  }

  /**
   * Holds no fields and creates no providers. Every member it sets comes from the parent, so two
   * instances of this child behave identically.
   */
  private final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private HomeFragmentComponentImpl(HomeFragmentModule homeFragmentModuleParam) {

    }

    @Override
    public void inject(NewHomeFragment newHomeFragment) {
      injectNewHomeFragment(newHomeFragment);
    }

    /**
     * Has no members to set in this child, so the call does nothing.
     */
    @Override
    public void inject(HeroStaticImageFragment heroStaticImageFragment) {
    }

    /**
     * Gets a new parent ViewModelFactory and the shared TrackingHelper.
     */
    @CanIgnoreReturnValue
    private NewHomeFragment injectNewHomeFragment(NewHomeFragment instance) {
      NewHomeFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.viewModelFactory());
      NewHomeFragment_MembersInjector.injectTrackingHelper(instance, DaggerApplicationComponent.this.provideTrackingHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Same members as NewHomeFragment, set through HomeFragment's own injector.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.viewModelFactory());
      HomeFragment_MembersInjector.injectTrackingHelper(instance, DaggerApplicationComponent.this.provideTrackingHelperProvider.get());
      return instance;
    }
  }

  /**
   * This class declares its own provideAttractionHelperProvider, which hides the parent field of
   * the same name. Inside this class that name means the per-child helper from
   * AttractionListFragmentModule, and the parent's fields are reached through
   * DaggerApplicationComponent.this where needed.
   */
  private final class AttractionListFragmentComponentImpl implements AttractionListFragmentComponent {
    private Provider<AttractionHelper> provideAttractionHelperProvider;

    private Provider<AttractionAdapter> provideAttractionAdapterProvider;

    /**
     * Only AttractionListFragment's helper and adapter come from the module; everything else
     * injected here comes from the parent's bindings.
     */
    private AttractionListFragmentComponentImpl(
        AttractionListFragmentModule attractionListFragmentModuleParam) {
      initialize(attractionListFragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AttractionListFragmentModule attractionListFragmentModuleParam) {
      // PerFragment: one helper and one adapter per component instance.
      this.provideAttractionHelperProvider = DoubleCheck.provider(AttractionListFragmentModule_ProvideAttractionHelperFactory.create(attractionListFragmentModuleParam, provideAttractionDaoProvider, provideOnboardDaoProvider));
      // The adapter is built from the parent's shared Context.
      this.provideAttractionAdapterProvider = DoubleCheck.provider(AttractionListFragmentModule_ProvideAttractionAdapterFactory.create(attractionListFragmentModuleParam, provideContextProvider));
    }

    @Override
    public void inject(AttractionListFragment attractionListFragment) {
      injectAttractionListFragment(attractionListFragment);
    }

    /**
     * The ViewModelFactory, LocationHelper and OnboardDao come from the parent. The attraction
     * helper and the adapter are this child's memoized instances, so two injections through one
     * child share them.
     */
    @CanIgnoreReturnValue
    private AttractionListFragment injectAttractionListFragment(AttractionListFragment instance) {
      AttractionListFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.viewModelFactory());
      AttractionListFragment_MembersInjector.injectLocationHelper(instance, DaggerApplicationComponent.this.provideLocationHelperProvider.get());
      AttractionListFragment_MembersInjector.injectOnboardDao(instance, DaggerApplicationComponent.this.provideOnboardDaoProvider.get());
      AttractionListFragment_MembersInjector.injectAttractionHelper(instance, provideAttractionHelperProvider.get());
      AttractionListFragment_MembersInjector.injectMAdapter(instance, provideAttractionAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewAttractionsListFragment newAttractionsListFragment) {
      injectNewAttractionsListFragment(newAttractionsListFragment);
    }

    @Override
    public void inject(NewAttractionDetailsFragment newAttractionDetailsFragment) {
      injectNewAttractionDetailsFragment(newAttractionDetailsFragment);
    }

    /**
     * Uses only parent bindings, so the child's helper and adapter are never created for this
     * fragment.
     */
    @CanIgnoreReturnValue
    private NewAttractionsListFragment injectNewAttractionsListFragment(
        NewAttractionsListFragment instance) {
      NewAttractionsListFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.viewModelFactory());
      NewAttractionsListFragment_MembersInjector.injectTrackingHelper(instance, DaggerApplicationComponent.this.provideTrackingHelperProvider.get());
      NewAttractionsListFragment_MembersInjector.injectLocationHelper(instance, DaggerApplicationComponent.this.provideLocationHelperProvider.get());
      return instance;
    }

    /**
     * Uses only parent bindings, namely a new ViewModelFactory and the shared DAOs and
     * TrackingHelper.
     */
    @CanIgnoreReturnValue
    private NewAttractionDetailsFragment injectNewAttractionDetailsFragment(
        NewAttractionDetailsFragment instance) {
      NewAttractionDetailsFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.viewModelFactory());
      NewAttractionDetailsFragment_MembersInjector.injectOnboardDao(instance, DaggerApplicationComponent.this.provideOnboardDaoProvider.get());
      NewAttractionDetailsFragment_MembersInjector.injectAttractionDao(instance, DaggerApplicationComponent.this.provideAttractionDaoProvider.get());
      NewAttractionDetailsFragment_MembersInjector.injectTrackingHelper(instance, DaggerApplicationComponent.this.provideTrackingHelperProvider.get());
      return instance;
    }
  }

  /**
   * Each field stays null until its setter is called, and build replaces a null with a default
   * where one is allowed.
   */
  public static final class Builder {
    private UserEngagementModule userEngagementModule;

    private RepositoryModule repositoryModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private CityModule cityModule;

    private UtilitiesModule utilitiesModule;

    private WebSocketModule webSocketModule;

    private HomeTicketsModule homeTicketsModule;

    private Builder() {
    }

    /**
     * applicationModule and apiModule have no default and must be set, or IllegalStateException
     * names the missing class. The other six modules fall back to instances made with their
     * no-argument constructors. Calling build twice yields two components, each with its own
     * memoized providers.
     */
    public ApplicationComponent build() {
      // Defaults are filled in by assigning the builder's own fields, so a second build call
      // reuses the module instances created by the first.
      if (userEngagementModule == null) {
        this.userEngagementModule = new UserEngagementModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The check comes after the two defaulted modules, so with nothing set build still fails
      // here on ApplicationModule first.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (cityModule == null) {
        this.cityModule = new CityModule();
      }
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      if (webSocketModule == null) {
        this.webSocketModule = new WebSocketModule();
      }
      if (homeTicketsModule == null) {
        this.homeTicketsModule = new HomeTicketsModule();
      }
      return new DaggerApplicationComponent(userEngagementModule, repositoryModule, applicationModule, apiModule, cityModule, utilitiesModule, webSocketModule, homeTicketsModule);
    }

    /**
     * Each setter throws NullPointerException on null through checkNotNull and returns this for
     * chaining. A later call replaces an earlier one.
     */
    public Builder userEngagementModule(
        UserEngagementModule userEngagementModule) {
      this.userEngagementModule = Preconditions.checkNotNull(userEngagementModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder cityModule(CityModule cityModule) {
      this.cityModule = Preconditions.checkNotNull(cityModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public Builder webSocketModule(WebSocketModule webSocketModule) {
      this.webSocketModule = Preconditions.checkNotNull(webSocketModule);
      return this;
    }

    public Builder homeTicketsModule(HomeTicketsModule homeTicketsModule) {
      this.homeTicketsModule = Preconditions.checkNotNull(homeTicketsModule);
      return this;
    }
  }

  /**
   * Holds only its module and wraps nothing in DoubleCheck. Every inject call therefore builds new
   * interactors and view models, while the ticket API, ticket DAO, CityDao and OnboardDao stay the
   * parent's shared instances.
   */
  private final class TicketComponentImpl implements TicketComponent {
    private TicketsModule ticketsModule;

    private TicketComponentImpl(TicketsModule ticketsModuleParam) {
      // checkNotNull throws NullPointerException here on a null TicketsModule, so the child fails
      // at creation rather than at first injection.
      this.ticketsModule = Preconditions.checkNotNull(ticketsModuleParam);
    }

    /**
     * Each call gets a new TicketPromotionInbox from the unscoped parent factory and a new
     * UserEngagementModel, together with the memoized ticket API and the ticket, city and onboard
     * DAOs.
     */
    private TicketInteractor ticketInteractor() {
      return TicketsModule_ProvideTicketInteractorFactory.proxyProvideTicketInteractor(ticketsModule, ticketPromotionInboxProvider.get(), provideTicketApiProvider.get(), provideTicketDaoProvider.get(), provideCityDaoProvider.get(), provideOnboardDaoProvider.get(), userEngagementModel());
    }

    /**
     * Calls ticketInteractor() itself, so every TicketViewModel has its own interactor. A
     * TicketsActivity and a TicketDetailsActivity injected from one child do not share one.
     */
    private TicketViewModel ticketViewModel() {
      return TicketsModule_ProvideTicketViewModelFactory.proxyProvideTicketViewModel(ticketsModule, ticketInteractor(), provideContextProvider.get(), provideOnboardDaoProvider.get(), provideTrackingHelperProvider.get());
    }

    /**
     * Constructed directly rather than through a module method. It takes a new interactor and the
     * UI scheduler from the TicketsModule proxy.
     */
    private AddTicketViewModel addTicketViewModel() {
      return new AddTicketViewModel(ticketInteractor(), TicketsModule_ProvideUiSchedulerFactory.proxyProvideUiScheduler(ticketsModule));
    }

    @Override
    public void inject(TicketsActivity activity) {
      injectTicketsActivity(activity);
    }

    @Override
    public void inject(AddTicketActivity activity) {
      injectAddTicketActivity(activity);
    }

    @Override
    public void inject(TicketDetailsActivity activity) {
      injectTicketDetailsActivity(activity);
    }

    @Override
    public void inject(TicketDownloadIntentService service) {
      injectTicketDownloadIntentService(service);
    }

    @CanIgnoreReturnValue
    private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
      // A new TicketViewModel is built per injection.
      TicketsActivity_MembersInjector.injectTicketViewModel(instance, ticketViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddTicketActivity injectAddTicketActivity(AddTicketActivity instance) {
      // A new AddTicketViewModel, with its own interactor, is built per injection.
      AddTicketActivity_MembersInjector.injectAddTicketViewModel(instance, addTicketViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TicketDetailsActivity injectTicketDetailsActivity(TicketDetailsActivity instance) {
      // Gets its own TicketViewModel, separate from any TicketsActivity's.
      TicketDetailsActivity_MembersInjector.injectTicketViewModel(instance, ticketViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TicketDownloadIntentService injectTicketDownloadIntentService(
        TicketDownloadIntentService instance) {
      // The service gets the interactor directly without a view model. It is new per injection,
      // like the others in this child.
      TicketDownloadIntentService_MembersInjector.injectTicketInteractor(instance, ticketInteractor());
      return instance;
    }
  }
}
