/*
 * Builds the attraction details page in Jetpack Compose, with a hero banner over the top 40% of
 * the height and a scrolling column of sections below it. The view class keeps its inputs in
 * Compose state, so classic Android view code can set them and the screen recomposes, and it
 * forwards them to the composable of the same name. That composable shows the opening times,
 * closures, price and contact sections only when their data is non-empty, separates them with
 * dividers, and always ends with the nearest-stop card. User taps leave through callbacks that
 * receive the attraction's name and id plus a hub id or URL.
 */
package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.ExpandingText
import com.pridador.bbt.common.uicomponents.NearestStopComponent

/**
 * Hosts the composable screen inside a View hierarchy. Each property below is backed by
 * mutableStateOf, so assigning a new value makes Content recompose with it.
 */
class AttractionDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts as an empty Attraction() so that Content can render before real data is assigned.
     */
    var attraction: IAttraction by mutableStateOf(
        Attraction()
    )
    /**
     * Receives the hub dbId, the attraction name and the attraction id, in that order. The default
     * does nothing.
     */
    var viewOnMapClick: (Long, String, Long) -> Unit by mutableStateOf({ _,_,_ ->})
    /**
     * Placeholder with a zero LatLng, a default Hub, zero distance, empty colours and an empty
     * name. It is displayed until a real nearest stop is set.
     */
    var nearestBusStop: NearestBusStop by mutableStateOf(
        NearestBusStop(
            HubDistance(
                LatLng(0.0,0.0), Hub(), 0.0
            ), 0, emptyList(), 0, 0f, ""
        )
    )
    /**
     * Passed to the screen as onHeroClick, so it fires from the banner's buy button with name, id
     * and url.
     */
    var onBuyTicketClicked: (String, Long, String) -> Unit by mutableStateOf({ _,_,_ -> })
    var onMoreTextClicked: (String, Long) -> Unit by mutableStateOf({ _,_ -> })

    @Composable
    override fun Content() {
        // Reading each state-backed property here subscribes Content to it, so any later
        // assignment triggers recomposition.
        AttractionDetailsScreen(
            attraction = attraction,
            nearestBusStop = nearestBusStop,
            viewOnMapClick = viewOnMapClick,
            onHeroClick = onBuyTicketClicked,
            onMoreTextClicked = onMoreTextClicked
        )
    }

}

/**
 * Lays out the banner and the details inside a Scaffold. Only the Scaffold's bottom padding is
 * applied, so the banner image reaches the top edge. Callbacks read their arguments from
 * attraction and nearestBusStop when the click happens.
 */
