/*
 * Stand-in for Expo's ApplicationLifecycleDispatcher (npm expo, Kotlin source only, on
 * expo-modules-core's native runtime): hands the application's start and configuration changes to
 * the Expo modules' listeners. No Expo module is linked here, so there is none to call.
 */
package expo.modules

import android.app.Application
import android.content.res.Configuration

object ApplicationLifecycleDispatcher {
    interface Listener {
        fun onCreate(application: Application) {}
        fun onConfigurationChanged(newConfig: Configuration) {}
    }

    private val listeners = mutableListOf<Listener>()

    @JvmStatic
    fun onApplicationCreate(application: Application) = listeners.forEach { it.onCreate(application) }

    @JvmStatic
    fun onConfigurationChanged(application: Application, newConfig: Configuration) =
        listeners.forEach { it.onConfigurationChanged(newConfig) }
}
