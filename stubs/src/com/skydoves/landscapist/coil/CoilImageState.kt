/*
 * Stand-in for Landscapist's Coil image states (com.skydoves.landscapist.coil); see CoilImage.kt.
 */
package com.skydoves.landscapist.coil

sealed class CoilImageState {
    /** The image is being loaded. */
    object Loading : CoilImageState()

    /** The image could not be loaded; reason is Coil's error, when it gave one. */
    data class Failure(val reason: Throwable?) : CoilImageState()
}
