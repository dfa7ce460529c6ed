/*
 * Names the three bottom sheet states: Idle, Moving and Hidden.
 */
package com.pridador.bbt.map

enum class BottomSheetState {
  Idle,
  Moving,
  Hidden
}
