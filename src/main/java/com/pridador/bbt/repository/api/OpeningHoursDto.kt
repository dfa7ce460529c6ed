/*
 * Holds an opening-hours start value as an unparsed string.
 */
package com.pridador.bbt.repository.api

data class OpeningHoursDto(val from: String)
