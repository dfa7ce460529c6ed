/*
 * Stand-in for Landscapist's CoilImage (com.skydoves:landscapist-coil is served by no registry),
 * in its 2.0.x shape: only the parameters this app passes. It hands the work on to coil-compose's
 * SubcomposeAsyncImage (served): the image once loaded, placed by imageOptions; while loading the
 * loading slot, and when the load fails the failure slot, each filling the image's box (nothing
 * when the slot is not given).
 */
package com.skydoves.landscapist.coil

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.skydoves.landscapist.ImageOptions

@Composable
fun CoilImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.(imageState: CoilImageState.Loading) -> Unit)? = null,
    failure: @Composable (BoxScope.(imageState: CoilImageState.Failure) -> Unit)? = null,
) {
    SubcomposeAsyncImage(
        model = imageModel,
        contentDescription = imageOptions.contentDescription,
        modifier = modifier,
        alignment = imageOptions.alignment,
        contentScale = imageOptions.contentScale,
    ) {
        when (val state = painter.state) {
            is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
            is AsyncImagePainter.State.Error -> failure?.invoke(this, CoilImageState.Failure(state.result.throwable))
            else -> loading?.invoke(this, CoilImageState.Loading)
        }
    }
}
