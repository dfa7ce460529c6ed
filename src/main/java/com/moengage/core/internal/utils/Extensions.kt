package com.moengage.core.internal.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.IntegrationPartner
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns true if the receiver is `null` or its [JSONObject.length] is zero.
 *
 * @return `true` when the `JSONObject` is `null` or contains no key/value pairs.
 */
internal fun JSONObject?.isNullOrBlank() = this == null || length() == 0

/**
 * Compatibility extension for [PackageManager.getPackageInfo] across API levels.
 *
 * On Android 13 (API 33) and newer the `PackageManager.getPackageInfo(String, PackageInfoFlags)`
 * overload is used, otherwise the `getPackageInfo(String, Int)` variant is used.
 *
 * @param packageName The full package name of the app you want information for.
 * For example, "com.example.myapp".
 * @param flags Additional option flags that modify the data returned. For example
 * PackageManager.GET_ACTIVITIES or PackageManager.GET_PERMISSIONS.
 * These can be combined using bitwise OR,
 * for example:
 * `getPackageInfoCompat(
 *  packageName,
 *  PackageManager.GET_ACTIVITIES or PackageManager.GET_PERMISSIONS
 * )`.
 *
 * @return The [PackageInfo] object for the given [packageName]. The level of
 * detail is controlled by the [flags] parameter.
 * @throws PackageManager.NameNotFoundException If no package with the given
 * [packageName] is installed on the device.
 *
 * @see PackageManager.getPackageInfo
 * @see PackageManager.PackageInfoFlags
 */
@Suppress("DEPRECATION")
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // PackageInfoFlags.of takes a Long, so the Int flags are widened; the Int overload is
    // deprecated from API 33, which is why deprecation warnings are suppressed here.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

internal fun JSONObject.formattedString(): String {
    // Pretty-prints with four-space indentation, so the output is meant for logs rather than for
    // compact payloads.
    return toString(4)
}

/**
 * Returns a copy of this [JSONArray] where all `JSONObject.NULL` entries have been removed.
 *
 * Nested [JSONArray] and [JSONObject] instances are also processed recursively; empty children
 * produced after processing are excluded from the returned array.
 *
 * @return A new [JSONArray] containing only non-null entries (and non-empty nested containers).
 */
internal fun JSONArray.filterNonNull(): JSONArray {
    val result = JSONArray()

    for (index in 0 until length()) {
        // isNull is true for JSONObject.NULL and for a missing value, and skipped entries are not
        // replaced, so indices in the result shift; [null, "a"] becomes ["a"].
        if (isNull(index)) {
            continue // Skip JSONObject.NULL
        }

        val item = get(index)

        when (item) {
            is JSONArray -> {
                val filteredNested = item.filterNonNull()
                // Any empty nested array is dropped, even one that was already empty in the
                // source, so [null, [], 1] becomes [1].
                if (filteredNested.length() > 0) {
                    result.put(filteredNested)
                }
            }

            is JSONObject -> {
                val filteredObj = item.filterNonNull()
                if (filteredObj.length() > 0) {
                    result.put(filteredObj)
                }
            }

            else -> {
                result.put(get(index))
            }
        }
    }

    return result
}

/**
 * Returns a copy of this [JSONObject] with all [JSONObject.NULL] values removed,
 * including those nested inside nested [JSONObject] and [JSONArray].
 *
 * Empty nested objects and arrays produced by filtering are excluded from the returned object.
 */
internal fun JSONObject.filterNonNull(): JSONObject {
    val result = JSONObject()

    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // opt returns null instead of throwing, and JSONObject.NULL is checked separately because
        // it is a non-null sentinel.
        val value = opt(key) // Use opt() to avoid exceptions

        when {
            value == null || value == JSONObject.NULL -> continue

            value is JSONObject -> {
                val filteredObj = value.filterNonNull()
                // As with arrays, an empty nested object is dropped even if it was empty before
                // filtering, so the key disappears.
                if (filteredObj.length() != 0) {
                    result.put(key, filteredObj)
                }
            }

            value is JSONArray -> {
                val filteredArr = value.filterNonNull()
                if (filteredArr.length() > 0) {
                    result.put(key, filteredArr)
                }
            }

            else -> result.put(key, value)
        }
    }
    return result
}

// Extension function to convert module info to the desired format
internal fun ModuleInfo.mapModuleInfoWithName(customIntegratedModuleMapper: Map<String, String>): ModuleInfo {
    // An exact-name entry in the mapper always wins over the derived camel-case name.
    val phrase = customIntegratedModuleMapper[name]
    return if (phrase == null) {
        // Turns a hyphenated name into camel case: "moe-push-kit" becomes "moePushKit"; the first
        // segment keeps its case, and empty segments from "--" add nothing.
        val worlds = name.split("-")

        val phrase = worlds.mapIndexed { index, word ->
            if (index == 0) {
                return@mapIndexed word
            }

            if (word.isEmpty()) {
                return@mapIndexed word
            }

            val firstChar = word[0]

            val capitalizedFirstChar = if (firstChar.isLowerCase()) {
                // Title-casing uses the device locale, so the derived name can differ between
                // locales.
                firstChar.titlecase(Locale.getDefault())
            } else {
                firstChar.toString()
            }

            val rest = word.substring(1)

            return@mapIndexed capitalizedFirstChar + rest
        }.joinToString(separator = "")
        ModuleInfo(
            name = phrase,
            version = version,
            isNestedModule = isNestedModule
        )
    } else {
        ModuleInfo(
            name = phrase,
            version = version,
            isNestedModule = isNestedModule
        )
    }
}

/**
 * Only SEGMENT and M_PARTICLE count as partner integrations; null or any other partner returns
 * false.
 */
internal fun SdkInstance.hasPartnerIntegration(): Boolean {
    return initConfig.integrationPartner != null &&
            (initConfig.integrationPartner == IntegrationPartner.SEGMENT || initConfig.integrationPartner == IntegrationPartner.M_PARTICLE)
}
