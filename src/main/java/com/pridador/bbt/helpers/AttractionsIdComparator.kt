/*
 * Orders attraction items by ascending id, comparing the ids as Int values.
 */
package com.pridador.bbt.helpers

import com.pridador.bbt.home.AttractionItem

class AttractionsIdComparator : Comparator<AttractionItem> {
    override fun compare(o1: AttractionItem, o2: AttractionItem): Int {
        return ((o1.attraction.id.toInt()) - (o2.attraction.id.toInt()))
    }
}
