/*
 * Draws the fixed-height white body of an attraction card: a text column on the left and a stop
 * indicator on the right. The left column shows the attraction's name, an optional distance to the
 * nearest bus stop beside it, and an optional one-line overview beneath. AttractionCardContent
 * builds the layout and hands the same nearestBusStop to renderCardIcons, so the distance label
 * and the indicator come from one value. The preview sends sample data down the same path. No
 * state is kept; everything is recomputed from the arguments on each recomposition.
 */
package com.pridador.bbt.common.uicomponents.attractioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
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
import com.pridador.bbt.common.uicomponents.StopIndicator
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

/**
 * A null nearestBusStop hides both the distance label and the indicator. When showOverview is
 * false the second row is still laid out but stays empty.
 */
@Composable
fun AttractionCardContent(
    attraction: IAttraction,
    nearestBusStop: NearestBusStop?,
    showOverview: Boolean
) {
    // height(54.dp) follows wrapContentHeight, so the card is always 54dp tall. The 8dp vertical
    // padding sits inside the white background and leaves 38dp for the two text rows.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(54.dp)
            .background(color = Color.White)
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {

        // weight(1f) gives this column all the width the 55dp icon column does not take. A long
        // name therefore shrinks the text instead of pushing the icon off the card.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp,  alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            ) {

            Row(
                modifier = Modifier
                    .wrapContentHeight(align = Alignment.Bottom),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f, fill = false) lets the name use only the width it needs, capped at
                // what is left. The distance label stays visible after an ellipsized name. Turning
                // off font padding and aligning line height to the bottom lets alignByBaseline
                // line the 14sp name up with the 10sp label.
                Text(
                    text = attraction.name,
                    Modifier
                        .alignByBaseline()
                        .weight(1f, fill = false),
                    colorResource(R.color.regularText),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.merge(
                        TextStyle(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            ),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Bottom,
                                trim = LineHeightStyle.Trim.None
                            )
                        )
                    )

                )
                // stop miles
                if ((null!=nearestBusStop) && (nearestBusStop.distance>0.0F)) {
                    // The Float is printed as it stands, so 12.2F shows as "12.2mi". Zero and
                    // negative distances are skipped by the condition above. softWrap false keeps
                    // the label on one line.
                    Text(text = "${nearestBusStop.distance}mi",
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .alignByBaseline(),
                        colorResource(R.color.smallText),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false
                                ),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Bottom,
                                    trim = LineHeightStyle.Trim.None
                                )
                            )
                        )
                    )
                }
            }

            // Overview section
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showOverview) {
                    // Check if overview is blank, use the first fact if available
                    var overview = attraction.overview
                    // isBlank also treats a whitespace-only overview as missing.
                    if (overview.isBlank()) {
                        // With an empty facts list the text becomes "" and the row renders
                        // nothing.
                        overview = attraction.facts.firstOrNull() ?: ""
                    }

                    // One line with an ellipsis, so a long overview is cut at the card's width
                    // rather than growing the fixed-height card.
                    Text(
                        text = overview,
                        color = colorResource(R.color.smallText),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false
                                ),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Bottom,
                                    trim = LineHeightStyle.Trim.None
                                )
                            )
                        )
                    )
                }
            }

        }

        // Called after the text column, so SpaceBetween places the indicator at the card's right
        // edge.
        renderCardIcons(nearestBusStop)
    }
}






/**
 * The preview size matches the card's fixed 54dp height, which makes clipping visible.
 */
@Preview(heightDp = 54, widthDp = 400)
@Composable
fun PreviewAttractionCardContent() {
    val attraction = Attraction(
        name = "Big Ben",
        overview = "The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'. The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'."
    )
    val myLocation = LatLng(0.0, 0.0)
    val hub = Hub()
    val distance = 0.0
    val hubDistance = HubDistance(myLocation, hub, distance)
    val ni: Int = -1828320
    val niarray = listOf(ni, -15101223)
    // A non-null stop with showOverview true exercises the distance label, the indicator and
    // ellipsis of the long overview together.
    AttractionCardContent(attraction, NearestBusStop(hubDistance, 23, niarray, 5, (12.2F),""), true)

}

/**
 * The column is always 55dp wide, even when no stop is given. This keeps the text width the same
 * across cards with and without a stop.
 */
@Composable
private fun renderCardIcons(nearestBusStop: NearestBusStop?) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
        modifier = Modifier
            .fillMaxHeight()
            .width(55.dp)

    ) {

        if (nearestBusStop != null) {
                // The indicator is drawn as a 27dp square from the stop's number and colors,
                // aligned to the end of the 55dp column.
                StopIndicator(nearestBusStop.number, nearestBusStop.colors,true, width = 27.dp, height = 27.dp)
        }
    }
}
