/*
 * Two categories for tagging attraction clicks; the nearby carousel sends only CLOSEST_TO_YOU.
 */
package com.pridador.bbt.home

enum class AttractionType {
    CLOSEST_TO_YOU,
    TOP_ATTRACTIONS
}
