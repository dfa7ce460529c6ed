/*
 * Screen state for the attractions list. Every field has a default, so a new state shows no items,
 * a null query and all flags false.
 */
package com.pridador.bbt.attractions

import androidx.compose.ui.text.input.TextFieldValue

data class AttractionsListState(
    val attractions: List<AttractionListItem> = emptyList(),
    val searchQuery: TextFieldValue?= null,
    val isLocationEnabled: Boolean?=false,
    val isSearchEnabled: Boolean?= false,
    val isSearching:Boolean?=false,
    val noSearchResults: Boolean?=false
)
