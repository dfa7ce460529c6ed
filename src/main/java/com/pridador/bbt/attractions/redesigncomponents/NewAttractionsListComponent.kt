/*
 * Hosts the attractions list screen inside a classic View hierarchy and draws it with Compose. The
 * NewAttractionsListComponent view keeps the list state and three callbacks in Compose state
 * holders, so assigning its properties makes Content recompose with the new values. Content hands
 * them to the composable of the same name. That composable lays out a LazyColumn with an optional
 * search bar, an optional results header, and then either a no-results message or one card per
 * list item, chosen by its type. Taps and search edits are only reported upward through the
 * callbacks, and the shown query and list change only when the caller assigns a new state.
 */
package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.TextFieldValue
import com.pridador.bbt.attractions.AttractionsListState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.attractions.AttractionListItem
import com.pridador.bbt.common.uicomponents.AttractionCard
import com.pridador.bbt.common.uicomponents.PridaDorCard
import com.pridador.bbt.common.uicomponents.attractioncard.PinnedAttractionCard

class NewAttractionsListComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts from a default AttractionsListState, so Content can render before any caller assigns
     * one.
     */
    private val stateHolder = mutableStateOf(AttractionsListState())
    /**
     * Each callback holder starts as a no-op, so a tap or edit made before the caller assigns a
     * listener does nothing.
     */
    private val clickActionHolder = mutableStateOf<(String, Long, Long) -> Unit>({ _, _, _ -> })
    private val  busToursCardHolder = mutableStateOf< () -> Unit>({})
    private val searchInputHolder = mutableStateOf<(TextFieldValue) -> Unit>({ })

    /**
     * Reads and writes go through the state holder, so an assignment from View code is seen by
     * Compose and the list is redrawn with the new state.
     */
    var state: AttractionsListState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    /**
     * Keeping the lambda in state means that swapping the listener recomposes Content, and cards
     * built afterwards call the new one.
     */
    var clickAction: (String, Long, Long) -> Unit
        get() = clickActionHolder.value
        set(value) {
            clickActionHolder.value = value
        }

    var busToursCardClicked: () -> Unit
        get() = busToursCardHolder.value
        set(value) {
            busToursCardHolder.value = value
        }

    /**
     * Receives every edit of the search field, including the empty value sent by its clear icon.
     */
    var searchInput: (TextFieldValue) -> Unit
        get() = searchInputHolder.value
        set(value) {
            searchInputHolder.value = value
        }

    @Composable
    override fun Content() {
        NewAttractionsListComponent(
            state,
            clickAction,
            busToursCardClicked,
            searchInput
        )
    }
}

/**
 * Holds no state of its own: everything shown comes from state, and each interaction goes straight
 * to the matching callback.
 */
