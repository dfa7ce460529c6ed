/*
 * Retrofit interface that requests walking directions between two points as an RxJava Single of
 * Directions. Location wraps a LatLng so that its toString supplies the query text.
 */
package com.pridador.bbt.repository.api;

import androidx.annotation.NonNull;

import com.pridador.bbt.model.directions.Directions;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleMapsApi {
    @GET("json?mode=walking")
    Single<Directions> getDirections(@Query("origin") Location origin, @Query("destination") Location destination);

    class Location {
        private final LatLng latLng;

        public Location(final LatLng latLng) {
            this.latLng = latLng;
        }

        /**
         * Retrofit writes this string into origin and destination. For example, LatLng(51.5,
         * -0.12) gives "51.5,-0.12".
         */
        @NonNull
        @Override
        public String toString() {
            return latLng.latitude + "," + latLng.longitude;
        }
    }

}
