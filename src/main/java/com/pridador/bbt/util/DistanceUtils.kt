package com.pridador.bbt.util

import kotlin.math.roundToInt

private const val METERS_TO_MILES_CONVERSION_FACTOR = 0.000621

object DistanceUtils {

    /**
     * Converts distance in meters to miles, rounding to two decimal places
     * @param distanceInMeters distance in meters (required)
     * @return distance in miles (will have two decimal places)
     */
    fun convertMetresToMiles(distanceInMeters: Double): Double {
        // Rounding after scaling by 100 keeps two decimals, e.g. 1609 m gives 0.999189, which
        // becomes 1.0.
        return ((distanceInMeters * METERS_TO_MILES_CONVERSION_FACTOR * 100).roundToInt() / 100.0)
    }
}
