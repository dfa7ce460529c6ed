/*
 * Fills its enclosing Box with a flat gray rectangle in place of a booking image that failed to
 * load. The BoxScope receiver means it can only be called inside a Box's content.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.skydoves.landscapist.coil.CoilImageState

/**
 * Gray placeholder shown when the booking image fails to load
 */
@Composable
fun BoxScope.renderBookingCard(imageState: CoilImageState.Failure) {
    // Using both fillMaxWidth and fillMaxHeight covers the whole Box, so the gray keeps the space
    // the image would have taken.
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.Gray))
}
