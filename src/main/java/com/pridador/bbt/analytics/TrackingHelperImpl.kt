/*
 * Sends each analytics event to both Firebase Analytics and Apptentive under the same event name.
 * Calls that take a TrackingEvent use its eventName, while the string-based calls use the given
 * label or a fixed name as the event name. Custom data is written twice, once into a Bundle for
 * Firebase and once into a HashMap for Apptentive, both keyed by BundleEvent.bundleKey. The
 * Firebase instance is fetched once at construction from the injected context and shared by every
 * method.
 */
package com.pridador.bbt.analytics

import android.content.Context
import android.os.Bundle
import apptentive.com.android.feedback.Apptentive
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlin.Pair

class TrackingHelperImpl @Inject constructor(private val context: Context) : TrackingHelper {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logBundleEvent(
        trackingEvent: TrackingHelper.TrackingEvent,
        vararg params: Pair<TrackingHelper.BundleEvent, Any>
    ) {
        val bundle = Bundle()
        val eventMap = HashMap<String, Any>()

        // Each value is put into the Bundle by its runtime type. Any other type, such as a Char or
        // a list, throws before either service is called, so one bad param means neither service
        // logs the event.
        params.forEach {
            when (it.second) {
                is String -> {
                    bundle.putString(it.first.bundleKey, it.second as String)
                }
                is Int -> {
                    bundle.putInt(it.first.bundleKey, it.second as Int)
                }
                is Long -> {
                    bundle.putLong(it.first.bundleKey, it.second as Long)
                }
                is Float -> {
                    bundle.putFloat(it.first.bundleKey, it.second as Float)
                }
                is Double -> {
                    bundle.putDouble(it.first.bundleKey, it.second as Double)
                }
                is Boolean -> {
                    bundle.putBoolean(it.first.bundleKey, it.second as Boolean)
                }
                else -> throw IllegalArgumentException(
                    "Type of value for key ${it.first} is not supported"
                )
            }
        }

        // Apptentive gets the raw values in a map. If a key appears twice in params, the last
        // value wins here as in the Bundle: CITY_ID to "a" then CITY_ID to "b" logs "b".
        params.forEach {
            eventMap[it.first.bundleKey] = it.second
        }

        firebaseAnalytics.logEvent(trackingEvent.eventName, bundle)
        Apptentive.engage(trackingEvent.eventName, eventMap)
    }

    override fun logEvent(trackingEvent: TrackingHelper.TrackingEvent) {
        firebaseAnalytics.logEvent(trackingEvent.eventName, Bundle())
        Apptentive.engage(trackingEvent.eventName)
    }

    /**
     * The label itself becomes the event name, and the city id is attached under the city_id key.
     */
    override fun sendTourExploreEvent(cityId: String, label: String) {
        val cityKey = TrackingHelper.BundleEvent.CITY_ID.bundleKey
        firebaseAnalytics.logEvent(label, Bundle().apply { putString(cityKey, cityId) })
        Apptentive.engage(label, hashMapOf<String, Any>(cityKey to cityId))
    }

    override fun sendNavEvent(label: String) = sendNamedEvent(label)

    override fun sendScreenViewEvent(screenName: String) = sendNamedEvent(screenName)

    /**
     * Reuses the explore path, so this logs an event named tour_selected with city_id set to the
     * chosen city.
     */
    override fun sendTourSelectedEvent(cityId: String) = sendTourExploreEvent(cityId, "tour_selected")

    override fun sendTourTravelWithEvent(travelWith: String) {
        firebaseAnalytics.logEvent("tour_travel_with", Bundle().apply { putString("travel_with", travelWith) })
        Apptentive.engage("tour_travel_with", hashMapOf<String, Any>("travel_with" to travelWith))
    }

    override fun sendEmptyTicketViewEvent() = sendNamedEvent("view_empty_ticket_wallet")

    override fun sendTicketListViewEvent() = sendNamedEvent("view_ticket_wallet")

    override fun sendTicketDetailViewEvent() = sendNamedEvent("view_ticket_details")

    /**
     * Logs an event that has a name but no TrackingEvent constant, with no custom data items.
     */
    private fun sendNamedEvent(eventName: String) {
        firebaseAnalytics.logEvent(eventName, Bundle())
        Apptentive.engage(eventName)
    }
}
