/*
 * Stand-in for MoEngage's internal instance registry, the internals that MoESdkStateHelper calls
 * (com.moengage:moe-android-sdk, served by no registry): ComplianceHelper, CoreInternalHelper,
 * CoreInstanceProvider and SdkInstanceManager, over the state in model/SdkInstance.
 */
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus

object SdkInstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()
    private var defaultAppId: String? = null

    @Synchronized
    fun addDefaultInstance(instance: SdkInstance) {
        instances[instance.appId] = instance
        defaultAppId = instance.appId
        CoreInstanceProvider.getCacheForInstance(instance).instanceState.isInitialized = true
    }

    @Synchronized
    fun getDefaultInstance(): SdkInstance? = defaultAppId?.let { instances[it] }

    @Synchronized
    fun getInstanceForAppId(appId: String): SdkInstance? = instances[appId]

    fun getSdkInstance(appId: String?): SdkInstance? =
        if (appId == null) getDefaultInstance() else getInstanceForAppId(appId)
}

class ComplianceHelper(private val sdkInstance: SdkInstance) {
    fun enableSdk(context: Context) { sdkInstance.isSdkEnabled = true }
    fun disableSdk(context: Context) { sdkInstance.isSdkEnabled = false }
    fun enableDataTracking(context: Context) { sdkInstance.isDataTrackingEnabled = true }
    fun disableDataTracking(context: Context) { sdkInstance.isDataTrackingEnabled = false }
    fun enableAdIdTracking(context: Context) { sdkInstance.isAdIdTrackingEnabled = true }
    fun disableAdIdTracking(context: Context) { sdkInstance.isAdIdTrackingEnabled = false }
    fun enableAndroidIdTracking(context: Context) { sdkInstance.isAndroidIdTrackingEnabled = true }
    fun disableAndroidIdTracking(context: Context) { sdkInstance.isAndroidIdTrackingEnabled = false }
}

object CoreInternalHelper {
    fun getSdkStatus(context: Context, sdkInstance: SdkInstance) = SdkStatus(sdkInstance.isSdkEnabled)

    fun storeDeviceIdPreference(context: Context, sdkInstance: SdkInstance, isEnabled: Boolean) {
        sdkInstance.isDeviceIdTrackingEnabled = isEnabled
    }
}

object CoreInstanceProvider {
    class InstanceState { var isInitialized = false }
    class CoreCache { val instanceState = InstanceState() }

    private val caches = HashMap<String, CoreCache>()

    @Synchronized
    fun getCacheForInstance(sdkInstance: SdkInstance): CoreCache = caches.getOrPut(sdkInstance.appId) { CoreCache() }
}
