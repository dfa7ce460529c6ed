/*
 * Binds the data-access layer. One @Singleton BoxStore, taken from the application object, feeds
 * every ObjectBox DAO, and each DAO is built over the Box instances for the entity classes it
 * uses. The Realm bindings are unscoped, so each request for a Realm calls
 * Realm.getDefaultInstance again. Several repositories are bound twice, once built without
 * arguments under their own class and once built with a Realm under a BBTRepository type.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.model.db.Attraction;
import com.pridador.bbt.model.db.Booking;
import com.pridador.bbt.model.db.City;
import com.pridador.bbt.model.db.CityData;
import com.pridador.bbt.model.db.ContactDetails;
import com.pridador.bbt.model.db.Disruption;
import com.pridador.bbt.model.db.Hub;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.model.db.Route;
import com.pridador.bbt.model.db.ServiceStatus;
import com.pridador.bbt.model.db.Stop;
import com.pridador.bbt.model.db.Ticket;
import com.pridador.bbt.model.db.TicketEmbeddedData;
import com.pridador.bbt.onboarding.OnboardEntity;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.BookingDao;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.objectbox.RouteDao;
import com.pridador.bbt.repository.repos.AttractionsRepo;
import com.pridador.bbt.repository.repos.BBTRepository;
import com.pridador.bbt.repository.repos.ContactDetailsRepo;
import com.pridador.bbt.repository.repos.HubRepo;
import com.pridador.bbt.repository.repos.OnboardRepo;
import com.pridador.bbt.repository.repos.RouteRepo;
import com.pridador.bbt.repository.repos.StopRepo;
import com.pridador.bbt.tickets.dao.ObjectBoxTicketDao;
import com.pridador.bbt.tickets.dao.TicketDao;

import dagger.Provides;

import io.objectbox.BoxStore;
import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {


    @Singleton
    @Provides
    AttractionDao provideAttractionDao(BoxStore boxStore) {
        // AttractionDao gets three boxes, for City, Attraction and ContactDetails, all opened on
        // the same BoxStore.
        return new AttractionDao(boxStore.boxFor(City.class), boxStore.boxFor(Attraction.class), boxStore.boxFor(ContactDetails.class));
    }

    @Singleton
    @Provides
    BookingDao provideBookingDao(BoxStore boxStore) {
        return new BookingDao(boxStore.boxFor(Booking.class));
    }

    @Singleton
    @Provides
    BoxStore provideBoxStore() {
        // The store comes from the application singleton rather than being built here. @Singleton
        // makes the component reuse the first result for every DAO below.
        return BBTApplication.getInstance().getBoxStore();
    }

    @Singleton
    @Provides
    CityDao provideCityDao(Context context, BoxStore boxStore) {
        // CityDao is the only DAO here that also takes a Context, alongside the City, OnboardData
        // and CityData boxes.
        return new CityDao(context, boxStore.boxFor(City.class), boxStore.boxFor(OnboardData.class), boxStore.boxFor(CityData.class));
    }

    @Singleton
    @Provides
    DisruptionDao provideDisruptionDao(BoxStore boxStore) {
        return new DisruptionDao(boxStore.boxFor(Disruption.class), boxStore.boxFor(ServiceStatus.class));
    }

    @Singleton
    @Provides
    HubDao provideHubDao(BoxStore boxStore) {
        return new HubDao(boxStore.boxFor(Hub.class), boxStore.boxFor(City.class), boxStore.boxFor(Stop.class));
    }

    @Singleton
    @Provides
    OnboardDao provideOnboardDao(BoxStore boxStore) {
        return new OnboardDao(boxStore.boxFor(OnboardData.class));
    }

    @Singleton
    @Provides
    RouteDao provideRouteDao(BoxStore boxStore) {
        return new RouteDao(boxStore.boxFor(Route.class), boxStore.boxFor(City.class));
    }

    @Singleton
    @Provides
    TicketDao provideTicketDao(BoxStore boxStore) {
        // TicketDao is bound to the ObjectBox implementation, so injecting TicketDao yields an
        // ObjectBoxTicketDao over the Ticket and TicketEmbeddedData boxes.
        return new ObjectBoxTicketDao(boxStore.boxFor(Ticket.class), boxStore.boxFor(TicketEmbeddedData.class));
    }

    /*
    The Realm repositories of the earlier release. Realm's native library loads on Android only,
    and nothing at app start asks for these.
    */

    @Provides
    Realm provideRealm() {
        // This binding is unscoped, so every injection of Realm calls getDefaultInstance again.
        // Realm has to be initialised before this runs, or getDefaultInstance throws.
        return Realm.getDefaultInstance();
    }

    @Provides
    AttractionsRepo provideAttractionsRepo() {
        // AttractionsRepo is bound twice: here under its own class through the no-argument
        // constructor, and below as BBTRepository of Attraction built with an injected Realm.
        return new AttractionsRepo();
    }

    @Provides
    BBTRepository<com.pridador.bbt.model.Attraction> provideAttractionsRepo2(Realm realm) {
        return new AttractionsRepo(realm);
    }

    @Provides
    BBTRepository<com.pridador.bbt.model.ContactDetails> provideContactDetailsRepo(Realm realm) {
        return new ContactDetailsRepo(realm);
    }

    @Provides
    HubRepo provideHubRepo() {
        // Calls provideRealm itself instead of taking a Realm parameter, so this Realm is fetched
        // outside Dagger's graph.
        return new HubRepo(provideRealm());
    }

    @Provides
    BBTRepository<com.pridador.bbt.model.Hub> provideHubsRepo(Context context, Realm realm) {
        return new HubRepo(realm);
    }

    @Provides
    OnboardRepo provideOnboardRepo() {
        // OnboardRepo follows the same split. This no-argument form is bound under its class; the
        // Realm-backed form is bound as BBTRepository<OnboardEntity>, which
        // CityModule.providesCity reads.
        return new OnboardRepo();
    }

    @Provides
    BBTRepository<OnboardEntity> provideOnboardingRepo(Realm realm) {
        return new OnboardRepo(realm);
    }

    @Provides
    RouteRepo provideRouteRepo() {
        // RouteRepo is split the same way: this binding has no Realm, and BBTRepository<Route>
        // below takes one.
        return new RouteRepo();
    }

    @Provides
    BBTRepository<com.pridador.bbt.model.Route> provideRoutesRepo(Realm realm) {
        return new RouteRepo(realm);
    }

    @Provides
    BBTRepository<com.pridador.bbt.model.Stop> provideStopsRepo(Realm realm) {
        return new StopRepo(realm);
    }
}
