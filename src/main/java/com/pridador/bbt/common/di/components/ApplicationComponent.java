/*
 * Declares the app-wide object graph: the eight listed modules supply the bindings, and each
 * @Singleton binding is made once per instance of this component. An inject method sets the
 * @Inject fields of an object that the caller already has, such as an activity, fragment or
 * service that passes itself in. The compiler picks among the inject overloads by the argument's
 * static type. Each method that takes a module returns a child component for a screen, built with
 * that module and able to use every binding here.
 */
package com.pridador.bbt.common.di.components;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.attractions.AttractionActivity;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.attractions.NewAttractionDetailsActivity;
import com.pridador.bbt.attractions.di.AttractionListFragmentComponent;
import com.pridador.bbt.attractions.di.AttractionListFragmentModule;
import com.pridador.bbt.bookings.ManageBookingsFragment;
import com.pridador.bbt.changecity.ChangeCityActivity;
import com.pridador.bbt.changecity.ChangeCityFragment;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.BaseBottomNavActivity;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.di.modules.ApiModule;
import com.pridador.bbt.common.di.modules.ApplicationModule;
import com.pridador.bbt.common.di.modules.CityModule;
import com.pridador.bbt.common.di.modules.HomeTicketsModule;
import com.pridador.bbt.common.di.modules.RepositoryModule;
import com.pridador.bbt.common.di.modules.UserEngagementModule;
import com.pridador.bbt.common.di.modules.UtilitiesModule;
import com.pridador.bbt.common.di.modules.WebSocketModule;
import com.pridador.bbt.deeplink.ParseDeepLinkActivity;
import com.pridador.bbt.explore.popups.AttractionInfoViewFragment;
import com.pridador.bbt.heroslideshow.HeroImageFragment;
import com.pridador.bbt.home.HomeActivity;
import com.pridador.bbt.home.di.HomeFragmentComponent;
import com.pridador.bbt.home.di.HomeFragmentModule;
import com.pridador.bbt.inbox.InboxActivity;
import com.pridador.bbt.inbox.InboxDetailActivity;
import com.pridador.bbt.inbox.NewInboxDetailsFragment;
import com.pridador.bbt.inbox.NewInboxFragment;
import com.pridador.bbt.manage.ManageFragment;
import com.pridador.bbt.map.di.MapComponent;
import com.pridador.bbt.map.di.MapModule;
import com.pridador.bbt.onboarding.OnboardingActivity;
import com.pridador.bbt.onboarding.OnboardingFlowFragment;
import com.pridador.bbt.onboarding.city.OnboardingSelectCityFragment;
import com.pridador.bbt.onboarding.ticketroute.OnboardingTicketFlowFragment;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.posttour.PostTourFragment;
import com.pridador.bbt.repository.util.DataFetcherService;
import com.pridador.bbt.routes.RouteListFragment;
import com.pridador.bbt.routes.RoutesFragment;
import com.pridador.bbt.scanner.BarcodeScannerActivity;
import com.pridador.bbt.splash.SplashActivity;
import com.pridador.bbt.tickets.di.TicketComponent;
import com.pridador.bbt.tickets.di.TicketsModule;
import com.pridador.bbt.urban.content.UAContentImpl;
import com.pridador.bbt.urban.deeplink.CustomDeepLinkAction;
import com.pridador.bbt.urban.deeplink.CustomSpecialMessageAction;
import com.pridador.bbt.urban.deeplink.SpecialOfferMessageLinkActivity;
import com.pridador.bbt.util.WalkingDistanceChecker;
import com.pridador.bbt.webview.BrowserActivity;
import com.pridador.bbt.webview.BrowserFragment;
import com.pridador.bbt.webview.BuyTicketsBrowserFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application's Dagger component; DaggerApplicationComponent implements it.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class, RepositoryModule.class, CityModule.class,
        UtilitiesModule.class, UserEngagementModule.class, WebSocketModule.class, HomeTicketsModule.class})
