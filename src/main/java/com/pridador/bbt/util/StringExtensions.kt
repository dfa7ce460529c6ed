package com.pridador.bbt.util

import java.util.Locale

/**
 * Uppercases only a lowercase first character, using the default locale. Empty strings are
 * returned unchanged.
 */
fun String.capitalize(): String {
    return if (length > 0 && get(0).isLowerCase()) substring(0, 1).uppercase(Locale.getDefault()) + substring(1) else this
}

/**
 * Case-insensitive contains that treats the right single quotation mark
 * "’" in either string as a plain apostrophe.
 */
fun String.containsNormalized(searchString: String): Boolean {
    return this.replace("’", "'")
        .contains(searchString.replace("’", "'"), ignoreCase = true)
}
