package com.pridador.bbt.common.di.modules

import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.bookings.ManageBookingsViewModel
import com.pridador.bbt.repository.objectbox.BookingDao
import com.pridador.bbt.util.BookingDataInteractor
import dagger.Module
import dagger.Provides

/**
 * Module for Booking screens
 */
@Module
class BookingsModule {

    /**
     * ManageBookingsViewModel requires the booking data interactor,
     * the Booking Dao and the trackingHelper.
     */
    @Provides
    fun provideAddBookingsViewModel(
            bookingDataInteractor: BookingDataInteractor,
            bookingDao: BookingDao,
            trackingHelper: TrackingHelper
    ): ManageBookingsViewModel {
        // The method has no scope annotation, so Dagger builds a new view model for every
        // injection request.
        return ManageBookingsViewModel(
                bookingDataInteractor,
                bookingDao,
                trackingHelper
        )
    }
}
