/*
 * Stand-in for react-native-moengage's MoEInitializer (npm react-native-moengage, Kotlin source
 * only, on the unserved MoEngage SDK): starts the SDK's default instance, with or without a state.
 */
package com.moengage.react

import android.content.Context
import com.moengage.core.MoEngage
import com.moengage.core.model.SdkState

object MoEInitializer {

    @JvmStatic
    @JvmOverloads
    fun initializeDefaultInstance(context: Context, builder: MoEngage.Builder, lifecycleAwareCallbackEnabled: Boolean = false) {
        MoEngage.initialiseDefaultInstance(builder.build())
    }

    @JvmStatic
    @JvmOverloads
    fun initializeDefaultInstance(
        context: Context,
        builder: MoEngage.Builder,
        sdkState: SdkState,
        lifecycleAwareCallbackEnabled: Boolean = false,
    ) {
        MoEngage.initialiseDefaultInstance(builder.build(), sdkState)
    }
}
