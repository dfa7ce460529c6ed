package com.pridador.bbt.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper and waits, up to timeoutMs, until the app's background work makes
 * condition true; returns its last value.
 */
fun <T> waitFor(timeoutMs: Long = 10_000, condition: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val value = condition()
        if (value != null && value != false) return value
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
