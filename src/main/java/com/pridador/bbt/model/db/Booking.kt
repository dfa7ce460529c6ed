/*
 * ObjectBox entity for a locally stored booking, plus fixed sample data. Each booking keeps its
 * ObjectBox row key `dbId` apart from the string `id` and `uuid` fields. Status is free text, and
 * only two of its values are named as constants. The nullable fields either default to null or
 * must be passed explicitly, so callers must supply `productId`, `utcDate`, `timeFrom` and `token`
 * even when they are null.
 */
package com.pridador.bbt.model.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class Booking(
        @Id
        var dbId: Long = 0,
        var id: String,
        var uuid: String,
        var productId: String?,
        var title: String,
        var location: String,
        var supplierReference: String,
        var verification: String,
        var rebookingUuid: String? = null,
        var status: String,
        var hasNoActionNeeded: Boolean,
        var coverImageUrl: String? = null,
        var hasUpgrade: Boolean,
        var utcDate: Long?,
        var timeFrom: String?,
        var token: String?,
        var expiryDate: Long? = null) {
    /**
     * Members shared by every booking: status constants and the sample list.
     */
    companion object {

        /**
         * Status strings that callers can compare against `status`, which stays a plain String.
         */
        const val STATUS_REDEEMED = "REDEEMED"
        const val STATUS_CANCELLED = "CANCELLED"

        /**
         * The getter builds a new list of new objects on every access, so changing one returned
         * booking never affects a later call.
         */
        val dummyBookings: List<Booking>
            get() {

                // All three samples use `dbId` 0, which ObjectBox treats as unsaved and replaces
                // with a new key on put. Only the third sample uses a named status constant
                // (`STATUS_REDEEMED`), and every sample has `utcDate` 0.
                return listOf(
                        Booking(dbId = 0,
                                id = "1",
                                uuid = "uuid1",
                                productId = "1",
                                title = "Title 1",
                                location = "Location 1",
                                supplierReference = "Supplier 1",
                                verification = "Verification 1",
                                status = "Status 1",
                                hasNoActionNeeded = true,
                                coverImageUrl = "https://cdn.ventrata.com/image/upload/s--EyRRoMyi--/v1596105673/o4pi8j0pet2saoumwb69.jpg",
                                hasUpgrade = true,
                                utcDate = 0,
                                timeFrom = "10:00",
                                token = "token"),
                        Booking(dbId = 0,
                                id = "2",
                                uuid = "uuid2",
                                productId = "2",
                                title = "Title 2",
                                location = "Location 2",
                                supplierReference = "Supplier 1",
                                verification = "Verification 2",
                                status = "Status 2",
                                hasNoActionNeeded = false,
                                coverImageUrl = "https://cdn.ventrata.com/image/upload/s--EyRRoMyi--/v1596105673/o4pi8j0pet2saoumwb69.jpg",
                                hasUpgrade = false,
                                utcDate = 0,
                                timeFrom = "14:00",
                                token = "token"),
                        Booking(dbId = 0,
                                id = "3",
                                uuid = "uuid3",
                                productId = "3",
                                title = "Title 3",
                                location = "Location 3",
                                supplierReference = "Supplier 3",
                                verification = "Verification 3",
                                status = STATUS_REDEEMED,
                                hasNoActionNeeded = true,
                                coverImageUrl = "https://cdn.ventrata.com/image/upload/s--EyRRoMyi--/v1596105673/o4pi8j0pet2saoumwb69.jpg",
                                hasUpgrade = true,
                                utcDate = 0,
                                timeFrom = "18:00",
                                token = "token")
                )
            }
    }
}
