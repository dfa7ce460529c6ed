package com.pridador.bbt.model.db

import com.pridador.bbt.map.dto.Location

interface IRoute {
    val dbId: Long
    val id: Int
    val identifier: String
    val order: Int
    val colourHex: String
    // Space separated list of comma separated value triples.
    val offsetCoordinates: String
    // Space separated list of comma separated value triples.
    val offsetDirections: String

    /**
     * Parses [offsetDirections] into a list of locations, each paired with the third value of its triple.
     *  The second value is passed to [Location] first, then the first value.
     *  Entries without exactly three parts or with unparsable numbers are skipped.
     */
    val routeDirections: List<Pair<Location, Float>>
        get() {
            // Example: "1.5,2.5,90 3,4" keeps only the first entry, giving Location(2.5, 1.5) with
            // 90f. An empty string or doubled spaces yield entries that fail the count check.
            val directions = offsetDirections.split(" ").map { it.split(",") }.filter { it.count() == 3 }
            return directions.mapNotNull { direction ->
                try {
                    Pair(
                        Location(direction[1].toDouble(), direction[0].toDouble()),
                        direction[2].toFloat()
                    )
                } catch (e: NumberFormatException) {
                    // A bad number drops only this entry, not the whole list.
                    null
                }
            }
        }

    /**
     * Parses [offsetCoordinates] into a list of locations forming a polyline for a route.
     *  The second value is passed to [Location] first, then the first value; the third value is unused.
     *  Entries without exactly three parts or with unparsable numbers are skipped.
     */
    val routePolyLine: List<Location>
        get() {
            // Same parsing as routeDirections, so both strings must keep the same value order.
            val waypoints = offsetCoordinates.split(" ").map { it.split(",") }.filter { it.count() == 3 }
            return waypoints.mapNotNull { waypoint ->
                try {
                    // The third value is read only for the count check.
                    Location(waypoint[1].toDouble(), waypoint[0].toDouble())
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
}
