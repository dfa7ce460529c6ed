/*
 * Converts "HH:mm" 24-hour text to 12-hour text with an AM/PM suffix, and formats a Date as a
 * medium-length date in the device's default locale.
 */
package com.pridador.bbt.util

import java.text.DateFormat
import java.util.Date
import java.util.Locale

fun format24HourTimeTo12hour(time: String): String? {
    try {
        val timeParts = time.split(":")
        var twelveHourHour = timeParts[0].toInt()
        // Example: "13:05" gives "1:05 PM", "00:30" gives "12:30 AM" and "12:00" gives "12:00 PM";
        // text with no colon or a non-numeric hour returns null through the catch.
        twelveHourHour =
            if (twelveHourHour == 0) {
                12
            } else if (twelveHourHour <= 12) {
                twelveHourHour
            } else {
                twelveHourHour - 12
            }
        val suffix = if (timeParts[0].toInt() < 12) "AM" else "PM"
        return "$twelveHourHour:${timeParts[1]} $suffix"
    } catch (e: Exception) {
        return null
    }
}

fun formatDate(utcDate: Date): String? {
    return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(utcDate)
}
