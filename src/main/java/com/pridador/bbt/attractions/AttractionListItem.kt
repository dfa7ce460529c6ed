/*
 * Row types for the attractions list: a promotion card, plain attraction rows and pinned
 * attraction rows, each wrapping its source item.
 */
package com.pridador.bbt.attractions

import com.pridador.bbt.home.AttractionItem
import com.pridador.bbt.model.db.Promotion

sealed class AttractionListItem {
    class BusToursCard(val item: Promotion) : AttractionListItem()
    data class Attraction(val item: AttractionItem) : AttractionListItem()
    data class PinnedAttraction(val item: AttractionItem) : AttractionListItem()
}
