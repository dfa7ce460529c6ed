/*
 * Names the two control sources of a bottom sheet change, Api and User.
 */
package com.pridador.bbt.map

enum class BottomSheetControl {
  Api,
  User,
}
