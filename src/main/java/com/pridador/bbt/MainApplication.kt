/*
 * Prepares the Android process before any React Native screen runs. onCreate registers the custom
 * fonts, initialises the MoEngage SDK and sets the new-architecture release level, then loads
 * React Native and notifies Expo modules, in that order. The React host is built lazily from the
 * autolinked package list plus three of the app's own packages. Configuration changes are
 * forwarded to Expo's lifecycle dispatcher.
 */
package com.pridador.bbt

import android.app.Application
import android.content.res.Configuration
import com.pridador.bbt.interop.AppPackage
import com.pridador.bbt.interop.BbtMoEngageHelperPackage
import com.pridador.screenprotect.ReactScreenProtectViewPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.moengage.core.DataCenter
import com.moengage.core.LogLevel
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.MoEngage
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.model.SdkState
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.react.MoEInitializer
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  /**
   * The host is built on first access rather than at construction, so applicationContext is ready
   * by then. The app's own native packages are appended to the autolinked PackageList so
   * JavaScript can reach them alongside the library modules.
   */
  override val reactHost: ReactHost by
      lazy {
        val packages =
            PackageList(this).packages.apply {
              add(BbtMoEngageHelperPackage())
              add(AppPackage())
              add(ReactScreenProtectViewPackage())
            }
        ExpoReactHostFactory.getDefaultReactHost(
            context = applicationContext,
            packageList = packages,
        )
      }

  override fun onCreate() {
    super.onCreate()
    // Fonts are registered by family name before React Native loads, so styles that name
    // "DINRoundPro" or one of its weight variants resolve to the bundled font resources.
    ReactFontManager.getInstance().addCustomFont(
      this, "DINRoundPro", R.font.dinroundpro
    )

    ReactFontManager.getInstance().addCustomFont(
      this, "DINRoundPro-Light", R.font.dinroundpro_light
    )

    ReactFontManager.getInstance().addCustomFont(
      this, "DINRoundPro-Medium", R.font.dinroundpro_medium
    )

    ReactFontManager.getInstance().addCustomFont(
      this, "DINRoundPro-Bold", R.font.dinroundpro_bold
    )
    ReactFontManager.getInstance().addCustomFont(
      this, "DINRoundPro-Black", R.font.dinroundpro_black
    )

    val moEngageEnv = "LIVE".lowercase()
    // Only "test" and "live" are accepted, and any other value throws here and stops application
    // start-up. The string is lowercased first, so "LIVE" matches the "live" branch.
    val environment = when (moEngageEnv) {
        "test" -> MoEngageEnvironment.TEST
        "live" -> MoEngageEnvironment.LIVE
        else -> {
            throw Exception("No valid MoEngage environment specified")
        }
    }

    val builder = MoEngage.Builder(
      this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_2
    )
      .configureLogs(LogConfig(LogLevel.VERBOSE))
      .configureMoEngageEnvironment(MoEngageEnvironmentConfig(environment))
      .configureTrackingOptOut(TrackingOptOutConfig(false, false))
      .configureNotificationMetaData(
        NotificationConfig(
          R.drawable.ic_notification,
          R.drawable.ic_notification,
          R.color.notificationColor,
          true,
          true,
          false,
        )
      )
    // A private preferences flag records whether MoEngage has been initialised before on this
    // install, so the first launch and later launches take different paths.
    val prefs = getSharedPreferences("bbt_native_flags", MODE_PRIVATE)
    val previouslyInitialisedMoEngage = prefs.getBoolean("previouslyInitialisedMoEngage", false)
    if (!previouslyInitialisedMoEngage) {
      // On first launch the SDK starts disabled, and advertising-ID and Android-ID tracking are
      // switched off before the flag is stored. apply() writes the flag in the background.
      MoEInitializer.initializeDefaultInstance(applicationContext, builder, SdkState.DISABLED)
      MoESdkStateHelper.disableAdIdTracking(this)
      MoESdkStateHelper.disableAndroidIdTracking(this)
      prefs.edit().putBoolean("previouslyInitialisedMoEngage", true).apply()
    } else {
      // Later launches initialise without passing an explicit SDK state.
      MoEInitializer.initializeDefaultInstance(applicationContext, builder)
    }

    val releaseLevel = try {
      // valueOf needs the exact enum constant name, so the string is uppercased first. If no
      // constant matches, the IllegalArgumentException is caught and STABLE is used.
      ReleaseLevel.valueOf("stable".uppercase())
    } catch (e: IllegalArgumentException) {
      ReleaseLevel.STABLE
    }
    DefaultNewArchitectureEntryPoint.releaseLevel = releaseLevel
    // This call comes after the release-level assignment so React Native loads with that level
    // set, and Expo modules are told about creation only after React Native has loaded.
    loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Forwards the new configuration to Expo modules after the platform has handled it.
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
