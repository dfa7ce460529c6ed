/*
 * Bundles a bottom sheet state, an integer offset and its control source.
 */
package com.pridador.bbt.map

data class BottomSheetChange(
    val source: BottomSheetControl,
    val state: BottomSheetState,
    val offset: Int,
)
