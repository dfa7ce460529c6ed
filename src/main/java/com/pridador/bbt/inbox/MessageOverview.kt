/*
 * Display data for one inbox or service message row, with the date already formatted.
 */
package com.pridador.bbt.inbox

class MessageOverview(
    val id: String,
    val title: String,
    val date: String,
    val image: String,
    val attractionId: Long?,
    val isServiceMessage: Boolean,
    val linkText: String?,
    val opened: Boolean
)
