/*
 * Serves Google Play services' FusedLocationProviderClient calls from the Android
 * LocationManager's GPS provider. Tests feed fixes through Robolectric's ShadowLocationManager.
 * requestLocationUpdates wraps each callback in a LocationListener kept in a map, and
 * removeLocationUpdates uses that map to unregister the same listener. Availability is posted once
 * per request, using the library's own constants found by reflection.
 */
package com.pridador.bbt.testing;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Google Play services' fused location service, which the Robolectric host lacks:
 * the served client's calls are answered from the device's LocationManager (GPS provider), whose
 * fixes a test sets through Robolectric's ShadowLocationManager.
 */
@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class ShadowFusedLocationProviderClient {

    /**
     * Maps each client callback to the listener registered for it; without this, removal could not
     * find the LocationManager listener.
     */
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    /**
     * Looked up on each call from the current Robolectric application, so no manager outlives a
     * test.
     */
    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // The task completes at once; with no GPS fix yet its result is null.
        return Tasks.forResult(manager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // A null looper falls back to the main looper for both fixes and the availability notice.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        // Each GPS fix reaches the callback as a LocationResult of one location.
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Zero minimum time and distance pass on every simulated fix.
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, target);
        // Availability is read once, when updates are requested, and not followed later.
        boolean available = manager().isLocationEnabled();
        // Posting delivers availability after this call returns, on the same looper as the fixes.
        new Handler(target).post(() -> callback.onLocationAvailability(availability(available)));
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        // An unknown or already removed callback finds no listener and leaves the manager alone.
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** The library's own "available" or "unavailable" constant. */
    private static LocationAvailability availability(boolean available) {
        try {
            // Scans the public static fields of LocationAvailability's own type and returns the
            // first whose isLocationAvailable matches the flag.
            for (Field field : LocationAvailability.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == LocationAvailability.class) {
                    LocationAvailability value = (LocationAvailability) field.get(null);
                    if (value.isLocationAvailable() == available) {
                        return value;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when no such field has the wanted value.
        throw new IllegalStateException("no LocationAvailability constant");
    }
}
