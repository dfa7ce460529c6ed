/*
 * Shows a "things to do" heading above a two-row horizontal grid of attraction cards, usable from
 * Android views or directly from Compose. The view class keeps the list and the click handler in
 * Compose state, and its Content passes both to the composable function of the same name, so
 * assigning either property from view code recomposes the grid. Each card click reports the
 * attraction's name, id and dbId with the TOP_ATTRACTIONS type. The heading always shows; the grid
 * is left out while the list is empty.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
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
import com.pridador.bbt.common.uicomponents.attractioncard.PinnedAttractionCard

class RecommendedAttractionComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {
    // Held in Compose state, so assigning a new list recomposes Content; it starts empty, which
    // keeps the grid hidden until a list is set.
    var attractions: List<AttractionListItem> by mutableStateOf(emptyList())

    // Does nothing until a click handler is set.
    var clickAction by
        mutableStateOf<(String, Long, Long, AttractionType) -> Unit>({ _, _, _, _ -> })

    // AbstractComposeView calls this when it composes; because it reads both state-backed
    // properties, a change to either one triggers recomposition.
    @Composable
    override fun Content() {
        RecommendedAttractionComponent(attractions, clickAction)
    }
}

/**
 * Stateless: it draws only what it is given, and the view class above delegates to it.
 */
@Composable
fun RecommendedAttractionComponent(
    attractions: List<AttractionListItem>,
    clickAction: (name: String, id: Long, dbId: Long, type: AttractionType) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 28dp side padding matches the grid's start and end content padding, so the heading
        // lines up with the first column of cards.
        Row(
            modifier = Modifier
                .padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.things_to_do),
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
                color = colorResource(R.color.regularText),
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
            )
        }

        // grid items
        if (attractions.isNotEmpty()) {
            // Keyed on attractions, so a new attractions list replaces the remembered one.
            val attractionList = remember(attractions) {
                attractions
            }

            // With two fixed rows, items fill each column top to bottom before moving right; five
            // items give three columns holding [0,1], [2,3] and [4].
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                contentPadding = PaddingValues(
                    start = 28.dp,
                    top = 12.dp,
                    end = 28.dp,
                    bottom = 17.dp
                ),  // Padding around the cards
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(17.dp), // Padding between cards
                verticalArrangement = Arrangement.spacedBy(17.dp) // Padding between cards
            ) {
                // Items are looked up by index with no stable keys, so a new list is laid out
                // purely by position.
                items(attractionList.size) { index ->
                    when (val attraction =
                        attractionList[index]) {
                        is AttractionListItem.Attraction -> {
                            val model = attraction.item.attraction
                            val nearestBusStop = attraction.item.nearestBusStop
                            // The onClick lambda captures this item's attraction, so each card
                            // reports its own name, id and dbId.
                            AttractionCard(
                                model,
                                nearestBusStop,
                                false,
                                {
                                    clickAction(
                                        attraction.item.attraction.name,
                                        attraction.item.attraction.id,
                                        attraction.item.attraction.dbId,
                                        AttractionType.TOP_ATTRACTIONS
                                    )
                                })
                        }

                        is AttractionListItem.BusToursCard -> {}
                        is AttractionListItem.PinnedAttraction -> {
                            // Pinned entries get their own card type but send the same click
                            // payload as plain ones; BusToursCard entries draw nothing yet still
                            // take their index in the grid.
                            val model = attraction.item.attraction
                            val nearestBusStop = attraction.item.nearestBusStop
                            PinnedAttractionCard(
                                model,
                                nearestBusStop,
                                false,
                                {
                                    // Also reports TOP_ATTRACTIONS, so the receiver cannot tell a
                                    // pinned card's click from a plain card's by type.
                                    clickAction(
                                        attraction.item.attraction.name,
                                        attraction.item.attraction.id,
                                        attraction.item.attraction.dbId,
                                        AttractionType.TOP_ATTRACTIONS
                                    )
                                })
                        }
                    }
                }
            }
        }
    }
}
