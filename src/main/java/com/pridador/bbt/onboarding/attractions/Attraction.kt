/*
 * Holds one selectable attraction: display name, tag and two icons.
 */
package com.pridador.bbt.onboarding.attractions

data class Attraction(val name: String,
                      val tag: String,
                      val iconResSelected: Int,
                      val iconResUnselected: Int)
