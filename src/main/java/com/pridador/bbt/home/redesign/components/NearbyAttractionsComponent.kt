/*
 * Renders a nearby section: a nearest-stop card, then, if there are attractions, a heading and a
 * horizontally scrolling row of attraction cards. NearbyAttractionsComponent is a View host whose
 * Compose-state properties feed the NearestAttractionsComponent composable, so setting a property
 * from view code redraws the section. Taps leave through two callbacks: a stop tap passes the
 * hub's dbId, and an attraction tap passes the attraction's name, id, dbId and a CLOSEST_TO_YOU
 * tag.
 */
package com.pridador.bbt.home.redesign.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.attractions.AttractionListItem
import com.pridador.bbt.home.AttractionType
import com.pridador.bbt.home.NearestBusStop
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.AttractionCard
import com.pridador.bbt.common.uicomponents.NearestStopComponent
import com.pridador.bbt.common.uicomponents.attractioncard.PinnedAttractionCard

/**
 * A View wrapper that lets the section sit in a view layout; hosts set its properties instead of
 * passing composable parameters.
 */
class NearbyAttractionsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts empty, which hides the heading and carousel until a list is assigned.
     */
    var attractions by mutableStateOf(listOf<AttractionListItem>())
    /**
     * Null leaves the 150dp stop row blank rather than removing it.
     */
    var nearestBusStop by mutableStateOf<NearestBusStop?>(null)
    /**
     * The default ignores clicks; it receives the attraction's name, id, dbId and the list type.
     */
    var clickAction by mutableStateOf<(String, Long, Long, AttractionType) -> Unit>({ _, _, _, _ ->})
    /**
     * The default does nothing; it receives the nearest hub's dbId converted to Int.
     */
    var stopClickAction by mutableStateOf<(stopId: Int) -> Unit>({ })
    @Composable
    override fun Content() {
        // Reading the state-backed properties here subscribes this content to them, so each
        // assignment triggers recomposition.
        NearestAttractionsComponent(attractions, nearestBusStop,  clickAction, stopClickAction)
    }
}

/**
 * A stateless renderer: all data and both callbacks arrive as parameters, so it can also be called
 * without the View wrapper.
 */
@Composable
fun NearestAttractionsComponent(attractions: List<AttractionListItem>, stop: NearestBusStop?, clickAction: (String, Long, Long, AttractionType) -> Unit, stopClickAction:(Int)-> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, ) {
        // The fixed 150dp height reserves the stop area even when stop is null, so the attraction
        // list keeps the same vertical position.
        Row(
                modifier = Modifier
                    .padding(start = 28.dp, top = 20.dp, end = 28.dp, bottom = 0.dp)
                    .height(150.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {

            // The block runs only for a non-null stop, where stop is smart-cast and its fields are
            // read directly.
            stop?.apply {
                // Converts hub.dbId with toInt because stopClickAction takes an Int; a dbId of 42
                // reaches the callback as 42.
                NearestStopComponent(
                    stringResource(R.string.yourNearestStop),
                    stop.stopName,
                    stop.walkingTime,
                    stop.number,
                    stop.colors,
                    stop.hubDistance.hub.dbId.toInt(),
                    stopClickAction
                )
            }
        }
        // An empty list skips both the heading and the carousel, so no "things to do" title shows
        // without cards.
        if (attractions.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(
                    start = 28.dp,
                    top = 20.dp,
                    end = 28.dp,
                    bottom = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.things_to_do_near_you),
                    color = colorResource(id = R.color.regularText),
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_bold))

                )
            }

            if (attractions.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(
                        start = 28.dp, top = 12.dp, end = 28.dp, bottom = 17.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(17.dp)
                ) {
                    // Only Attraction and PinnedAttraction items draw a card; BusToursCard and any
                    // other subtype render nothing here.
                    items(attractions) { item ->
                        when (item) {
                            is AttractionListItem.Attraction -> {
                                // The positional false is the card's third argument, and the
                                // trailing lambda is its tap handler.
                                AttractionCard(
                                    attraction = item.item.attraction,
                                    nearestStop = item.item.nearestBusStop,
                                    false
                                ) {
                                    // Forwards the attraction's name, id and dbId, tagged
                                    // CLOSEST_TO_YOU for this nearby list.
                                    clickAction(
                                        item.item.attraction.name,
                                        item.item.attraction.id,
                                        item.item.attraction.dbId,
                                        AttractionType.CLOSEST_TO_YOU
                                    )
                                }
                            }

                            is AttractionListItem.BusToursCard -> {}
                            is AttractionListItem.PinnedAttraction -> {
                                // Pinned items use their own card composable but take the same
                                // attraction and stop data and the same false argument.
                                PinnedAttractionCard(
                                    attraction = item.item.attraction,
                                    stop = item.item.nearestBusStop,
                                    false
                                ) {
                                    // Also tagged CLOSEST_TO_YOU, so the receiver cannot tell a
                                    // pinned tap from a regular one by type.
                                    clickAction(
                                        item.item.attraction.name,
                                        item.item.attraction.id,
                                        item.item.attraction.dbId,
                                        AttractionType.CLOSEST_TO_YOU
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