@Composable
fun NewAttractionsListComponent(
    state: AttractionsListState,
    attractionClicked: (name: String, id: Long, dbId: Long) -> Unit,
    busToursCardClicked: () -> Unit,
    onSearchInputChange: (TextFieldValue) -> Unit
) {
    val searchQuery: TextFieldValue? = state.searchQuery ?: null
    val attractions: List<AttractionListItem> = state.attractions
    // The padding and the 17dp spacing apply to every row, including the search bar and headers,
    // because they are items of the same column.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 25.dp),
        verticalArrangement = Arrangement.spacedBy(17.dp)
    ) {
        // The search bar is an item of the list, so it scrolls away with the cards instead of
        // staying above them.
        if (state.isSearchEnabled == true) {
            item {
                // A null query shows as an empty field. Clearing sends an empty TextFieldValue
                // through the same callback as typing, so the caller sees a clear as an ordinary
                // edit.
                SearchBar(
                    value = searchQuery ?: TextFieldValue(""),
                    onValueChange = onSearchInputChange,
                    onClearClick = {
                        onSearchInputChange(TextFieldValue(""))
                    }
                )
            }
        }

        if (state.isSearching == true) {
            item {
                // The header shows the trimmed text, so a query of "  cafe " reads as results for
                // "cafe". A null query gives an empty string.
                val searchableQuery = searchQuery?.text?.trim() ?: ""

                Text(
                    text = stringResource(R.string.search_results_for, searchableQuery),
                    color = colorResource(R.color.regularText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                    ),
                )
            }
        }

        // When this flag is true, the message replaces the whole list and no attractions are
        // drawn, even if the list is non-empty. The results header above can still show with it.
        if (state.noSearchResults == true) {
            item {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Unlike the header, this uses the raw query, including any surrounding
                    // spaces.
                    val query = searchQuery?.text ?: ""

                    // The fixed 200dp width keeps a long query wrapped and centred. After the
                    // second line the text is cut off with an ellipsis.
                    Text(
                        modifier = Modifier
                            .width(200.dp),
                        text = stringResource(R.string.no_results_found_for, query),
                        color = colorResource(R.color.greyText),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                        ),
                    )
                }
            }
        } else {
            // Creates one lazy item per list entry, addressed by index, so cards are composed only
            // as they scroll into view. They appear in exactly the order the list already has, and
            // nothing is sorted here.
            items(
                attractions.size
            ) { idx ->
                val attr = attractions[idx]
                when (attr) {
                    is AttractionListItem.PinnedAttraction -> {
                        // Pinned and regular attractions pass the same name, id and dbId triple to
                        // attractionClicked; only the card style differs.
                        PinnedAttractionCard(
                            attraction = attr.item.attraction,
                            stop = attr.item.nearestBusStop,
                            cardClicked = {
                                attractionClicked(
                                    attr.item.attraction.name,
                                    attr.item.attraction.id,
                                    attr.item.attraction.dbId
                                )
                            }
                        )
                    }

                    is AttractionListItem.Attraction -> {
                        AttractionCard(
                            attraction = attr.item.attraction,
                            nearestStop = attr.item.nearestBusStop,
                            showSubTitle = true,
                            cardClicked = {
                                attractionClicked(
                                    attr.item.attraction.name,
                                    attr.item.attraction.id,
                                    attr.item.attraction.dbId
                                )
                            }
                        )
                    }

                    is AttractionListItem.BusToursCard -> {
                        // The promotion card does not use the attraction callback and calls
                        // busToursCardClicked instead.
                        PridaDorCard(
                            attr.item,
                            onClick = { busToursCardClicked() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders an empty attraction list with search turned on, so only the search bar layout is shown
 * in the preview.
 */
@Preview
@Composable
fun NewAttractionsListComponentPreview() {
    NewAttractionsListComponent(
        state = AttractionsListState(
            attractions = emptyList(),
            isSearchEnabled = true
        ),
        attractionClicked = { _, _, _ -> },
        busToursCardClicked = {},
        onSearchInputChange = {}
    )
}



/**
 * A controlled text field: it shows only the value passed in, so typed characters appear only once
 * the caller feeds them back through state. onValueChange just forwards each edit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBar(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    onClearClick: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // Captured during composition so that the click and keyboard handlers, which run outside
    // composition, can clear focus.
    val focusManager = LocalFocusManager.current

    // Clipping the box to 8dp corners rounds the filled container of the field, whose indicator
    // lines are set to transparent below.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .focusRequester(focusRequester)
    ) {
        // With ImeAction.Done and an onAny handler, any keyboard action key only clears focus.
        // There is no separate submit callback.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            ),
            placeholder = {
                Text(text = stringResource(android.R.string.search_go))
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (value.text.isNotEmpty()) {
                    // The clear icon exists only while there is text, so an empty field shows just
                    // the search icon.
                    Icon(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                // Sends the empty value first and then drops focus, so the cleared
                                // field is not left focused.
                                onClearClick()
                                focusManager.clearFocus()
                            },
                        painter = painterResource(R.drawable.cancel_black_24dp),
                        contentDescription = stringResource(R.string.clear),
                        tint = colorResource(R.color.greyText)
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onAny = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                containerColor = Color(0xFFF4F4F4),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
