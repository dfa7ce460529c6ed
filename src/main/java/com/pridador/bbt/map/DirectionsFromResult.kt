/*
 * Extracts directions from a result: a Success gives its own directions, and any other result
 * gives a default-constructed Directions.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.ExploreViewModel.DirectionResult
import com.pridador.bbt.model.directions.Directions

internal object DirectionsFromResult : (DirectionResult) -> Directions? {
    override fun invoke(it: DirectionResult) = if (it is DirectionResult.Success) it.directions else Directions()
}
