/*
 * Pairs each incoming boolean with the single behaviour fixed at construction.
 */
package com.pridador.bbt.map

internal class BehaviourBooleanPairer(private val behaviour: CameraPaddingBehaviour) : (Boolean) -> Pair<CameraPaddingBehaviour, Boolean> {
    override fun invoke(it: Boolean) = Pair(behaviour, it)
}
