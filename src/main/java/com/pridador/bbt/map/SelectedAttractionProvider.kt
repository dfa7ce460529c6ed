/*
 * Exposes the selected attraction as an Observable of Optional, empty when none is selected, plus
 * details and directions actions.
 */
package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Attraction
import io.reactivex.Observable
import java.util.Optional

/**
 * Access to whether an attraction is selected
 */
interface SelectedAttractionProvider {
    val selectedAttraction: Observable<Optional<Attraction>>
    fun showAttractionDetails(attraction: Attraction)
    fun showDirections(attraction: Attraction)
}
