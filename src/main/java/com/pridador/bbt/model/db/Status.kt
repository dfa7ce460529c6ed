/*
 * Two service health levels, each paired with its stored string.
 */
package com.pridador.bbt.model.db

enum class Status(val status: String) {
    OK("ok"),
    DEGRADED("degraded")
}
