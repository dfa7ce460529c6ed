package com.pridador.bbt.map

import com.pridador.bbt.map.dto.Bus
import io.reactivex.Observable
import java.util.Optional

/**
 * Access to whether a bus is selected
 */
interface SelectedBusProvider {
    /**
     * Emits an empty Optional when no bus is selected.
     */
    val selectedBus: Observable<Optional<Bus>>
}
