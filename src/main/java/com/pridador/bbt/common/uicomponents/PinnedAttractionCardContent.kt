/*
 * Renders the body of a pinned-attraction card: a primary-coloured row with the attraction name,
 * an optional distance to the nearest bus stop, an optional summary text, and a trailing group of
 * icons. PinnedAttractionCardContent builds one text style and shares it with every text, then
 * passes showOverview on to CardIcons. CardIcons uses that flag to choose between stacking the
 * star and stop indicator in a column or placing them side by side. A null nearestBusStop drops
 * the distance label and the stop indicator, and in compact mode it drops the star as well. A
 * preview composes the card with sample data.
 */
package com.pridador.bbt.common.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

@Composable
fun PinnedAttractionCardContent(attraction: IAttraction, nearestBusStop: NearestBusStop?, showOverview: Boolean = true) {
    // One font family is shared by the name, distance and summary texts so that they all render in
    // the same typeface.
    val din = FontFamily(Font(R.font.din_round_pro_medium))
    // Bottom alignment with no trimming keeps the full line height on the first and last lines and
    // places the glyphs at the bottom of each line box.
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Bottom,
        trim = LineHeightStyle.Trim.None
    )
    // The ambient text style is merged rather than replaced, so theme values are kept. Turning off
    // includeFontPadding removes Android's extra font padding, so each text's height comes only
    // from its line metrics.
    val style = LocalTextStyle.current.merge(
        TextStyle(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            ),
            lineHeightStyle = lineHeightStyle
        )
    )

    // Vertical padding applies only in overview mode. The compact card has zero vertical padding,
    // so its height comes from its contents alone.
    val padding = if (showOverview) {
        PaddingValues(horizontal = 14.dp, vertical = 8.dp)
    } else {
        PaddingValues(horizontal = 14.dp, vertical = 0.dp)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.colorPrimary))
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1f gives this column all the width left over after the fixed-width icon group,
        // which is 55 dp or 80 dp.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight(
                        align = Alignment.Bottom,
                        unbounded = false
                    ),
                verticalAlignment = Alignment.Bottom
            ) {
                // With weight(1f, fill = false), a long name shrinks and ellipsizes so the
                // distance label still fits. A short name keeps its natural width, so the distance
                // sits right after it.
                Text(
                    text = attraction.name,
                    Modifier
                        .alignByBaseline()
                        .weight(1f, fill = false),
                    color = colorResource(R.color.is_favourite_gold),
                    fontSize = 14.sp,
                    fontFamily = din,
                    overflow = TextOverflow.Ellipsis,
                    style = style,
                    maxLines = 1
                )
                if (nearestBusStop != null) {
                    // Only a positive distance is shown
                    if (nearestBusStop.distance > 0) {
                        // The distance is shown in its default string form followed by "mi", with
                        // no rounding or unit conversion done here.
                        Text(
                            text = "${nearestBusStop.distance}mi",
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 5.dp)
                                .alignByBaseline(),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontFamily = din,
                            style = style
                        )
                    }
                }

            }
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) {
                // Show a short summary of the attraction, falling back to its first fact
                if (showOverview) {
                    // A blank overview, meaning empty or whitespace only, falls back to the first
                    // fact. With no facts the text is an empty string, but the Text is still
                    // composed.
                    var headerText = attraction.overview
                    if (headerText.isBlank()) {
                        headerText = attraction.facts.firstOrNull() ?: ""
                    }
                    // The summary is capped at four lines and ellipsized, so a long overview
                    // cannot grow the card without limit.
                    Text(
                        text = headerText,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = din,
                        overflow = TextOverflow.Ellipsis,
                        style = style,
                        maxLines = 4
                    )
                }
            }
        }
        // The icons come after the weighted column, so they keep their fixed width at the end of
        // the row.
        CardIcons(nearestBusStop, showOverview)
    }
}

// Star and stop indicator: stacked in a column when the overview is shown, side by side otherwise
@Composable
private fun CardIcons(nearestBusStop: NearestBusStop?, showOverview: Boolean) {
    // In overview mode, SpaceAround spreads the stop indicator above the star within a 55 dp
    // column. Without a stop, the star is shown alone.
    if (showOverview) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(55.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.End
        ) {
            if (nearestBusStop != null) {
                // The stop indicator is given the stop's number and colours.
                StopIndicator(nearestBusStop.number, nearestBusStop.colors, true, 27.dp, 27.dp)
            }
            Image(
                painter = painterResource(R.drawable.starbbt),
                contentDescription = "",
                modifier = Modifier
                    .width(27.dp)
                    .height(27.dp)
            )
        }
    } else {
        // In compact mode, the star and stop indicator are aligned to the end of an 80 dp row.
        // Star, spacer and indicator add up to 27 + 16 + 27 = 70 dp, which fits in the row.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(80.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike overview mode, the star here is shown only when a stop exists, so a null stop
            // leaves this row empty.
            if (nearestBusStop != null) {
                Image(
                    painter = painterResource(R.drawable.starbbt),
                    contentDescription = "",
                    modifier = Modifier
                        .width(27.dp)
                        .height(27.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                StopIndicator(nearestBusStop.number, nearestBusStop.colors, true, 27.dp, 27.dp)
            }
        }
    }
}

/**
 * The 400 × 130 dp frame with a long overview exercises the four-line ellipsis and the stacked
 * icon layout.
 */
@Preview(heightDp = 130, widthDp = 400)
@Composable
fun PreviewPinnedAttractionCardContent() {
    val attraction = Attraction(
        name = "Big Ben",
        overview = "The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'. The Elizabeth Tower, recently renamed in honour and Celebration of Queen Elizabeth II's Diamond Jubilee, houses the world famous bell 'Big Ben'.",
        isPinned = true
    )
    // showOverview is left at its default of true, so the preview shows the summary layout with
    // the sample stop's number and colours.
    PinnedAttractionCardContent(
        attraction = attraction,
        nearestBusStop = NearestBusStop(
            HubDistance(LatLng(0.0, 0.0), Hub(), 0.0),
            23,
            listOf(
                -1828320,
                -15101223
            ),
            5,
            12.2f,
            ""
        )
    )
}
