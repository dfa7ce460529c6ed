/*
 * Wraps the fused location provider so callers can get either a one-off last known location
 * through a Consumer or RxJava streams of positions and of location availability. locationUpdates
 * first emits the cached location, if there is one, and then switches to live updates.
 * locationEnabled turns availability callbacks into a debounced Boolean stream. Each stream
 * registers its callback on subscribe and removes it on dispose. It also removes it when the
 * callback fires after disposal. A SecurityException or IllegalStateException thrown while
 * registering reaches the subscriber through onError, unless it has already disposed.
 */
package com.pridador.bbt.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.pridador.bbt.helpers.PermissionsChecker
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import timber.log.Timber

@SuppressLint("MissingPermission")
open class LocationHelper(
        private val context: Context
) {

    /**
     * One client serves every request, so the remove calls reach the same client that holds the
     * registered callbacks.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    private fun handleLastLocation(
            response: Consumer<Location?>,
            task: Task<Location>
    ) {

        // The consumer is called exactly once. It gets the location only when the task succeeded
        // with a non-null result; a failed task or an empty cache both become null.
        if (task.isSuccessful && task.result != null) {
            task.result?.let { location ->
                Timber.tag(javaClass.simpleName).d("Location found %s", "${location.latitude}${location.longitude}")
                response.accept(task.result)
            }
        } else {
            Timber.e(task.exception, "Could not get last location")
            response.accept(null)
        }
    }

    private fun subscribeLastLocation(
            emitter: ObservableEmitter<Location>
    ) {
        // The try catches only exceptions thrown synchronously by the lastLocation call. A task
        // that fails later is handled in emitLastLocation.
        try {
            locationClient.lastLocation.addOnCompleteListener { task ->
                emitLastLocation(emitter, task)
            }
        } catch (e: SecurityException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        } catch (e: IllegalStateException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private fun emitLastLocation(emitter: ObservableEmitter<Location>,
                                 task: Task<Location>) {
        // The stream completes even when the task failed or found nothing, so it can end with no
        // items. That completion still lets concatWith in locationUpdates move on to live updates.
        if (!emitter.isDisposed) {
            if (task.isSuccessful) {
                task.result?.let(emitter::onNext)
            }
            // always complete
            emitter.onComplete()
        }
    }

    private fun subscribeLocationEnabled(
            emitter: ObservableEmitter<Boolean>
    ) {
        val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(20000)

        // This callback reacts only to availability reports. Location results delivered for this
        // request are not emitted.
        val locationAvailabilityCallback =
                LocationEnabledCallback(emitter,this)

        try {
            locationClient.requestLocationUpdates(
                    locationRequest,
                    locationAvailabilityCallback,
                    null
            )
        } catch (e: SecurityException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        } catch (e: IllegalStateException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
        // This is set after the try, so it is in place even if registration threw. Disposing the
        // subscription stops further deliveries.
        emitter.setCancellable {
            removeAvailabilityUpdates(locationAvailabilityCallback)
        }
    }

    private fun removeAvailabilityUpdates(
            locationAvailabilityCallback: LocationEnabledCallback
    ) {
        locationClient.removeLocationUpdates(locationAvailabilityCallback)
    }


    private fun subscribeLocationUpdates(
            emitter: ObservableEmitter<Location>
    ) {
        // The 50-metre smallest displacement makes the provider skip positions closer than that to
        // the last one delivered. The availability request has no such filter.
        val locationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(20000)
                .setSmallestDisplacement(50f)
        val locationUpdatesCallback =
                LocationUpdatesCallback(emitter,this)

        try {
            locationClient.requestLocationUpdates(
                    locationRequest,
                    locationUpdatesCallback,
                    null
            )
        } catch (e: SecurityException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        } catch (e: IllegalStateException) {
            if(!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
        emitter.setCancellable {
            removeLocationUpdatesCallback(locationUpdatesCallback)
        }
    }

    private fun removeLocationUpdatesCallback(locationUpdatesCallback: LocationUpdatesCallback ) {
        locationClient.removeLocationUpdates(locationUpdatesCallback)
    }

    private val permissionsChecker = PermissionsChecker(context)

    val hasLocationPermission: Boolean
        get() = permissionsChecker.hasLocationPermission()

    fun getLastLocation(response: Consumer<Location?>) {
        // Either fine or coarse permission is enough. With neither, the method returns without
        // calling the consumer, whereas a failed lookup delivers null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        locationClient.lastLocation.addOnCompleteListener { task ->
            handleLastLocation(response,task)
        }
    }

    @Suppress("DEPRECATION")
    fun isLocationEnabled(): Boolean {
        return try {
            // Any mode other than off counts as enabled. If the setting cannot be read, the method
            // reports false.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
        } catch (ex: Settings.SettingNotFoundException) {
            Timber.e(ex, "Error reading location mode %s", ex.message)
            false
        }
    }

    fun locationEnabled(): Observable<Boolean> {
        // Debounce emits a value only after 2 seconds with no newer one. Example: after true has
        // been emitted, false then true within 2 seconds leaves only true. The second
        // distinctUntilChanged then drops that true because it repeats the last value sent.
        return Observable.create(::subscribeLocationEnabled)
                .distinctUntilChanged()
                .debounce(2000,TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
    }

    fun locationUpdates(): Observable<Location> {
        // Live updates are requested only after the one-shot source completes. If that source ends
        // in an error, the stream stops before any updates are requested.
        return observeLastLocation()
                .concatWith(Observable.create(::subscribeLocationUpdates))
    }

    private fun observeLastLocation():Observable<Location> {
        return Observable.create(::subscribeLastLocation)
    }

    private class LocationUpdatesCallback(
            private val emitter : ObservableEmitter<Location>,
            private val helper : LocationHelper
    ): LocationCallback() {


        override fun onLocationResult(locationResult: LocationResult) {

            // A result that arrives after disposal makes the callback unregister itself instead of
            // emitting.
            if(emitter.isDisposed) {
                helper.removeLocationUpdatesCallback(this)
            } else {
                // Only the newest location in the batch is passed on, and a null one is dropped.
                locationResult.lastLocation?.let(emitter::onNext)
            }
        }
    }

    private class LocationEnabledCallback(
            private val emitter : ObservableEmitter<Boolean>,
            private val helper: LocationHelper
    ) : LocationCallback() {

        override fun onLocationAvailability(availability: LocationAvailability) {
            if (emitter.isDisposed){
                helper.removeAvailabilityUpdates(this)
            } else {
                // Every report is emitted here. Repeats and quick flips are filtered later by the
                // operators in locationEnabled.
                emitter.onNext(availability.isLocationAvailable)
            }
        }
    }
}
