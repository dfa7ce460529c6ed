/*
 * Pairs a behaviour with a possibly null bottom sheet height, the input shape PaddingApplier
 * takes.
 */
package com.pridador.bbt.map

internal object BehaviourOffsetPairer : (CameraPaddingBehaviour, Int?) -> Pair<CameraPaddingBehaviour, Int?> {
    override fun invoke(behaviour: CameraPaddingBehaviour, bottomSheetHeight: Int?) = Pair(behaviour, bottomSheetHeight)
}
