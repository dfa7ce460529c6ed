/*
 * Sets the behaviour's padding to the paired height; a null height throws a NullPointerException
 * at the !! assertion.
 */
package com.pridador.bbt.map

internal object PaddingApplier : (Pair<CameraPaddingBehaviour, Int?>) -> Unit {
    override fun invoke(pair: Pair<CameraPaddingBehaviour, Int?>) = with(pair) {
        first.setPadding(second!!)
    }
}
