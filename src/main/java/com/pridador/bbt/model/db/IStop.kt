/*
 * Defines a stop's route link, numbering and closed state, with frequency and bus times kept as
 * text.
 */
package com.pridador.bbt.model.db

interface IStop {
    val id: Int
    val routeId: Int
    val number: Int
    val order: Int
    val frequency: String
    val firstBusTime: String
    val lastBusTime: String
    val currentlyClosed: Boolean
}
