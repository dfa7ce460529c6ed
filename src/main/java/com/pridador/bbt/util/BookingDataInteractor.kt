/*
 * Keeps locally stored bookings in step with a remote bookings API and a token service, writing
 * the results through BookingDao. updateBookings fetches bookings by reference and verification
 * together with a token, stores the flattened records, then sets that token on each booking's
 * uuid. updateExistingBookings reads the stored bookings once and refreshes each supplier
 * reference by uuid. After each refresh, every stored record that carries a rebooking uuid is
 * patched and re-saved with a new token, and its old records are deleted. Across these calls,
 * response code 200 proceeds, 304 means nothing to do, and any other code becomes an IOException.
 */
package com.pridador.bbt.util

import com.pridador.bbt.BuildConfig
import com.pridador.bbt.model.db.Booking
import com.pridador.bbt.repository.api.BookingAPIResponse
import com.pridador.bbt.repository.api.BookingDto
import com.pridador.bbt.repository.api.BookingsAPI
import com.pridador.bbt.repository.api.CheckinRequest
import com.pridador.bbt.repository.api.EncodeInput
import com.pridador.bbt.repository.api.EncodeRequest
import com.pridador.bbt.repository.api.MagentoAPI
import com.pridador.bbt.repository.objectbox.BookingDao
import com.google.gson.Gson
import com.squareup.okhttp.Credentials
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.Pair
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The two remote APIs and the DAO are supplied by dependency injection, and the class keeps no
 * other state between calls.
 */
