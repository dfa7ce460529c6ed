/*
 * Camera states: idle, moving, or a move cancelled before it finished.
 */
package com.pridador.bbt.map

enum class CameraState {
    Idle,
    Moving,
    Cancelled
}
