/*
 * Sets up process-wide state when Android creates the application. It opens the ObjectBox store
 * and deletes Route, Attraction and Hub rows whose cityId is 0. It then registers feedback and
 * analytics, starts logging, time-zone data, city loading and a location API client, and finally
 * builds the Dagger application component. The instance is published through a static field, so
 * code without a Context can reach it. The map subcomponent is built lazily from the application
 * component and dropped by releaseMapComponent, so getMapComponent depends on onCreate having
 * built that component first.
 */
package com.pridador.bbt;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import apptentive.com.android.feedback.Apptentive;
import apptentive.com.android.feedback.ApptentiveConfiguration;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.analytics.TrackingHelperImpl;
import com.pridador.bbt.city.CityDBLoader;
import com.pridador.bbt.common.di.components.ApplicationComponent;
import com.pridador.bbt.common.di.components.DaggerApplicationComponent;
import com.pridador.bbt.common.di.modules.ApiModule;
import com.pridador.bbt.common.di.modules.ApplicationModule;
import com.pridador.bbt.common.di.modules.RepositoryModule;
import com.pridador.bbt.map.di.MapComponent;
import com.pridador.bbt.map.di.MapModule;
import com.pridador.bbt.model.db.Attraction;
import com.pridador.bbt.model.db.Attraction_;
import com.pridador.bbt.model.db.Hub;
import com.pridador.bbt.model.db.Hub_;
import com.pridador.bbt.model.db.MyObjectBox;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.model.db.Route;
import com.pridador.bbt.model.db.Route_;
import com.pridador.bbt.user.XPApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.objectbox.BoxStore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class BBTApplication extends XPApplication {

    /**
     * Set in onCreate and returned by getInstance; it is null until onCreate runs.
     */
    public static BBTApplication instance;

    private BoxStore boxStore;
    private ApplicationComponent applicationComponent;
    private MapComponent mapComponent;

    /**
     * Each query deletes every row of its type whose cityId equals 0. boxStore must already be
     * open, so this runs after initBoxStore.
     */
    private void clearOrphanedRecords() {
        boxStore.boxFor(Route.class).query().equal(Route_.cityId, 0L).build().remove();
        boxStore.boxFor(Attraction.class).query().equal(Attraction_.cityId, 0L).build().remove();
        boxStore.boxFor(Hub.class).query().equal(Hub_.cityId, 0L).build().remove();
    }

    private void connectGoogleApi() {
        // The client is a local variable and no connection listener is added, so this class never
        // observes whether connect succeeds.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    private void setCrashlyticsCityKey() {

        // Reported when there is no onboarding row or the row has no selected city.
        String cityCode = "no city selected";

        List<OnboardData> onboardData = boxStore.boxFor(OnboardData.class).getAll();

        if (!onboardData.isEmpty()) {

            // Only the first OnboardData row is read; any further rows are ignored.
            OnboardData data = onboardData.get(0);

            // Guards getCity against an unset selectedCity relation.
            if (!data.selectedCity.isNull()) {
                cityCode = data.getCity().getCityId();
            }
        }

        // Set on every launch, so crash reports carry the city stored at start-up, or "no city
        // selected" when no city was found above.
        FirebaseCrashlytics.getInstance().setCustomKey("city", cityCode);
    }

    /**
     * Only the ApiModule is supplied by the caller; the other two modules are built here. The
     * returned component is not stored: onCreate assigns it, and setComponent can replace it.
     */
    public ApplicationComponent createApplicationComponent(ApiModule dependencyModule) {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(dependencyModule)
                .repositoryModule(new RepositoryModule())
                .build();
    }

    /**
     * The store is closed before its files are deleted, then a fresh empty store is opened so
     * getBoxStore keeps returning a usable store. The return value is the result of
     * deleteAllFiles. References to the old store that were taken earlier stay closed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    @RestrictTo(RestrictTo.Scope.TESTS)
    public boolean deleteDatabase() {
        boxStore.close();
        boolean result = boxStore.deleteAllFiles();
        initBoxStore(); // reinit it
        return result;
    }

    @NotNull
    @Override
    protected String getGcmSenderId() {
        // The sender id is read from the Firebase options in the app's resources.
        return FirebaseOptions.fromResource(this).getGcmSenderId();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Built once and reused until releaseMapComponent clears it. If applicationComponent has not
     * yet been set by onCreate or setComponent, plusMapComponent is called on null and throws
     * NullPointerException.
     */
    public MapComponent getMapComponent() {

        if (mapComponent == null) {
            mapComponent = applicationComponent.plusMapComponent(new MapModule());
        }

        return mapComponent;
    }

    public ApplicationComponent getComponent() {
        return applicationComponent;
    }

    @NotNull
    @Override
    public String getNotificationIcon() {
        return "ic_generic_b";
    }

    @NotNull
    @Override
    protected String getXpApiKey() {
        return "YOUR_XP_API_KEY";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set early so getInstance works for anything called later in this method.
        instance = this;

        // The store must exist before clearOrphanedRecords, loadCities and setCrashlyticsCityKey
        // read it.
        initBoxStore();

        clearOrphanedRecords();

        // Both Apptentive credentials come from string resources rather than from code.
        final String apptentiveConfigKey = getString(R.string.apptentive_prod_api_key);
        final String apptentiveSecret = getString(R.string.apptentive_prod_secret);

        ApptentiveConfiguration configuration =
                new ApptentiveConfiguration(apptentiveConfigKey, apptentiveSecret);
        Apptentive.register(this, configuration);

        // The launch event is logged before Timber is planted below, so Timber calls made during
        // it are not printed.
        TrackingHelper trackingHelper = new TrackingHelperImpl(this);
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.APP_LAUNCH);

        Timber.plant(new Timber.DebugTree());

        Timber.d("Timber logging up and running");

        // Time-zone data is initialised before loadCities and the component build run.
        AndroidThreeTen.init(this);
        loadCities();
        connectGoogleApi();
        // getComponent returns null, and getMapComponent fails, until this assignment has run.
        applicationComponent = createApplicationComponent(new ApiModule(this));
        instance = this;
        setCrashlyticsCityKey();
    }

    private void initBoxStore() {
        // Builds a new store bound to this context. deleteDatabase calls this again after close to
        // reopen the store.
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

    private void loadCities() {
        CityDBLoader cityDBLoader = new CityDBLoader();
        cityDBLoader.loadCities(this);
    }

    public static BBTApplication getInstance() {
        return instance;
    }

    /**
     * The next getMapComponent call builds a new map component.
     */
    public void releaseMapComponent() {
        mapComponent = null;
    }

    /**
     * A map component already built from the previous application component is kept until
     * releaseMapComponent is called.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
