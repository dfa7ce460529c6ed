package com.pridador.bbt.map

/**
 * Lets a marker tag expose the item it was drawn for.
 */
interface MarkerItemHolder<T> {
    val item: T
}
