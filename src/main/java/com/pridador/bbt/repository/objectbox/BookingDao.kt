/*
 * Wraps an ObjectBox box of Booking records in RxJava types: reads come back as a live Observable
 * of the whole list, and each write is a Completable that does its work inside a store transaction
 * once subscribed. Storing merges incoming bookings with stored rows matched by id and product id,
 * keeping the stored database id and token and deriving an expiry time that deleteExpiredBookings
 * later compares against the clock to purge old rows.
 */
package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.db.Booking
import com.pridador.bbt.model.db.Booking_
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import java.sql.Time
import java.util.Calendar

class BookingDao(private val bookingBox: Box<Booking>) {

    /**
     * Emits the full booking table on subscription and again whenever ObjectBox reports a change
     * to Booking.
     */
    fun allBookings(): Observable<List<Booking>> = RxQuery.observable(bookingBox.query().build()).map { it }

    fun deleteBookings(reference: String): Completable {
        return Completable.fromAction { bookingBox.store.runInTx { deleteByReference(reference) } }
    }

    fun storeBookings(bookings: List<Booking>): Completable {
        return Completable.fromAction { bookingBox.store.runInTx { saveMergedBookings(bookings) } }
    }

    fun updateBookingToken(uuid: String, token: String): Completable {
        return Completable.fromAction { bookingBox.store.runInTx { updateTokenByUuid(uuid, token) } }
    }

    fun deleteExpiredBookings(): Completable {
        return Completable.fromAction { bookingBox.store.runInTx { deleteExpired() } }
    }

    /**
     * Removes every booking whose supplier reference equals the given string; no match means
     * nothing is removed.
     */
    private fun deleteByReference(reference: String) {
        bookingBox
            .query()
            .equal(Booking_.supplierReference, reference)
            .build()
            .find()
            .also { bookingBox.remove(it) }
    }

    private fun deleteExpired() {
        bookingBox
            .query()
            .less(Booking_.expiryDate, System.currentTimeMillis())
            .build()
            .find()
            .also { bookingBox.remove(it) }
    }

    private fun saveMergedBookings(bookings: List<Booking>) {
        bookings.forEach { newBooking ->
            val existingBooking = if (newBooking.productId != null) {
                bookingBox
                    .query()
                    .equal(Booking_.id, newBooking.id)
                    .and()
                    .equal(Booking_.productId, newBooking.productId)
                    .build()
                    .findFirst()
            } else {
                bookingBox
                    .query()
                    .equal(Booking_.id, newBooking.id)
                    .and()
                    .isNull(Booking_.productId)
                    .build()
                    .findFirst()
            }

            if (existingBooking != null) {
                // Reusing dbId makes put overwrite the stored row instead of inserting a
                // duplicate, and the locally stored token wins over whatever the incoming object
                // holds.
                newBooking.dbId = existingBooking.dbId
                newBooking.token = existingBooking.token
                newBooking.expiryDate = computeExpiry(newBooking.status, existingBooking.expiryDate)?.time
            } else {
                newBooking.expiryDate = computeExpiry(newBooking.status, null)?.time
            }

            bookingBox.put(newBooking)
        }
    }

    // Redeemed or cancelled bookings without an expiry expire 30 days from now
    private fun computeExpiry(status: String?, existingExpiryDate: Long?): Time? {
        val isTerminal = status == "REDEEMED" || status == "CANCELLED"
        // A stored expiry is always kept, even for terminal statuses; a new one is made only for
        // terminal bookings that had none. Example: REDEEMED with no stored expiry gives now plus
        // 30 days, ACTIVE with stored 1000 keeps 1000, ACTIVE with none gives null.
        return when {
            isTerminal && existingExpiryDate == null -> {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 30)
                Time(calendar.timeInMillis)
            }
            existingExpiryDate != null -> Time(existingExpiryDate)
            else -> null
        }
    }

    private fun updateTokenByUuid(uuid: String, token: String) {
        // Matches bookings whose own uuid or rebooking uuid equals the given value and writes each
        // back with the new token inside the caller's transaction.
        bookingBox.query().equal(Booking_.uuid, uuid).or().equal(Booking_.rebookingUuid, uuid)
            .build().forEach { it.token = token; bookingBox.put(it) }
    }
}
