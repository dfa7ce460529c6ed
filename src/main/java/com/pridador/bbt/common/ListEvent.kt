/*
 * Describes one list change as a kind, a position and a list of items.
 */
package com.pridador.bbt.common

class ListEvent<T>(val type: ListEvent.Type, val pos: Int, val items: List<T>) {

    enum class Type {
        CLEAR,
        INIT,
        INSERT,
        UPDATE,
        REMOVE,
        END
    }

}
