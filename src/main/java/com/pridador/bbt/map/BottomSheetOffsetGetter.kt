/*
 * Reads the possibly null offset out of a bottom sheet change.
 */
package com.pridador.bbt.map

internal object BottomSheetOffsetGetter : (BottomSheetChange) -> Int? {
    override fun invoke(it: BottomSheetChange) = it.offset
}
