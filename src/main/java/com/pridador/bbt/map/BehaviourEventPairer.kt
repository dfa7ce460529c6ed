/*
 * Combines a camera padding behaviour and a camera event into the pair that CameraUpdater
 * consumes.
 */
package com.pridador.bbt.map

internal object BehaviourEventPairer : (CameraPaddingBehaviour, CameraEvent) -> Pair<CameraPaddingBehaviour, CameraEvent> {
    override fun invoke(behaviour: CameraPaddingBehaviour, cameraEvent: CameraEvent) = Pair(behaviour, cameraEvent)
}
