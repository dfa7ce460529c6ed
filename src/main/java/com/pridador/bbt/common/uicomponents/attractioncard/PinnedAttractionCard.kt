/*
 * Renders one attraction as a clickable card with a white background and a themed border,
 * reporting the attraction's dbId to the caller on click. The image is drawn first with the
 * promotional header layered over it, and the details from PinnedAttractionCardContent follow
 * below. The fullWidth flag sets the card's size, the fraction passed to the image and how the
 * content is laid out.
 */
package com.pridador.bbt.common.uicomponents.attractioncard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.PinnedAttractionCardContent
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

@Composable
fun PinnedAttractionCard(
  attraction: IAttraction,
  stop: NearestBusStop?,
  fullWidth: Boolean = true,
  cardClicked: (attractionId: Long) -> Unit
) {
  // When fullWidth is true the card spans the available width at a fixed 250dp height; otherwise
  // it spans the available height at a fixed 300dp width.
  val modifier =
    if (fullWidth) Modifier.fillMaxWidth().height(250.dp)
    else Modifier.fillMaxHeight().width(300.dp)
  Card(
    onClick = { cardClicked.invoke(attraction.dbId) },
    modifier = modifier,
    colors = CardDefaults.cardColors(containerColor = Color.White),
    border = BorderStroke(1.dp, colorResource(R.color.cardBorder))
  ) {
    // The Box stacks its children, and AttractionHeader is drawn after the image so it sits on top
    // of it.
    Box {
      // The wide layout passes 0.65 and the narrow layout passes 0.7.
      AttractionCardImage(attraction.imageUrl, if (fullWidth) .65f else .7f)
      AttractionHeader(attraction.promotionalMessage, attraction.isBuyNow)
    }
    PinnedAttractionCardContent(attraction, stop, fullWidth)
  }
}

@Preview
@Composable
fun PinnedAttractionCardPreview() {
  // The preview passes fullWidth false, so it shows the 300dp-wide layout, and its empty trailing
  // lambda ignores clicks.
  PinnedAttractionCard(
    Attraction(
      name = "Big Ben",
      overview =
        "The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'. The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'.",
      imageUrl =
        "https://assets.example/asset-DA03-4F3C-3840-E657-4EA9.jpg",
      isPinned = true,
    ),
    NearestBusStop(
      HubDistance(LatLng(0.0, 0.0), Hub(), 0.0),
      23,
      listOf(-1828320, -15101223),
      5,
      12.2f,
      ""
    ),
    false,
  ) {}
}
