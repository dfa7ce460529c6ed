/*
 * Describes a city's read-only data: location through LatLngItem, links and images, time offset,
 * routes, hubs, attractions and per-feature flags.
 */
package com.pridador.bbt.model.db

import com.pridador.bbt.BuildConfig
import com.pridador.bbt.distance.model.LatLngItem
import com.pridador.bbt.model.IAttraction

interface ICity : LatLngItem {
    val name: String
    val cityId: String
    val buyUrl: String
    val headerImageUrl: String
    val heroImageUrl: String
    val timeOffset: Int
    val published: Boolean
    val routes: List<IRoute>
    val hubs: List<IHub>
    val attractions: List<IAttraction>

    val isArrivalTimeEnabled: Boolean
    val isTicketingEnabled: Boolean
    val isLiveGuideEnabled: Boolean
    val isFreshChatEnabled: Boolean
    val isSatisfiChatEnabled: Boolean

    /**
     * Returns buyUrl as is unless the BBT_WEBSITE_URL_OVERRIDE build flag is true, in which case
     * the URL first goes through a prefix string replacement.
     */
    fun getBuyUrlOverride(): String {
        return if (BuildConfig.BBT_WEBSITE_URL_OVERRIDE) buyUrl.replace("https://www.tours.example", "https://www.tours.example") else buyUrl
    }
}
