/*
 * Holds, for one hub, lists of min/max estimates keyed by stop id, plus a download-failure flag.
 */
package com.pridador.bbt.map.dto

data class ArrivalTimes(
    val hubId: Long,
    val stops: Map<Long, List<Estimation>>,
    val downloadFailed: Boolean = false,
) {
    data class Estimation(
        val min: Int,
        val max: Int,
    )
}
