/*
 * Renders a past-bookings heading for a lazy list: a spacer, then title text styled from string,
 * font and colour resources, then another spacer. The constructor is private, so callers reach the
 * composable through the shared companion instance.
 */
package com.pridador.bbt.bookings.mybookings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * List item showing the past bookings title between two small spacers.
 */
class PastBookingsTitle private constructor() {
    /**
     * Emits three sibling nodes with no wrapping layout, so the enclosing item arranges them; the
     * two spacers add 8dp of height in total.
     */
    @Composable
    fun renderPastBookingsTitle(item: LazyItemScope) {
        Spacer(Modifier.height(4.dp))
        val text = stringResource(R.string.past_bookings)
        val font = FontFamily(Font(R.font.din_round_pro_medium))
        Text(
            text = text,
            color = colorResource(R.color.titleText),
            fontSize = 16.sp,
            fontFamily = font,
        )
        Spacer(Modifier.height(4.dp))
    }

    companion object {
        val instance = PastBookingsTitle()
    }
}
