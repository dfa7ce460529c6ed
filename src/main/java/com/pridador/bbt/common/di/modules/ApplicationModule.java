/*
 * Declares how the app's shared objects are built for Dagger, all rooted in the Application passed
 * to the constructor. Methods marked @Singleton are called at most once per component and their
 * result is reused. Unmarked ones such as provideConnectionMonitor or provideUAContent build a
 * fresh object for every injection. Providers that take Context, Application or OnboardDao get
 * those from Dagger first, with Context coming from provideContext. The attraction helper is
 * cached by the module itself instead of by a scope.
 */
package com.pridador.bbt.common.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.analytics.TrackingHelperImpl;
import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.city.FirestoreCityConfigurationInteractor;
import com.pridador.bbt.explore.ConnectionMonitor;
import com.pridador.bbt.helpers.PermissionsChecker;
import com.pridador.bbt.home.ServiceNotificationInteractor;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.pridador.bbt.urban.content.UAContent;
import com.pridador.bbt.urban.content.UAContentImpl;
import com.pridador.bbt.urban.deeplink.DeepLinkMonitor;
import com.pridador.bbt.urban.tags.UATags;
import com.pridador.bbt.util.NotificationsUtil;
import com.pridador.bbt.util.NotificationsUtilImpl;
import com.pridador.bbt.util.RCSnapHelper;
import com.pridador.bbt.util.URLValidityChecker;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.urbanairship.UAirship;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {
    /**
     * Filled lazily by provideAttractionHelper and kept for the life of this module instance; it
     * stays null until the first request.
     */
    private AttractionHelper attractionHelper = null;

    /**
     * Root object behind provideApplication and provideContext; provideContext dereferences it, so
     * it must be non-null.
     */
    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Named("activity-attraction-helper")
    AttractionHelper provideAttractionHelper(OnboardDao onboardDao, AttractionDao attractionDao) {
        // The first call builds the helper from the DAOs it receives. Every later call returns
        // that same object and ignores the DAOs passed then, so one helper is shared across
        // injections even though the method has no scope.
        if (attractionHelper == null) {
            attractionHelper = new AttractionHelper(onboardDao, attractionDao);
        }
        return attractionHelper;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    CityConfigurationInteractor provideCityConfigurationInteractor() {
        // Uses the default FirebaseFirestore instance, so the interactor works against the default
        // Firebase app.
        return new FirestoreCityConfigurationInteractor(
                FirebaseFirestore.getInstance()
        );
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the application-wide context rather than the Application object itself, so every
        // Context consumer here gets an application-lifetime context.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    @Singleton
    LocationHelper provideLocationHelper(Context context) {
        return new LocationHelper(context);
    }

    @Provides
    @Singleton
    NotificationsUtil provideNotificationsUtil() {
        return new NotificationsUtilImpl();
    }

    @Provides
    @Singleton
    @Named("package-name")
    String providePackageName(Application application) {
        return application.getPackageName();
    }

    @Provides
    @Singleton
    PermissionsChecker providePermissionsChecker(Application application) {
        return new PermissionsChecker(application);
    }

    @Provides
    @Singleton
    Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // Binds the package's default SharedPreferences file, derived from the provided Context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    SharedPrefsHelper provideSharedPrefsHelper(Context context) {
        return new SharedPrefsHelper(context);
    }

    @Provides
    @Singleton
    RCSnapHelper provideSnapHelper() {
        return new RCSnapHelper();
    }

    @Provides
    @Singleton
    TrackingHelper provideTrackingHelper(Context context) {
        return new TrackingHelperImpl(context);
    }

    @Provides
    @Singleton
    URLValidityChecker provideUrlValidityChecker() {
        return new URLValidityChecker();
    }

    @Provides
    ConnectionMonitor provideConnectionMonitor(Context context) {
        // No scope: each injection site gets its own ConnectionMonitor bound to the application
        // Context.
        return new ConnectionMonitor(context);
    }

    @Provides
    DeepLinkMonitor provideDeepLinkMonitor() {
        return new DeepLinkMonitor();
    }

    /**
     * Reads the shared Airship instance, so Airship must have taken off first.
     */
    @Provides
    ServiceNotificationInteractor provideNotificationInteractor(UAContent uaContent) {
        return new ServiceNotificationInteractor(UAirship.shared(), uaContent);
    }

    @Provides
    UAContent provideUAContent() {
        return new UAContentImpl();
    }

    @Provides
    UATags provideUATags(OnboardDao dao) {
        // A new UATags is built per injection around the OnboardDao that Dagger resolves.
        return new UATags(dao);
    }
}
