/*
 * Pairs a direction result with a camera padding behaviour, with the result first, in argument
 * order.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.ExploreViewModel.DirectionResult

internal object DirectionsUpdatePairer : (DirectionResult, CameraPaddingBehaviour) -> Pair<DirectionResult, CameraPaddingBehaviour> {
    override fun invoke(result: DirectionResult, behaviour: CameraPaddingBehaviour) = Pair(result, behaviour)
}