public interface ApplicationComponent {
    // Sets the @Inject fields that WalkingDistanceChecker and its superclasses declare on an
    // instance the caller already built.
    void inject(WalkingDistanceChecker walkingDistanceChecker);

    void inject(TrackingHelper trackingHelper);

    void inject(SplashActivity splashActivity);

    void inject(BaseBottomNavActivity baseBottomNavActivity);

    // Takes the common.base BaseActivity, so a subclass passed here gets only the fields of
    // BaseActivity and its superclasses, never its own.
    void inject(BaseActivity baseActivity);

    // The same rule applies to fragments: one whose own fields need filling must have its own
    // overload, as several fragments here do.
    void inject(BaseFragment baseFragment);

    void inject(BrowserActivity browserActivity);

    void inject(ParseDeepLinkActivity parseDeepLinkActivity);

    void inject(BrowserFragment browserFragment);

    void inject(BuyTicketsBrowserFragment buyTicketsBrowserFragment);

    void inject(InboxActivity inboxActivity);

    void inject(InboxDetailActivity inboxDetailActivity);

    void inject(NewInboxDetailsFragment newInboxDetailsFragment);

    void inject(NewInboxFragment newInboxFragment);

    void inject(ManageBookingsFragment manageBookingsFragment);

    void inject(RoutesFragment routesFragment);

    void inject(RouteListFragment routeListFragment);

    // The system creates a service, so the service must call this itself to get its fields.
    void inject(DataFetcherService dataFetcherService);

    void inject(ChangeCityActivity changeCityActivity);

    void inject(ChangeCityFragment changeCityFragment);

    void inject(PostTourActivity postTourActivity);

    void inject(PostTourFragment postTourFragment);

    void inject(HeroImageFragment heroImageFragment);

    void inject(NewAttractionDetailsActivity newAttractionDetailsActivity);

    void inject(ManageFragment manageFragment);

    void inject(HomeActivity homeActivity);

    void inject(AttractionActivity attractionActivity);

    void inject(AttractionDetailActivity attractionDetailActivity);

    void inject(UAContentImpl contentImpl);

    // The support-library screens and Airship handlers of the earlier release.
    void inject(com.pridador.bbt.common.base.support.BaseFragment baseFragment);

    // The support BaseFragment overload just above fills only ourSnackBar, through
    // BaseFragment_MembersInjector. Each support-library class below with fields of its own
    // therefore has its own overload.
    void inject(OnboardingActivity onboardingActivity);

    void inject(OnboardingFlowFragment onboardingFlowFragment);

    void inject(OnboardingSelectCityFragment onboardingSelectCityFragment);

    void inject(OnboardingTicketFlowFragment onboardingTicketFlowFragment);

    void inject(AttractionInfoViewFragment attractionInfoViewFragment);

    // Written fully qualified because the imported ParseDeepLinkActivity is the one in the
    // deeplink package, which has its own overload above.
    void inject(com.pridador.bbt.urban.deeplink.ParseDeepLinkActivity parseDeepLinkActivity);

    void inject(SpecialOfferMessageLinkActivity specialOfferMessageLinkActivity);

    void inject(CustomDeepLinkAction customDeepLinkAction);

    void inject(CustomSpecialMessageAction customSpecialMessageAction);

    void inject(BarcodeScannerActivity barcodeScannerActivity);

    // Each call makes a new MapComponent holding the given MapModule, and its bindings can draw on
    // those of this component, the singletons included.
    MapComponent plusMapComponent(MapModule mapModule);

    // This shares the name plus with the next method without clashing, because the two module
    // parameter types differ.
    HomeFragmentComponent plus(HomeFragmentModule homeFragmentModule);

    AttractionListFragmentComponent plus(AttractionListFragmentModule attractionListFragmentModule);

    TicketComponent plusTicketComponent(TicketsModule ticketsModule);
}
