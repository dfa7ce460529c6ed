/*
 * Pairs a reference with a last name, the fields wrapped by EncodeRequest.
 */
package com.pridador.bbt.repository.api

data class EncodeInput(val reference: String, val lastname: String)
