package com.pridador.bbt.common.di

/**
 * Implemented by a host (usually the activity) that hands its view model to the fragments it
 * holds.
 */
interface ViewModelProvider<T> {
    fun getViewModel(): T
}
