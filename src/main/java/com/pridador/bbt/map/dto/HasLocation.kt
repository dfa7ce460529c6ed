/*
 * Lets types such as Attraction expose one shared Location property.
 */
package com.pridador.bbt.map.dto

interface HasLocation {
    val location: Location
}
