/*
 * Fills the enclosing Box in both dimensions with a grey background, giving a Coil-based card
 * image a fallback with the same footprint. As a BoxScope extension it can only be called inside a
 * Box, and it takes the CoilImageState.Failure of the failed load.
 */
package com.pridador.bbt.common.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.skydoves.landscapist.coil.CoilImageState

internal object PridaDorCardPlaceholder {

    // Grey box shown in place of a card image that failed to load.
    @Composable
    fun BoxScope.drawPlaceholder(failure: CoilImageState.Failure) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Gray)
        )
    }
}
