/*
 * Stand-in for loading React Native's native runtime (SoLoader over libreactnative.so, Hermes and
 * fbjni: Android builds that can't load on a JVM), called by the generated
 * ReactNativeApplicationEntryPoint where it would run SoLoader.init. SoLoader is put in its test
 * mode, in which loadLibrary loads nothing, and the feature flags are kept in Java
 * (ReactNativeFeatureFlagsLocalAccessor) instead of the C++ store, so that
 * DefaultNewArchitectureEntryPoint.load() applies the release level's flags as on a device.
 */
package com.facebook.react

import android.content.Context
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.SoLoader

object NativeRuntimeStandIn {
    @JvmStatic
    fun init(context: Context) {
        SoLoader.setInTestMode()
        ReactNativeFeatureFlagsForTests.setUp()
    }
}
