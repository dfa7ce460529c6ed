/*
 * Registers three native modules with React Native, each built on the same
 * ReactApplicationContext, and registers no view managers.
 */
package com.pridador.bbt.interop

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Hands React Native the app's native modules. */
class AppPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            BbtBrightnessModule(reactContext),
            BbtNativeConfigModule(reactContext),
            BbtTicketSecurityModule(reactContext),
        )

    /**
     * An empty list means this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
