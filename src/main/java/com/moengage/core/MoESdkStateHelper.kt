/*
 * Exposes static entry points, callable from Java through @JvmStatic, that switch the SDK, data
 * tracking and identifier tracking on or off per SDK instance, and that report enabled and
 * initialised state. Each per-instance method first resolves an instance, either the default one
 * or the one registered for an app id, and returns quietly (or returns false) when none exists.
 * State changes go through a new ComplianceHelper built around that instance or through
 * CoreInternalHelper. The log, JavaScript and integration-validator switches instead write
 * process-wide values in GlobalState and GlobalCache.
 */
package com.moengage.core

import android.content.Context

import com.moengage.core.config.JavaScriptConfig
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger

object MoESdkStateHelper {
    private const val TAG = "Core_MoESdkStateHelper"

    @JvmStatic
    @JvmOverloads
    fun isSdkEnabled(
        context: Context,
        appId: String? = null
    ): Boolean {
        // A non-null appId selects that app's instance and ignores the default one; with
        // @JvmOverloads, Java callers also get a one-argument form that passes null here.
        val instance = if (appId != null) SdkInstanceManager.getInstanceForAppId(appId)
        else SdkInstanceManager.getDefaultInstance()
        if (instance == null) {
            return false
        }
        // Status is read through CoreInternalHelper with the given context on each call; this
        // object keeps no copy of it.
        return CoreInternalHelper.getSdkStatus(context, instance).isEnabled
    }

    /**
     * Enables the SDK for the default instance.
     *
     * @param context
     */
    @JvmStatic
    fun enableSdk(context: Context) {
        // Any exception from resolving the instance or from ComplianceHelper is caught and only
        // logged through Logger, so the caller never sees a failure; a missing default instance
        // makes this a silent no-op.
        try {
            val instance = SdkInstanceManager.getDefaultInstance() ?: return
            ComplianceHelper(instance)
                .enableSdk(context)
        } catch (e: Exception) {
            Logger.print(1, e) { "$TAG enableSdk() : " }
        }
    }

    /**
     * Enables the SDK for the instance with the given app id.
     *
     * @param context
     * @param appId
     */
    @JvmStatic
    fun enableSdk(context: Context, appId: String) {
        try {
            // Same flow as the default-instance overload, but an app id with no registered
            // instance returns before any ComplianceHelper is built.
            val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
            ComplianceHelper(instance)
                .enableSdk(context)
        } catch (e: Exception) {
            Logger.print(1, e) { "$TAG enableSdk() : " }
        }
    }

    /**
     * Disables the SDK for the default instance.
     *
     * @param context
     */
    @JvmStatic
    fun disableSdk(context: Context) {
        try {
            val instance = SdkInstanceManager.getDefaultInstance() ?: return
            ComplianceHelper(instance)
                .disableSdk(context)
        } catch (e: Exception) {
            Logger.print(1, e) { "$TAG disableSdk() : " }
        }
    }

    /**
     * Disables the SDK for the instance with the given app id.
     *
     * @param context
     * @param appId
     */
    @JvmStatic
    fun disableSdk(context: Context, appId: String) {
        try {
            val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
            ComplianceHelper(instance)
                .disableSdk(context)
        } catch (e: Exception) {
            Logger.print(1, e) { "$TAG disableSdk() : " }
        }
    }

    /**
     * Enables data tracking for the default instance.
     *
     * @param context
     */
    @JvmStatic
    fun enableDataTracking(context: Context) {
        // Unlike the SDK enable and disable calls, this path has no try/catch, so an exception
        // thrown by ComplianceHelper reaches the caller.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .enableDataTracking(context)
    }

    /**
     * Enables data tracking for the instance with the given app id.
     *
     * @param context
     * @param appId
     */
    @JvmStatic
    fun enableDataTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .enableDataTracking(context)
    }

    /**
     * Disables data tracking for the default instance.
     *
     * @param context
     */
    @JvmStatic
    fun disableDataTracking(context: Context) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .disableDataTracking(context)
    }

    /**
     * Disables data tracking for the instance with the given app id.
     *
     * @param context
     * @param appId
     */
    @JvmStatic
    fun disableDataTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .disableDataTracking(context)
    }

    /**
     * Enables instance-agnostic logs.
     */
    @JvmStatic
    fun enableAllLogs() {
        // Sets the process-wide flag for logs not tied to an instance; it is a different
        // GlobalState flag from the one disableAllLogs clears.
        GlobalState.setInstanceAgnosticLogsEnabled(true)
    }

    /**
     * Disable all logs.
     */
    @JvmStatic
    fun disableAllLogs() {
        // Clears the global logging flag in GlobalState, which is separate from the
        // instance-agnostic flag set by enableAllLogs.
        GlobalState.setLoggingEnabled(false)
    }

    /**
     * Configures JavaScript usage.
     */
    @JvmStatic
    fun configureJavascriptUsage(config: JavaScriptConfig) {
        // The config is kept in GlobalCache and is not tied to any SDK instance or app id.
        GlobalCache.setJsConfig(config)
    }

    /**
     * Disable integration validator.
     */
    @JvmStatic
    fun disableIntegrationValidator() {
        GlobalState.setIntegrationValidatorEnabled(false)
    }

    @JvmStatic
    fun isSdkInitialised(): Boolean {
        // Initialisation is read from the instance's cached state in CoreInstanceProvider; a
        // missing default instance counts as not initialised.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return false
        return CoreInstanceProvider.getCacheForInstance(instance)
            .instanceState.isInitialized
    }

    @JvmStatic
    fun isSdkInitialised(appId: String): Boolean {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return false
        return CoreInstanceProvider.getCacheForInstance(instance)
            .instanceState.isInitialized
    }

    @JvmStatic
    @JvmOverloads
    fun enableDeviceIdTracking(
        context: Context,
        appId: String? = null
    ) {
        // Lookup here is a single call that takes the nullable appId, rather than the explicit
        // default-or-app-id branching used elsewhere; a null result means no preference is stored.
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            return
        }
        // Persists true through CoreInternalHelper for this instance; disableDeviceIdTracking
        // stores false through the same call.
        CoreInternalHelper.storeDeviceIdPreference(context, sdkInstance, true)
    }

    @JvmStatic
    @JvmOverloads
    fun disableDeviceIdTracking(
        context: Context,
        appId: String? = null
    ) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            return
        }
        CoreInternalHelper.storeDeviceIdPreference(context, sdkInstance, false)
    }

    @JvmStatic
    fun enableAndroidIdTracking(context: Context) {
        // Android id and advertising id tracking follow the data-tracking pattern: resolve the
        // instance, return if it is absent, then delegate to a new ComplianceHelper without
        // catching exceptions.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .enableAndroidIdTracking(context)
    }

    @JvmStatic
    fun enableAndroidIdTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .enableAndroidIdTracking(context)
    }

    @JvmStatic
    fun disableAndroidIdTracking(context: Context) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .disableAndroidIdTracking(context)
    }

    @JvmStatic
    fun disableAndroidIdTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .disableAndroidIdTracking(context)
    }

    @JvmStatic
    fun enableAdIdTracking(context: Context) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .enableAdIdTracking(context)
    }

    @JvmStatic
    fun enableAdIdTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .enableAdIdTracking(context)
    }

    @JvmStatic
    fun disableAdIdTracking(context: Context) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(instance)
            .disableAdIdTracking(context)
    }

    @JvmStatic
    fun disableAdIdTracking(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(instance)
            .disableAdIdTracking(context)
    }
}
