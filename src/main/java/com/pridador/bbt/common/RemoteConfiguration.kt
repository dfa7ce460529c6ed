/*
 * Wraps FirebaseRemoteConfig to refresh remote values and read a per-city ticketing flag. update
 * fetches with an 1800-second cache expiration, activates the fetched values in a continuation and
 * logs if the chained task fails. Its completion listener is scoped to the given activity.
 */
package com.pridador.bbt.common

import android.app.Activity
import com.pridador.bbt.model.db.ICity
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import timber.log.Timber

class RemoteConfiguration @Inject constructor(private val remoteConfig: FirebaseRemoteConfig) {

    companion object

    fun update(activity: Activity) {
        // Cache expiration in seconds
        remoteConfig.fetch(1800L)
            .continueWith { this.activateConfig(it); it.result }
            .addOnCompleteListener(activity) {
                logFetchFailure(it)
            }
    }

    private fun activateConfig(task: Task<Void>): Task<Boolean> {
        return remoteConfig.activate()
    }

    private fun logFetchFailure(task: Task<*>) {
        if (!task.isSuccessful) {
            Timber.e("Could not fetch remote configuration")
        }
    }

    /**
     * The key is the city id followed by _TicketingEnabled, so city id nyc reads
     * nyc_TicketingEnabled from the values active at call time.
     */
    fun isInAppTicketingEnabled(city: ICity): Boolean {
        val cityId = city.cityId
        return remoteConfig.getBoolean(
            String.format(
                "%s_TicketingEnabled",
                cityId
            )
        )
    }

}
