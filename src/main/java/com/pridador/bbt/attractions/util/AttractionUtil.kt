/*
 * Turns attraction items into the list entries the attractions screen draws, optionally adding a
 * promotion card and sorting with one of three comparators. getAttractionListItems builds the
 * entries. The public factory functions wrap private compare functions that position pinned
 * entries, the promotion card and buy-now attractions.
 */
package com.pridador.bbt.attractions.util

import com.pridador.bbt.attractions.AttractionListItem
import com.pridador.bbt.home.AttractionItem
import com.pridador.bbt.model.db.Promotion

/**
 * Puts pinned entries first, sorted by name, then the bus tours card, then attractions with
 * isBuyNow ahead of the rest, each group sorted by name. For example: pinned "Zoo", then the card,
 * then buy-now "Park", then "Aquarium".
 */
private fun compareDefault(
    a: AttractionListItem, b: AttractionListItem
): Int {
    if (a is AttractionListItem.PinnedAttraction && b is AttractionListItem.PinnedAttraction) {
        return a.item.attraction.name.compareTo(b.item.attraction.name)
    }
    if (a is AttractionListItem.PinnedAttraction) return -1
    if (b is AttractionListItem.PinnedAttraction) return 1
    if (a is AttractionListItem.BusToursCard) return -1
    if (b is AttractionListItem.BusToursCard) return 1

    if (a is AttractionListItem.Attraction && b is AttractionListItem.Attraction) {
        val first = a.item.attraction
        val second = b.item.attraction
        return if (first.isBuyNow && !second.isBuyNow) -1 else if (!first.isBuyNow && second.isBuyNow) 1 else first.name.compareTo(
            second.name
        )
    }
    return 0
}

/**
 * Moves only pinned entries to the front and buy-now attractions ahead of other attractions. Every
 * other pair compares equal, and because sortWith is stable, those entries keep their incoming
 * order.
 */
private fun compareHomeDistance(
    a: AttractionListItem, b: AttractionListItem
): Int {
    if (a is AttractionListItem.PinnedAttraction && b is AttractionListItem.PinnedAttraction) return 0
    if (a is AttractionListItem.PinnedAttraction) return -1
    if (b is AttractionListItem.PinnedAttraction) return 1
    if (a is AttractionListItem.Attraction && b is AttractionListItem.Attraction) {
        val first = a.item.attraction
        val second = b.item.attraction
        return if (first.isBuyNow && !second.isBuyNow) -1 else if (!first.isBuyNow && second.isBuyNow) 1 else 0
    }
    return 0
}


/**
 * Moves only the promotion card to the front. All other pairs compare equal and keep their
 * incoming order.
 */
private fun compareListDistance(
    a: AttractionListItem, b: AttractionListItem
): Int {
    if (a is AttractionListItem.BusToursCard) return -1
    if (b is AttractionListItem.BusToursCard) return 1
    return 0
}


fun getAttractionListItems(
    attractions: List<AttractionItem>, promotionCard: Promotion? = null
    , comparator: Comparator<AttractionListItem>? =null
): List<AttractionListItem>{

    // The card is added before any attraction, so with no comparator it stays first. For example,
    // a promotion plus attractions [A, pinned B] gives [card, A, pinned B].
    val list: MutableList<AttractionListItem> = mutableListOf()
    if (promotionCard != null) {
        list.add(AttractionListItem.BusToursCard(promotionCard))
    }
    attractions.forEach {
        if(it.attraction.isPinned)
        list.add(AttractionListItem.PinnedAttraction(item = it))
        else list.add(AttractionListItem.Attraction(item = it))
    }
    if(comparator!=null) {
        list.sortWith(comparator)
    }
    return list
}

/**
 * The named arguments pass each value to its own parameter, so sorting follows the ascending order
 * that compareDefault defines.
 */
fun attractionDefaultComparator(): Comparator<AttractionListItem> {
    return Comparator { a, b -> compareDefault(b = b, a = a) }
}
fun attractionHomeDistanceComparator(): Comparator<AttractionListItem> {
    return Comparator { a, b -> compareHomeDistance(b = b, a = a) }
}
 fun attractionListDistanceComparator(): Comparator<AttractionListItem> {
    return Comparator { a, b -> compareListDistance(b = b, a = a) }
}
