package com.pridador.bbt.bookings.addbookings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pridador.bbt.R
import com.pridador.bbt.bookings.addbookings.components.BookingsAlertLastNameContent
import com.pridador.bbt.bookings.addbookings.components.BookingsAlertReferenceContent

/**
 * Collection of composable singletons used in [AddBookingsScreen].
 */
@Suppress("unused")
object ComposableSingletons {

    /**
     * Each lambda is a stored val, so every composition reuses one instance.
     */
    object AddBookingsScreenKt {
        /**
         * Content of the BookingsAlertDialog for the reference field.
         */
        internal val lambda1: @Composable ColumnScope.() -> Unit = {
            BookingsAlertReferenceContent()
        }

        /**
         * Content of the BookingsAlertDialog for the last name field.
         */
        internal val lambda2: @Composable ColumnScope.() -> Unit = {
            BookingsAlertLastNameContent()
        }

        /**
         * A composable singleton used as a Button's `content`.
         *
         * The text for the "add booking" button.
         */
        internal val lambda3: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.add_booking_capitalised))
        }
    }
}
