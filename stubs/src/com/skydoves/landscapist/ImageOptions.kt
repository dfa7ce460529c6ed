/*
 * Stand-in for Landscapist's ImageOptions (com.skydoves.landscapist; com.skydoves:landscapist is
 * served by no registry): how CoilImage places its image. See coil/CoilImage.kt.
 */
package com.skydoves.landscapist

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

@Immutable
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Crop,
    val contentDescription: String? = null,
)
