/*
 * Supplies what an attraction card shows in place of its image when a Coil load ends in failure.
 * The composable receives the surrounding box scope and the failure state, and it draws a plain
 * gray fill.
 */
package com.pridador.bbt.common.uicomponents.attractioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.skydoves.landscapist.coil.CoilImageState

internal object AttractionCardImagePlaceholder {
    /**
     * Fills both the full width and the full height allowed by the parent, so the gray covers
     * whatever size the card gives the image slot.
     */
    @Composable
    fun drawPlaceholder(boxScope: BoxScope, failure: CoilImageState.Failure) {
        // fill the area with gray when the image fails to load
        Box(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Gray))
    }
}
