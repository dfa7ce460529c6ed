/*
 * Pairs a booking reference with its verification value for check-in.
 */
package com.pridador.bbt.repository.api

data class CheckinRequest (val reference: String, val verification: String)
