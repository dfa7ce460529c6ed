/*
 * Holds the bus a marker shows and its running move animation.
 */
package com.pridador.bbt.map

import android.animation.Animator
import com.pridador.bbt.map.dto.Bus

class BusMarkerTag(val bus: Bus, val animator: Animator? = null)
