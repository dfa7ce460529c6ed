/*
 * Holds a fixed set of configuration objects given as constructor arguments and replays them onto
 * a MoEngage.Builder when build is called, yielding a MoEngage instance. The stored values are
 * read only inside build, which chains each config into the builder in a fixed sequence, then
 * optionally enables a partner integration, and finally wraps the builder. Every build call starts
 * a fresh builder, so repeated calls produce separate MoEngage instances from the same stored
 * config objects.
 */
package com.moengage.core.ktx

import android.app.Application
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.internal.initialisation.DEFAULT_DATA_CENTER
import com.moengage.core.model.IntegrationPartner

/**
 * Backward-compatible builder that assembles a [MoEngage] instance from a set of discrete
 * configuration objects.
 *
 * **Deprecated** — use [MoEngage.Builder] directly. This class will be removed in SDK 14.00.00.
 *
 * All configuration parameters are optional with the exception of [application] and [appId].
 * Each optional parameter defaults to its corresponding `defaultConfig()` factory on the
 * relevant config class.
 *
 * [build] returns a [MoEngage] instance configured with these values.
 */
@Deprecated(
    "This builder is deprecated and will be removed in 14.00.00",
    ReplaceWith("Use MoEngage.Builder")
)
class MoEngageBuilderKtx(
    private val application: Application,
    private val appId: String,
    private val notificationConfig: NotificationConfig = NotificationConfig.defaultConfig(),
    private val fcmConfig: FcmConfig = FcmConfig.defaultConfig(),
    private val pushKitConfig: PushKitConfig = PushKitConfig.defaultConfig(),
    private val rttConfig: RttConfig = RttConfig.defaultConfig(),
    private val tokenRetryInterval: Long = 20,
    private val inAppConfig: InAppConfig = InAppConfig.defaultConfig(),
    private val logConfig: LogConfig = LogConfig.defaultConfig(),
    private val cardConfig: CardConfig = CardConfig.defaultConfig(),
    private val dataSyncConfig: DataSyncConfig = DataSyncConfig.defaultConfig(),
    private val optOutConfig: TrackingOptOutConfig = TrackingOptOutConfig.defaultConfig(),
    private val dataCenter: DataCenter = DEFAULT_DATA_CENTER,
    private val integrationPartner: IntegrationPartner? = null,
    private val storageSecurityConfig: StorageSecurityConfig = StorageSecurityConfig.defaultConfig(),
    private val networkRequestConfig: NetworkRequestConfig = NetworkRequestConfig.defaultConfig(),
    private val userRegistrationConfig: UserRegistrationConfig = UserRegistrationConfig.defaultConfig()
) {

    /**
     * Nothing is cached between calls: the builder is recreated each time from the private fields,
     * which cannot change after construction.
     */
    fun build(): MoEngage {
        // The data center goes into the Builder constructor rather than through a configure call.
        // Each other stored value is applied by the chained calls, carrying either what the caller
        // passed or its defaultConfig().
        val builder = MoEngage.Builder(application, appId, dataCenter)
            .configureNotificationMetaData(notificationConfig)
            .configureFcm(fcmConfig)
            .configurePushKit(pushKitConfig)
            .configureRealTimeTrigger(rttConfig)
            .setTokenRetryInterval(tokenRetryInterval)
            .configureInApps(inAppConfig)
            .configureLogs(logConfig)
            .configureCards(cardConfig)
            .configureDataSync(dataSyncConfig)
            .configureTrackingOptOut(optOutConfig)
            .configureStorageSecurity(storageSecurityConfig)
            .configureNetworkRequest(networkRequestConfig)
            .configureUserRegistration(userRegistrationConfig)
        // This is the only conditional step. With the default null, enablePartnerIntegration is
        // never called. Because the field is a private val, it smart-casts to non-null inside the
        // branch.
        if (integrationPartner != null) {
            builder.enablePartnerIntegration(integrationPartner)
        }
        // The MoEngage constructor receives the builder itself, so every configuration step must
        // finish before this line.
        return MoEngage(builder)
    }
}
