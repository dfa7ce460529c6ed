/*
 * Renders one promotion as a clickable card of fixed height. PridaDorCard places the image layer
 * first, with a buy label over its top-end corner when buyNow is true, and the text area below it.
 * CardImage loads the image through Coil. It shows a bundled drawable when no URL is given and
 * also when loading fails. CardContent draws the name and, only when the overview is not blank,
 * the overview, each cut to one line with an ellipsis.
 */
package com.pridador.bbt.common.uicomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.attractioncard.BuyLabel
import com.pridador.bbt.model.db.Promotion
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

/**
 * Clickable card showing a promotion's image, an optional buy label, its name and its overview.
 */
@Composable
fun PridaDorCard(promotion: Promotion, onClick: () -> Unit) {
    // The fixed 185dp height is shared by the image and the text. CardImage takes 0.7 of the
    // height offered to it, so roughly 129.5dp goes to the image and about 55dp is left for the
    // text row.
    val cardModifier = Modifier
        .fillMaxWidth()
        .height(185.dp)
    // Because the click handler sits on the Card's own modifier, a tap anywhere on the card, on
    // the image or the text, calls onClick.
    Card(
        modifier = cardModifier.clickable {
            onClick.invoke()
        },
        border = BorderStroke(1.dp, colorResource(id = R.color.cardBorder))
    ) {
        // The Box draws its children in order, so the Column below is painted on top of the image.
        // This lets the buy label overlap the picture instead of pushing it down.
        Box(contentAlignment = Alignment.TopStart) {
            CardImage(imageUrl = promotion.imageUrl)
            // The Column fills the width and aligns its children to the End, which puts the label
            // in the top-right corner. When buyNow is false the Column stays empty.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                if (promotion.buyNow) {
                    BuyLabel()
                }
            }
        }
        // Card lays its content out as a column, so this text area comes below the Box holding the
        // image.
        CardContent(title = promotion.name, subtitle = promotion.overview)
    }
}

@Preview
@Composable
fun PridaDorCardPreview() {
    // The preview uses sample data and an empty click handler.
    PridaDorCard(Promotion(1, "Bus Tours", "Bus Tours", false, "")) {}
}

@Composable
private fun CardContent(title: String, subtitle: String) {
    // The white background hides the card's own surface colour behind the text. The 10dp padding
    // applies on all four sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.White)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Turning off font padding and bottom-aligning the line height without trimming keeps
            // the text box close to the glyphs, which helps in the small space left under the
            // image. Merging into LocalTextStyle keeps the inherited style values that these
            // settings do not override.
            Text(
                text = title,
                color = colorResource(R.color.regularText),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.din_round_pro_medium)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyle.current.merge(
                    TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Bottom,
                            trim = LineHeightStyle.Trim.None,
                        )
                    )
                )
            )
            // A subtitle that is empty or only whitespace is skipped entirely, so no blank second
            // line takes up space.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.smallText),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.din_round_pro_medium)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.merge(
                        TextStyle(
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Bottom,
                                trim = LineHeightStyle.Trim.None,
                            )
                        )
                    )
                )
            }
        }
    }
}

@Composable
private fun CardImage(imageUrl: String? = null) {
    // Without an image URL the bundled card image is shown instead
    val imageName: Any = imageUrl ?: R.drawable.attraction_bus_tours_card_image
    // Coil accepts any model type here: a String URL or a drawable resource id. The failure slot
    // draws the same bundled drawable with the same Crop scaling, so a broken URL still fills the
    // image area.
    CoilImage(
        imageModel = imageName,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f),
        imageOptions = ImageOptions(
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        ),
        failure = {
            Image(
                painter = painterResource(id = R.drawable.attraction_bus_tours_card_image),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
    )
}
