/*
 * Wraps a nullable value in java.util.Optional, which is empty for null.
 */
package com.pridador.bbt.util

import java.util.Optional

fun <T> T?.asOptional() = if (this != null) Optional.of(this) as Optional<T> else Optional.empty<T>() as Optional<T>
