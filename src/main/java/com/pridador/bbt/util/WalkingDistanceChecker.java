/*
 * Decides whether an attraction or hub is near the user by reading the most accurate last known
 * device location and comparing its distance to the target against a fixed limit. Each check also
 * writes the spherical distance in meters to the shared AttractionDistanceSorter as a side effect.
 * Its two collaborators arrive by field injection, either from the constructor's call to the
 * application component or from the generated factory.
 */
package com.pridador.bbt.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IHub;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

import javax.inject.Inject;

public class WalkingDistanceChecker {

    private Context context;

    @Inject AttractionDistanceSorter attractionDistanceSorter;
    @Inject UserWithinCityChecker userWithinCityChecker;

    @Inject
    public WalkingDistanceChecker(Context context) {
        this.context = context;
        injectDependencies();
    }

    /**
     * Walks every enabled provider and keeps the fix with the smallest accuracy radius, skipping
     * providers with no cached fix. It returns null when there is no location service, when no
     * provider has a fix, or when neither fine nor coarse permission is granted. The permission
     * check runs per provider, so a denial discards any fix already found.
     */
    public  Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = null;
        Location bestLocation = null;
        if (mLocationManager != null) {
            providers = mLocationManager.getProviders(true);

            for (String provider : providers) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Location l = mLocationManager.getLastKnownLocation(provider);
                    if (l == null) {
                        continue;
                    }
                    if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = l;
                    }
                } else {
                    return null;
                }
            }
        }
        return bestLocation;
    }

    /**
     * Returns false when no location is known. Otherwise it stores the great-circle distance on
     * the sorter, then returns true only when UserWithinCityChecker's distance between the two
     * points is below 50000.0.
     */
    public boolean isAttractionWithinWalkingDistance(IAttraction attraction) {
        boolean withinWalkingDistance = false;
        Location location = getLastKnownLocation();
        if (location != null) {
            LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng attractionLatLng = new LatLng(attraction.getLatitude(), attraction.getLongitude());
            attractionDistanceSorter.setHubWalkingDistance(SphericalUtil.computeDistanceBetween(userLatLng, attractionLatLng));
            if(userWithinCityChecker.getDistanceFromCoords(userLatLng, attractionLatLng) < 50000.0)
                withinWalkingDistance = true;
        }
        return withinWalkingDistance;
    }

    /**
     * Same steps as the attraction check, applied to a hub's coordinates, including overwriting
     * the sorter's stored walking distance.
     */
    public boolean isHubWithinWalkingDistance(IHub hub) {
        boolean withinWalkingDistance = false;
        Location location = getLastKnownLocation();
        if (location != null) {
            LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng hubLatLng = new LatLng(hub.getLatitude(), hub.getLongitude());
            attractionDistanceSorter.setHubWalkingDistance(SphericalUtil.computeDistanceBetween(userLatLng, hubLatLng));
            if(userWithinCityChecker.getDistanceFromCoords(userLatLng, hubLatLng) < 50000.0)
                withinWalkingDistance = true;
        }
        return withinWalkingDistance;
    }

    private void injectDependencies() {
        BBTApplication.getInstance().getComponent().inject(this);
    }
}