@Composable
fun AttractionDetailsScreen(
    attraction: IAttraction,
    nearestBusStop: NearestBusStop,
    viewOnMapClick: (hubId: Long, attractionName: String, attractionId: Long) -> Unit,
    onHeroClick: (attractionName: String, attractionId: Long, attractionUrl: String) -> Unit = { _, _, _ -> },
    onMoreTextClicked: (attractionName: String, attractionId: Long) -> Unit = { _, _ -> }
) = Scaffold { paddingValues ->
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(
            start = 0.dp, top = 0.dp,
            end = 0.dp, bottom = paddingValues.calculateBottomPadding()
        )) {
        Column(
            Modifier.fillMaxSize()
        ) {
            // Hero image section
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.4f)
            ) {
                // A missing address or promotional message is passed as an empty string. The
                // banner treats a blank badge as having no ribbon.
                AttractionHeroBanner(
                    attractionName = attraction.name,
                    attractionAddress = attraction.contactDetails?.address ?: "",
                    attractionLink = attraction.url,
                    imageUrl = attraction.imageUrl,
                    badge = attraction.promotionalMessage ?: "",
                    ticketsAvailable = attraction.isBuyNow,
                    onBuyTicketClicked = { onHeroClick(attraction.name, attraction.id, attraction.url) })
            }
            // Attraction details section
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // Only this details column scrolls, so the banner above it stays in place.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // getSummaryText merges the overview, facts and lookouts into one styled text
                    // block.
                    val summaryText: AnnotatedString = getSummaryText(attraction)
                    // Tapping anywhere on the summary calls onMoreTextClicked with the
                    // attraction's name and id.
                    ExpandingText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.3f)
                            .padding(
                                horizontal = 30.dp,
                                vertical = 20.dp
                            ),
                        text = summaryText,
                        font = FontFamily(Font(R.font.din_round_pro_regular)),
                        fontSize = 14,
                        onClick = {
                            onMoreTextClicked(attraction.name, attraction.id)
                        }
                    )
                    // Opening times and notes share one section, and closure dates are nested
                    // inside it. So closure dates are not shown when there are no opening times
                    // and no notes.
                    if (attraction.openingTimes.isNotEmpty() || attraction.notes.isNotEmpty()) {
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.cardBorder),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        )
                        AttractionOpeningTimes(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    horizontal = 30.dp,
                                    vertical = 20.dp
                                ),
                            attraction.openingTimes,
                            attraction.notes
                        )
                        if (attraction.closureDates.isNotEmpty()) {
                            Divider(
                                thickness = 1.dp,
                                color = colorResource(id = R.color.cardBorder),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                            )
                            AttractionClosureComponent(
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        horizontal = 30.dp,
                                        vertical = 20.dp
                                    ), attraction.closureDates
                            )
                        }
                    }
                    // The price section has a divider above and below it. The lower divider also
                    // separates it from the contact section, which draws a divider only after
                    // itself.
                    if (!attraction.price.isEmpty()) {
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.cardBorder),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        )
                        AttractionPriceComponent(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    horizontal = 30.dp,
                                    vertical = 20.dp
                                ), attraction.price
                        )
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.cardBorder),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        )
                    }

                    // Shown when either the telephone or the website is present. The website is
                    // passed before the telephone.
                    if (attraction.contactDetails.telephone.isNotEmpty() || attraction.contactDetails.website.isNotEmpty()) {
                        AttractionContactDetailsComponent(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    horizontal = 30.dp,
                                    vertical = 20.dp
                                ), attraction.contactDetails.website,
                            attraction.contactDetails.telephone
                        )
                        Divider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.cardBorder),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        )
                    }
                    // The nearest-stop card is always shown, even while the placeholder stop is
                    // set, and it sits in a fixed 200dp-high box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(horizontal = 30.dp, vertical = 20.dp)
                    ) {
                        // The card receives hub.id, while the tap handler below sends hub.dbId.
                        // These are two separate fields of the hub.
                        NearestStopComponent(
                            stringResource(R.string.closestStopToAttraction),
                            nearestBusStop.stopName,
                            nearestBusStop.walkingTime,
                            nearestBusStop.number,
                            nearestBusStop.colors,
                            nearestBusStop.hubDistance.hub.id
                        ) {
                            viewOnMapClick(
                                nearestBusStop.hubDistance.hub.dbId,
                                attraction.name,
                                attraction.id
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun getSummaryText(attraction: IAttraction): AnnotatedString = buildAnnotatedString {
    if (attraction.overview.isNotEmpty()) {
        append(attraction.overview)

    }
    if (attraction.facts.isNotEmpty()) {
        // The blank line is added only when overview text comes before the facts.
        if (attraction.overview.isNotEmpty())
            append("\n\n")
        withStyle(
            style = SpanStyle(
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
            )
        ) {
            append(stringResource(R.string.interestingFactsTitle) + "\n")
        }
        // Each fact gets its own ParagraphStyle span, so it starts on a new line. Its wrapped
        // lines are indented by 12sp so they sit past the bullet.
        attraction.facts.forEach {
            withStyle(
                style = ParagraphStyle(
                    textIndent = TextIndent(
                        firstLine = 0.sp,
                        restLine = 12.sp
                    )
                )
            ) {
                // Each entry is a bullet character followed by two tabs and then the text.
                append('\u2022')
                append("\t\t")
                append(it)
            }
        }
    }
    if (attraction.lookouts.isNotEmpty()) {
        // Lookouts are preceded by a single newline, unlike the double newline used before facts.
        // The newline is added only when overview or facts text comes before them.
        if (attraction.overview.isNotEmpty() || attraction.facts.isNotEmpty())
            append("\n")
        withStyle(
            style = SpanStyle(
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
            )
        ) {
            append(stringResource(R.string.lookoutsTitle) + "\n")
        }
        attraction.lookouts.forEach {
            withStyle(
                style = ParagraphStyle(
                    textIndent = TextIndent(
                        firstLine = 0.sp,
                        restLine = 12.sp
                    )
                )
            ) {
                append('\u2022')
                append("\t\t")
                append(it)
            }
        }
    }
}
