/*
 * Holds one stop's schedule text, upcoming bus times and display color.
 */
package com.pridador.bbt.map.dto

data class Stop(
    val id: Long,
    val number: Int,
    val title: String,
    val frequency: String,
    val firstBus: String,
    val lastBus: String,
    val nextBuses: List<String>,
    val color: String
)
