/*
 * Stand-in for AdyenCheckout of Adyen's React Native SDK (npm @adyen/react-native, here renamed
 * com.norsator; served as no Maven artifact): its redirect check. The SDK takes a redirect intent
 * only when a payment component of the JS side waits for a redirect result and the intent carries
 * Adyen's return scheme ("adyencheckout://..."); anything else is left to the caller. The JS side's
 * component registers itself with setRedirectComponent.
 */
package com.norsator

import android.content.Intent

object AdyenCheckout {
    private const val REDIRECT_SCHEME = "adyencheckout"

    @Volatile
    private var redirectComponent: ((Intent) -> Unit)? = null

    /** The JS side's payment component that waits for a redirect result, or null for none. */
    @JvmStatic
    fun setRedirectComponent(component: ((Intent) -> Unit)?) {
        redirectComponent = component
    }

    @JvmStatic
    fun handleIntent(intent: Intent): Boolean {
        val component = redirectComponent ?: return false
        if (intent.data?.scheme != REDIRECT_SCHEME) return false
        component(intent)
        return true
    }
}
