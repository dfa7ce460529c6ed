/*
 * Draws a message header as a centred, cropped image from the message with a black-to-transparent
 * vertical gradient over it. Both layers fill the layout and share a top-start corner, so the
 * gradient darkens the top of the image and fades out toward the bottom.
 */
package com.pridador.bbt.inbox.redisigncomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import com.pridador.bbt.inbox.model.InboxDetailsMessage
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun InboxMessageHeader(
    modifier: Modifier = Modifier,
    message: InboxDetailsMessage
) {

    BoxWithConstraints {

        // The caller's modifier is applied only here, so its size bounds both children, which fill
        // all of it.
        ConstraintLayout(
            modifier = modifier
        ) {

            // The image's constrainAs block is empty, so it keeps the default top-start placement
            // that the overlay links to.
            val (imageRef, contentRef) = createRefs()

            // Crop scaling keeps the aspect ratio and clips the overflowing edges.
            CoilImage(
                imageModel = message.image,
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(imageRef) { },
                imageOptions = ImageOptions(
                    Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            )

            // Gradient overlay aligned with the image's top-start corner
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .constrainAs(contentRef) {
                        // Top and start links alone place the overlay; its size comes from its
                        // fill modifiers.
                        top.linkTo(imageRef.top)
                        start.linkTo(imageRef.start)
                    }
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Black.copy(0.75f), Color.Transparent)
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // The Box draws nothing; the Row's background paints the gradient.
                Box(
                    modifier = Modifier.fillMaxSize()
                )
            }

        }
    }

}
