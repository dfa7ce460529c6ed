@file:JvmName("AttractionCardKt")

package com.pridador.bbt.common.uicomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.attractioncard.AttractionCardContent
import com.pridador.bbt.common.uicomponents.attractioncard.AttractionCardImage
import com.pridador.bbt.common.uicomponents.attractioncard.AttractionHeader
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

/**
 * Composable Attraction Card that renders a card with an image and some texts.
 *
 * @param attraction A interface IAttraction of attraction that must not be null.
 * @param nearestStop Navigation info for this attraction
 * @param showSubTitle controls if this function should render in portrait mode or not
 * @param cardClicked will be called with the attraction's dbId when the user clicks on the attraction [Card].
 *
 *
 * @see AttractionCard
 */
@Composable
fun AttractionCard(
    attraction: IAttraction,
    nearestStop: NearestBusStop?,
    showSubTitle: Boolean,
    cardClicked: (Long) -> Unit
) {
    // Portrait fills the width at a fixed 185dp height. Landscape fills the available height at a
    // fixed 300dp width.
    val modifier = if (showSubTitle) {
        Modifier
            .fillMaxWidth()
            .height(185.dp)
    } else {
        Modifier
            .fillMaxHeight()
            .width(300.dp)
    }

    // White container colour overrides the Material3 default card tint.
    val colors = CardDefaults.cardColors(containerColor = Color.White)
    val stroke = BorderStroke(1.dp, colorResource(R.color.cardBorder))

    // Clicking anywhere on the card reports the attraction's dbId, not its position in a list.
    Card(
        onClick = { cardClicked(attraction.dbId) },
        modifier = modifier,
        colors = colors,
        border = stroke
    ) {
        // Box draws the header on top of the image, anchored to the top-start corner.
        Box(contentAlignment = Alignment.TopStart) {
            AttractionCardImage(attraction.imageUrl, 0.7f)
            AttractionHeader(attraction.promotionalMessage, attraction.isBuyNow)
        }
        // Card lays out its content as a column, so the text block sits below the image and
        // header.
        AttractionCardContent(attraction, nearestStop, showSubTitle)
    }
}

/**
 * showSubTitle is true, so the preview shows the portrait layout with a long promotional message.
 */
@Preview
@Composable
fun AttractionCardPreview() {
    AttractionCard(
        Attraction(
            name="Big Ben",
            promotionalMessage =  "The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'. The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'."
        ),
        NearestBusStop(HubDistance(LatLng(0.0,0.0), Hub(), 0.0), 23, listOf(-1828320, -15101223), 5, 12.2f, ""),
    true,
    {}
    )
}
