/*
 * Loads a remote image with Coil through Landscapist, cropped around the centre, and shows nothing
 * while it loads.
 */
package com.pridador.bbt.common.uicomponents.attractioncard

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun AttractionCardImage(imageUrl: String, height: Float) {
    // The image fills the full width, and height is the fraction passed to fillMaxHeight, so 0.5f
    // takes half the parent's height.
    CoilImage(
        imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(height),
        imageOptions = ImageOptions(
            Alignment.Center,
            contentScale = ContentScale.Crop,
        ),
        loading = {
        },
    )
}
