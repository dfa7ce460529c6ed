/*
 * Draws an attraction's hero banner: a cropped remote image, dark gradients at the top and bottom,
 * the name and address in white, an optional buy-tickets button and an optional promotional
 * ribbon. The view class exposes these inputs as Compose state for View-based layouts and forwards
 * them to the composable. The buy button appears only when the link passes
 * DeepLinkParser.isDeepLinkValid and tickets are available. The button is anchored above the
 * ribbon when a badge is shown, and otherwise to the bottom of the gradient; a null or blank badge
 * hides the ribbon.
 */
package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.pridador.bbt.R
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.inbox.redisigncomponents.LinkButton
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import androidx.compose.material3.Text

/**
 * View wrapper whose properties are Compose state, so assigning one recomposes the banner.
 * promotionMessage becomes the badge and isBuyNow becomes ticketsAvailable.
 */
class AttractionHeroBanner@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var attractionName: String by mutableStateOf("")
    var attractionLink: String by mutableStateOf("")
    var promotionMessage: String by mutableStateOf("")
    var attractionAddress: String by mutableStateOf("")
    var imageUrl: String by mutableStateOf("")

    var onBuyTicketClicked: () -> Unit by mutableStateOf({})
    var isBuyNow: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        AttractionHeroBanner(
            attractionName,
            attractionAddress,
            attractionLink,
            imageUrl,
            promotionMessage,
            isBuyNow,
            onBuyTicketClicked
        )
    }

}

/**
 * Design-time preview with a non-blank badge, so the ribbon renders. The button shows only if the
 * sample link passes deep link validation.
 */
@Preview
@Composable
fun AttractionHeroBannerPreview() {
    AttractionHeroBanner(
        attractionName = "Test Name",
        attractionAddress = "Test Address line",
        attractionLink = "https://cdn.example/asset-D1D0-A1AF-E8BF-7E5E-A802.jpg",
        imageUrl = "https://search.yahoo.com/search?p=error",
        badge = "suscipiantur",
        ticketsAvailable = true
    ) {}
}

@Composable
fun AttractionHeroBanner(
    attractionName: String,
    attractionAddress: String,
    attractionLink: String,
    imageUrl: String,
    badge: String?,
    ticketsAvailable: Boolean,
    onBuyTicketClicked: () -> Unit
) {

    // Decides whether the buy button exists and also how the name and address are aligned
    // vertically.
    val isDeeplinkValid = DeepLinkParser.isDeepLinkValid(attractionLink) && ticketsAvailable

    BoxWithConstraints {
        ConstraintLayout {
            // The image is the anchor for both gradients, and the ribbon or the gradient bottom
            // anchors the button.
            val (image, ribbon, buyButton, bottomGradient, topGradient) = createRefs()
            // ContentScale.Crop fills the whole area and clips the image edges instead of leaving
            // empty bars.
            CoilImage(
                imageModel = imageUrl,
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(image) {},
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            )
            // The top 20% of the height fades from 75% black to transparent, darkening the upper
            // edge of the image.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .constrainAs(topGradient) {
                        top.linkTo(image.top)
                        start.linkTo(image.start)
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(0.75f),
                                Color.Transparent
                            )
                        )
                    )
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }
            // A full-height gradient from transparent to black keeps the white text readable near
            // the bottom.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .constrainAs(bottomGradient) {
                        bottom.linkTo(image.bottom)
                        start.linkTo(image.start)
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black,
                            )
                        )
                    ),
                verticalAlignment = if (isDeeplinkValid)
                    Alignment.CenterVertically else Alignment.Bottom
            ) {
                // With a valid link the text is centred vertically, leaving the lower area for the
                // button. Otherwise the text sits at the bottom.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = attractionName,
                        modifier = Modifier.padding(start = 30.dp),
                        color = Color.White,
                        fontSize = 17.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                    )
                    Text(
                        text = attractionAddress,
                        modifier = Modifier.padding(
                            start = 30.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
                    )
                }
            }
            if (isDeeplinkValid) {
                Box(
                    modifier = Modifier
                        .constrainAs(buyButton) {
                            // A 79dp inset on each side plus fillToConstraints makes the button as
                            // wide as the parent minus 158dp.
                            start.linkTo(parent.start, 79.dp)
                            end.linkTo(parent.end, 79.dp)
                            // Placed 16dp above the ribbon when a badge is present, and otherwise
                            // 16dp above the gradient's bottom.
                            bottom.linkTo(
                                if (badge != null && badge.isNotBlank())
                                    ribbon.top else bottomGradient.bottom, 16.dp
                            )
                            width = Dimension.fillToConstraints
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    LinkButton(stringResource(R.string.buy_tickets), Modifier.fillMaxWidth()) {
                        onBuyTicketClicked()
                    }
                }
            }
            // This null-or-blank check matches the one used for the button anchor, so the button
            // refers to the ribbon only when the ribbon is drawn.
            if (!badge.isNullOrBlank()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(ribbon) {
                            // The ribbon is pinned across the full width at the bottom of the
                            // banner, over the image and gradient.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .background(color = colorResource(id = R.color.redBackground))
                        .padding(7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = badge,
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorResource(id = R.color.colorPrimary),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
                    )
                }
            }
        }
    }
}