class BookingDataInteractor @Inject
constructor(
    private val api: BookingsAPI,
    private val magentoApi: MagentoAPI,
    private val bookingDao: BookingDao
) {

    // Refreshes one booking by uuid and completes with no value, so the caller only learns whether
    // the whole chain succeeded or failed.
    private fun updateBookingsByUuid(
        uuid: String,
        supplierReference: String,
        verification: String
    ): Completable {
        return api.getBookingsUsingUuid(
            apiHeaders(),
            uuid,
            supplierReference,
            verification
        )
            .flatMapCompletable {
                when (it.code()) {
                    200 -> {
                        val bookingData = it.body()
                        if (bookingData != null) {
                            // The rebooked check runs only after the save has completed, so it
                            // also sees any rebookingUuid that this response has just written.
                            saveBookings(listOf(bookingData), verification)
                            // update rebooked indicator
                            .andThen(checkIfBookingRebooked(verification))
                        }
                        else Completable.error(IOException())
                    }
                    // A 304 finishes without saving, so the rebooked check is skipped for that
                    // booking.
                    304 -> Completable.complete()
                    else -> Completable.error(IOException())
                }
            }
    }

    // Scans all stored bookings, not only those for this verification, and each record with a
    // rebooking uuid is resolved with its own stored verification value.
    private fun checkIfBookingRebooked(verification: String): Completable {
        // firstElement takes one snapshot of the stored list, so the chain can finish even if the
        // DAO stream keeps emitting later changes.
        return bookingDao.allBookings()
            .firstElement()
            .flatMapCompletable { allBookings ->
                val rebookedItems = allBookings.filter { it.rebookingUuid != null }
                if (rebookedItems.isEmpty()) {
                    Completable.complete()
                } else {
                    // distinctBy keeps the first record for each supplier reference, so a package
                    // stored as three records under reference R1 leads to one patch call, not
                    // three.
                    Observable.fromIterable(rebookedItems
                        .distinctBy { it.supplierReference })
                        .flatMapCompletable {
                        val rebookingUuid = it.rebookingUuid
                        if (rebookingUuid != null) {
                            // updateRebookedBookings turns every failure into false, so false is
                            // the only failure signal here, and it is turned back into an
                            // IOException that fails the whole check.
                            updateRebookedBookings(rebookingUuid, it.supplierReference, it.verification)
                                .flatMapCompletable { result ->
                                    if (result) {
                                        // Runs on true, which includes a 304 from the patch, and
                                        // removes all stored records under the old record's
                                        // supplier reference.
                                        bookingDao.deleteBookings(it.supplierReference)
                                    } else {
                                        Completable.error(IOException())
                                    }
                                }
                        } else {
                            Completable.error(NullPointerException("rebookingUuid is null"))
                        }
                    }
                }
            }
    }

    // Builds a new header map on each call. The capability header lists the features requested
    // from the bookings API.
    private fun apiHeaders(): HashMap<String, String> {
        return hashMapOf(
            "Content-Type" to "application/json",
            "Authorization" to "Bearer YOUR_API_TOKEN",
            "octo-capabilities" to "octo/checkin,octo/cart,octo/packages,octo/extras,octo/content"
        )
    }

    // If either build-config credential is null, an empty map is returned, so the token request is
    // sent with no Authorization header at all.
    private fun basicAuthHeaders(): HashMap<String, String> {
        val basicAuth = Credentials.basic(
            BuildConfig.BBT_WEBSITE_CREDS_USER ?: return hashMapOf(),
            BuildConfig.BBT_WEBSITE_CREDS_PASS ?: return hashMapOf()
        )
        return hashMapOf(
            "Authorization" to basicAuth
        )
    }

    // Flattens the API bookings into database records. A booking that is not a package gives
    // exactly one record. A package gives one record for each include across all options of its
    // product, so two options with two includes each give four records.
    private fun saveBookings(bookings: List<BookingDto>, verification: String): Completable {
        val bookingRecords: MutableList<Booking> = mutableListOf()
        // The same parser is used for every booking in the list. A start time that cannot be
        // parsed leaves utcDate null instead of failing the save.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("UTC")
        bookings.forEach { booking ->
            if (booking.isPackage) {

                booking.product.options.forEach { opt ->
                    opt.packageIncludes.forEach { pkgInc ->
                        pkgInc.includes.forEach { packageInclude ->
                            val pkgBooking =
                                booking.packageBookings.firstOrNull { it.packageIncludeId == packageInclude.id }
                            // If no package booking matches this include, parse receives null and
                            // throws. The catch turns that into a null utcDate as well.
                            val longStartDate = try {
                                parser.parse(pkgBooking?.availability?.localDateTimeStart)?.time
                            } catch (e: Exception) {
                                null
                            }
                            // The record is marked as needing no action only when the matched
                            // package booking's include id appears among the includes of the
                            // option that was booked. When nothing matched, the id is compared
                            // against null.
                            val isIncluded = booking.option.packageIncludes
                                .flatMap { it.includes }
                                .any { it.id == (pkgBooking?.packageIncludeId) }
                            // Extras are looked up by the include's productId, not by
                            // packageIncludeId, so this may find a different package booking than
                            // pkgBooking above.
                            val extrasAdded = booking.packageBookings
                                .firstOrNull { it.productId == packageInclude.productId }
                                ?.unitItems
                                ?.map { it.extraItems }
                                ?.flatten()

                            // If a unit offers extras A and B and only A was added, B is not in
                            // extrasAdded, so hasUpgrade is true. A null list on either side gives
                            // false.
                            val allExtras = booking.packageBookings
                                .firstOrNull { it.productId == packageInclude.productId }
                                ?.unitItems
                                ?.map { it.unit.extras }
                                ?.flatten()

                            // an extra counts as free when it was not added to the booking
                            val isAnyExtraFree = allExtras?.any { extra ->
                                extrasAdded?.none { extrasAdded ->
                                    extrasAdded.extraId == extra.id
                                } == true
                            } == true

                            // Only the first opening-hours entry is used, for timeFrom. A missing
                            // package booking or an empty list gives null.
                            val openingHours = pkgBooking?.availability?.openingHours

                            bookingRecords.add(
                                Booking(
                                    dbId = 0,
                                    id = booking.id,
                                    uuid = booking.uuid,
                                    productId = packageInclude.id,
                                    title = packageInclude.product.internalName,
                                    location = packageInclude.product.location,
                                    supplierReference = booking.supplierReference,
                                    verification = verification,
                                    rebookingUuid = booking.rebookingUuid,
                                    status = booking.status,
                                    hasNoActionNeeded = isIncluded,
                                    coverImageUrl = packageInclude.product.coverImageUrl,
                                    hasUpgrade = isAnyExtraFree,
                                    utcDate = longStartDate,
                                    timeFrom = openingHours?.firstOrNull()?.from,
                                    token = null
                                )
                            )
                        }
                    }
                }
            } else {
                // A booking that is not a package always gets productId null, hasNoActionNeeded
                // true and hasUpgrade false. Its fields come from the booking itself, not from the
                // package includes.
                val availability = booking.availability
                val longStartDate = try {
                    parser.parse(availability.localDateTimeStart)?.time
                } catch (e: Exception) {
                    null
                }
                bookingRecords.add(
                    Booking(
                        dbId = 0,
                        id = booking.id,
                        uuid = booking.uuid,
                        productId = null,
                        title = booking.product.internalName,
                        location = booking.product.location,
                        supplierReference = booking.supplierReference,
                        verification = verification,
                        rebookingUuid = booking.rebookingUuid,
                        status = booking.status,
                        hasNoActionNeeded = true,
                        coverImageUrl = booking.product.coverImageUrl,
                        hasUpgrade = false,
                        utcDate = longStartDate,
                        timeFrom = availability.openingHours.firstOrNull()?.from,
                        token = null
                    )
                )
            }
        }
        // All records are written in one call. An empty input, or a package with no includes,
        // passes an empty list.
        return bookingDao.storeBookings(bookingRecords)
    }

    // Patches the booking that replaced a rebooked one and reports the outcome as a Boolean, never
    // as an error. true means it was saved or had not changed (304), and false covers every
    // failure.
    private fun updateRebookedBookings(
        uuid: String,
        supplierReference: String,
        verification: String
    ): Single<Boolean> {
        // The supplier reference is sent as the checkin reference with the verification value.
        return api.patchBookingsUsingUuid(
            headers = apiHeaders(),
            uuid = uuid,
            reference = supplierReference,
            verification = verification
        )
            .flatMap {
                // On 200 with a body, the new booking is stored together with a new token. That
                // step also reports its outcome as a Boolean.
                when (it.code()) {
                    200 -> {
                        val body = it.body()
                        if (body != null) {
                            updateTokenAndSaveBooking(body, verification)
                        } else {
                            Single.error(IOException())
                        }
                    }
                    304 -> {
                        Single.just(true)
                    }
                    else -> Single.error(IOException())
                }
            }
            .onErrorReturnItem(false)
    }

    // Requests a token for one booking, then saves the booking and sets the token on its uuid. A
    // 304 returns true without saving anything. Any other code, an empty body, or a failed save or
    // token write returns false.
    private fun updateTokenAndSaveBooking(
        booking: BookingDto,
        verification: String
    ): Single<Boolean> {
        // The token is requested with the same reference and last name that identify the booking.
        val magentoSecret =
            Gson().toJson(EncodeRequest(
                EncodeInput(
                    reference = booking.supplierReference,
                    lastname = verification
                )
            )).toRequestBody("application/json".toMediaTypeOrNull())
        // basicAuthHeaders may be empty if credentials are missing. In that case the service's
        // reply decides which branch below is taken.
        return magentoApi.generateBookingToken(
            headers = basicAuthHeaders(),
            body = magentoSecret
        )
            .flatMap {  response ->
                when (response.code()) {
                    200 -> {
                        response.body()?.let { token ->
                            saveBookings(listOf(booking), verification)
                                .andThen(bookingDao.updateBookingToken(booking.uuid, token))
                                .andThen(Single.just(true))
                        } ?: Single.error(
                            IOException("Could not fetch booking token and save booking")
                        )
                    }
                    304 -> {
                        Single.just(true)
                    }
                    else -> Single.error(
                        IOException("Could not fetch booking token and save booking")
                    )
                }
            }
            .onErrorReturnItem(false)
    }

    // Public entry for adding bookings by reference and verification. Both request bodies are
    // built at once, before anything subscribes to the result.
    fun updateBookings(
        reference: String,
        verification: String
    ): Completable {
        val checkinRequestBody =
            Gson().toJson(CheckinRequest(
                reference = reference,
                verification = verification
            )).toRequestBody("application/json".toMediaTypeOrNull())
        val magentoSecret =
            Gson().toJson(EncodeRequest(
                EncodeInput(
                    reference = reference,
                    lastname = verification
                )
            )).toRequestBody("application/json".toMediaTypeOrNull())

        // Each source emits one response, so combineLatest produces a single pair once both have
        // replied. An error from either request fails the whole Completable.
        return Observable.combineLatest(
            api.getBookings(
                headers = apiHeaders(),
                body = checkinRequestBody
            ).toObservable(),
            magentoApi.generateBookingToken(
                headers = basicAuthHeaders(),
                body = magentoSecret
            ).toObservable(),
            BiFunction { bookingsResponse: Response<BookingAPIResponse>, tokenResponse: Response<String> ->
                Pair(bookingsResponse, tokenResponse)
            }
        )
            .flatMapCompletable {  responses ->
                val (
                        bookingsResponse,
                        tokenResponse
                ) = responses
                when {
                    // Both codes must match. A 200 paired with a 304, for example, falls through
                    // to the error branch.
                    bookingsResponse.code() == 200 && tokenResponse.code() == 200 -> {
                        val bookingsBody = bookingsResponse.body()
                        val tokenBody = tokenResponse.body()
                        if (bookingsBody != null && tokenBody != null) {
                            // The save must finish before the token update, so that records with
                            // these uuids exist when the token is written to them.
                            return@flatMapCompletable saveBookings(
                                bookingsBody.bookings,
                                verification
                            )
                                .andThen(
                                    Observable.fromIterable(bookingsBody.bookings)
                                        .flatMapCompletable {
                                            bookingDao.updateBookingToken(it.uuid, tokenBody)
                                        }
                                )
                        } else Completable.error(IOException())
                    }
                    // Only a 304 from both calls counts as unchanged.
                    bookingsResponse.code() == 304 && tokenResponse.code() == 304 -> {
                        return@flatMapCompletable Completable.complete()
                    }
                    else -> return@flatMapCompletable Completable.error(IOException())
                }
            }
    }

    // Public refresh for everything stored. An empty store completes at once.
    fun updateExistingBookings(): Completable {
        return bookingDao.allBookings()
            .firstElement()
            .flatMapCompletable { bookings ->
                if (bookings.isNotEmpty()) {
                    // Refreshes run merged, so one failing reference fails the whole Completable.
                    // Each refresh also triggers its own full rebooked scan, so N references give
                    // N scans.
                    Observable.fromIterable(bookings
                        .distinctBy { it.supplierReference })
                        .flatMapCompletable {
                            // Uses the uuid and verification of the first stored record for each
                            // supplier reference.
                            updateBookingsByUuid(it.uuid, it.supplierReference, it.verification)
                        }
                } else {
                    Completable.complete()
                }
            }
    }
}
