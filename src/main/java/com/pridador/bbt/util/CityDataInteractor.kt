/*
 * Downloads city, route, hub, attraction and disruption data from the API and passes the results
 * to the city data gateway for storage, all as RxJava Completables. Route, hub and attraction
 * requests each send an etag kept in shared preferences under its own key. The shared toMaybe
 * check turns each response into a list to save, an empty result, or a logged error. After a list
 * is saved, or after an empty result, the response's etag header is stored for the next request.
 * Clearing resets all three etags to empty strings.
 */
package com.pridador.bbt.util

import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.city.CityTouristDataGateway
import com.pridador.bbt.distance.model.LatLngItem
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.IHub
import com.pridador.bbt.model.db.ServiceStatus
import com.pridador.bbt.model.db.StatusConverter
import com.pridador.bbt.repository.api.AttractionsDto
import com.pridador.bbt.repository.api.BBTApi
import com.pridador.bbt.repository.api.HubDto
import com.pridador.bbt.repository.api.toEntity
import com.pridador.bbt.repository.util.SharedPrefsHelper
import io.reactivex.Completable
import io.reactivex.Maybe
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

class CityDataInteractor @Inject constructor(private val api: BBTApi,
                                             private val cityTouristData: CityTouristDataGateway,
                                             private val prefsHelper: SharedPrefsHelper,
                                             private val trackingHelper: TrackingHelper) {

  /**
   * Etags are reset before the stored data is cleared, so no etag is left describing lists that
   * are no longer stored.
   */
  fun clearLocalData(): Completable = clearCacheData().andThen(cityTouristData.clearData())

  fun clearCacheData(): Completable {
    return Completable.fromAction { clearEtags() }
  }

  fun updateAllData(cityId: String, forceUpdate: Boolean = false): Completable {
    // All three downloads are subscribed, and errors are reported only after every one ends, so a
    // failing list does not stop the others from being saved.
    return Completable.mergeArrayDelayError(
        downloadRoutes(cityId, forceUpdate),
        downloadHubs(cityId, forceUpdate),
        downloadAttractions(cityId, forceUpdate))
  }

  fun updateCityData(): Completable {
    return downloadCityData()
  }

  fun updateDisruptionData(cityId: String): Completable {
    return api.getDisruptions(cityId)
        .filter { it.isSuccessful }
        .flatMapCompletable {
          // A missing body saves an empty schedule with NORMAL status. A missing ats or rtb value
          // is converted from an empty string.
          val scheduled = it.body()?.scheduled ?: listOf()
          val status = it.body()?.status?.let { status ->
            val converter = StatusConverter()
            ServiceStatus(0L,
                converter.convertToEntityProperty(status.ats ?: ""),
                converter.convertToEntityProperty(status.rtb ?: ""))
          } ?: ServiceStatus.NORMAL
          cityTouristData.saveDisruptions(scheduled, status)
        }
  }

  private fun <T> toMaybe(response: Response<List<T>>): Maybe<List<T>> {
    return when {
      // An empty Maybe makes flatMapCompletable complete at once, so the caller's andThen still
      // stores the etag header.
      response.code() == 304 -> {
        // cached data is still valid
        Maybe.empty()
      }
      response.code() == 200 && response.body() != null -> {
        Maybe.just(response.body()!!)
      }
      else -> {
        // The response code and message are logged before the error is raised. A null message is
        // logged as "N/A".
        trackingHelper.logBundleEvent(TrackingHelper.TrackingEvent.NETWORK_ERROR,
            Pair(TrackingHelper.BundleEvent.ERROR_CODE, response.code()),
            Pair(TrackingHelper.BundleEvent.ERROR_MESSAGE, response.message() ?: "N/A"))
        // The error ends the chain before andThen, so the previous etag stays stored.
        Maybe.error { IOException() }
      }
    }
  }

  private fun downloadRoutes(cityId: String, forceUpdate: Boolean): Completable {
    // A forced update sends an empty etag instead of the stored one.
    val etag = if (forceUpdate) "" else prefsHelper.retrieveEtagFromPrefs("routes etag")
    return api.getRoutesResponse(cityId, etag)
        .flatMapCompletable { response ->
          toMaybe(response).flatMapCompletable {
                cityTouristData.saveRoutes(it, cityId)
              }
              .andThen(saveEtagCompletable("routes etag", response.headers().get("etag")))
        }
  }

  private fun downloadHubs(cityId: String, forceUpdate: Boolean): Completable {
    val etag = if (forceUpdate) "" else prefsHelper.retrieveEtagFromPrefs("hubs etag")
    return api.getHubResponse(cityId, etag)
        .flatMapCompletable { response ->
          toMaybe(response).map { toHubs(it) }.flatMapCompletable {
                cityTouristData.saveHubs(it, cityId)
              }
              .andThen(saveEtagCompletable("hubs etag", response.headers().get("etag")))
        }
  }

  private fun downloadAttractions(cityId: String, forceUpdate: Boolean): Completable {
    val etag = if (forceUpdate) "" else prefsHelper.retrieveEtagFromPrefs("attractions etag")
    return api.getAttractionResponse(cityId, etag)
        .flatMapCompletable { response ->
          toMaybe(response).map { toAttractions(it) }.flatMapCompletable {
                cityTouristData.saveAttractions(it, cityId)
              }
              .andThen(saveEtagCompletable("attractions etag", response.headers().get("etag")))
        }
  }

  internal fun toAttractions(attractions: List<AttractionsDto>): List<IAttraction> {
    return filterValidItems<IAttraction, AttractionsDto>(attractions)
  }

  internal fun toHubs(hubs: List<HubDto>): List<IHub> {
    return filterValidItems<IHub, HubDto>(hubs)
  }

  private fun downloadCityData(): Completable {
    // No etag is sent or stored for the city list, so each 200 response with a body is saved
    // again.
    return api.getCities()
        .flatMapCompletable { response ->
          toMaybe(response).map { it.map { it.toEntity() } }
              .flatMapCompletable {
                cityTouristData.saveCityData(it)
              }
        }
  }

  // drops items whose coordinates are out of range
  private fun <U : LatLngItem, T : U> filterValidItems(
      items: List<T>): List<U> {
    // Only lower bounds are compared. For example, latitude -91 is dropped, while latitude 95 with
    // longitude 10 passes.
    return items.filter { it.longitude >= -180.0 && it.latitude >= -90.0 }
  }

  private fun saveEtagCompletable(etagKey: String, etagValue: String?): Completable {
    return Completable.fromAction { saveEtagIfPresent(etagKey, etagValue) }
  }

  private fun clearEtags() {
    prefsHelper.storeEtag("attractions etag", "")
    prefsHelper.storeEtag("hubs etag", "")
    prefsHelper.storeEtag("routes etag", "")
  }

  private fun saveEtagIfPresent(etagKey: String?, etagValue: String?) {
    // A null key skips storing. A null value is passed on to storeEtag unchanged.
    etagKey?.let { prefsHelper.storeEtag(etagKey, etagValue) }
  }
}
