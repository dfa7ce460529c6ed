/*
 * Wraps an EncodeInput, serialized under the encodeInput key by default.
 */
package com.pridador.bbt.repository.api

data class EncodeRequest(val encodeInput: EncodeInput)
