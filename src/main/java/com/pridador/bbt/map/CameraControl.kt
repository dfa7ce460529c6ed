/*
 * Names three kinds of camera control: User, Api and Developer.
 */
package com.pridador.bbt.map

enum class CameraControl {
  User,
  Api,
  Developer
}
