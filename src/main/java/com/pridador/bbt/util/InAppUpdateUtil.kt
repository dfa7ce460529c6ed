/*
 * Drives Google Play in-app updates for one Activity. Construction creates the update manager,
 * queries for an update and registers this object as the install-state listener. checkForUpdate
 * chooses a flexible or immediate flow from the update priority and staleness, and does not prompt
 * while a stored decline timeout is still in the future. The host Activity must forward
 * onActivityResult and onResume, and call unregisterAppUpdateListener when done. A cancel stores a
 * seven-day timeout and a failure checks again. When a flexible download finishes, whether the
 * listener reports it or onResume finds it, a Snackbar offers a restart that completes the
 * install.
 */
package com.pridador.bbt.util

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.view.View
import com.pridador.bbt.repository.util.SharedPrefsHelper
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.sql.Time
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class InAppUpdateUtil(activity: Activity) : InstallStateUpdatedListener {
    private var parentActivity: Activity = activity

    init {
        Timber.i("AppUpdateUtil init")
    }

    private val prefsHelper = SharedPrefsHelper(parentActivity)
    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(parentActivity)
    /**
     * Type of the last flow that started; it defaults to FLEXIBLE, so onResume looks for a
     * finished download even before any flow has started.
     */
    private var updateType: Int = AppUpdateType.FLEXIBLE

    /**
     * Initializers and init blocks run in textual order, so this block has to come after
     * prefsHelper and appUpdateManager, which checkForUpdate and registerListener both use.
     */
    init {
        checkForUpdate()
        registerListener()
    }

    private fun showRestartSnackbar() {
        Timber.i("trying to show snackbar")
        try {
            // The Snackbar is anchored to the content view and is indefinite, so it stays until it
            // is acted on or dismissed; any exception is only logged, and no prompt appears.
            val snackbar = Snackbar.make(
                parentActivity.findViewById<View>(android.R.id.content), "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            // completeUpdate installs the downloaded flexible update and restarts the app.
            snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.show()
        } catch (ex: Exception) {
            Timber.e("failed to show snackbar: ${ex.message}")
        }
    }

    private fun registerListener() {
        Timber.i("registering listener")
        appUpdateManager.registerListener(this)
    }

    /**
     * The request code lets onActivityResult pick out this flow's result. updateType is recorded
     * only after the flow has started; if the intent cannot be sent, the whole check runs again.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        Timber.i("Starting update")
        val appUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType)
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, parentActivity, appUpdateOptions, APP_UPDATE_COMPLETE_ACTIVITY_REQUEST_CODE
            )
            updateType = appUpdateType
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e)
            checkForUpdate()
        }
    }

    /**
     * Must be forwarded from the host Activity's onActivityResult; results with any other request
     * code are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == APP_UPDATE_COMPLETE_ACTIVITY_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Timber.i("Update flow completed! Result code: $resultCode")
                }
                Activity.RESULT_CANCELED -> {
                    // add 7 days because this code only runs if the user has already been informed of an update
                    // and has declined to update.
                    val days = 7
                    // Example: a decline today stores a time seven days from now, and
                    // checkForUpdate does not prompt until Date() is after that time.
                    val c = Calendar.getInstance()
                    c.add(Calendar.DAY_OF_MONTH, days)
                    val updatePromptDeclinedWaitTime = Time(c.timeInMillis)
                    prefsHelper.storePlayStoreUpdateNotificationTimeoutExpireDate(updatePromptDeclinedWaitTime)

                    //user abandoned the update
                    Timber.e("Update flow canceled! Result code: $resultCode")
                }
                // A failed flow starts a fresh check, which may prompt the user again right away.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Timber.e("Update flow failed! Result code: $resultCode")
                    checkForUpdate()
                }
            }
        }
    }

    /**
     * Call this when the host is finished, so that the manager stops delivering onStateUpdate to
     * this instance.
     */
    fun unregisterAppUpdateListener() {
        Timber.i("unregistering listener")
        appUpdateManager.unregisterListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        // once the update has been downloaded, ask the user to restart the app
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }

    /*
     ** Asks the Play Store for an available update, unless the user declined one and the stored
     ** wait time has not passed yet. The update type (immediate or flexible) is chosen from the
     ** update's priority and how many days the installed version has been stale.
     */
    private fun checkForUpdate() {
        // The query is asynchronous and only success is handled, so a failed query shows no
        // prompt.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Timber.i("Checking for update")
            val playStoreUpdateNotificationTimeoutExpireDate =
                prefsHelper.retrievePlayStoreUpdateNotificationTimeoutExpiryDate()
            // A flow starts only when an update exists and the stored decline timeout has already
            // passed.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && Date().after(playStoreUpdateNotificationTimeoutExpireDate)
            ) {
                Timber.i("Update found from play store")

                // Staleness can be null; in that case priorities 2 to 4 start no flow at all.
                val clientVersionStalenessDays: Int? = appUpdateInfo.clientVersionStalenessDays()

                val allowImmediate = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

                val allowFlexible = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

                // Example: priority 3 with 40 stale days and immediate allowed starts IMMEDIATE,
                // with 20 days it tries only flexible, and with 10 days it starts nothing.
                // Priorities 0 and 1 and any unlisted value start FLEXIBLE without checking
                // isUpdateTypeAllowed.
                when (appUpdateInfo.updatePriority()) {
                    0, 1 -> startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    2 -> {
                        if (clientVersionStalenessDays != null) {
                            if (clientVersionStalenessDays >= 90 && allowImmediate) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                            } else if (clientVersionStalenessDays >= 30 && allowFlexible) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    3 -> {
                        if (clientVersionStalenessDays != null) {
                            if (clientVersionStalenessDays >= 30 && allowImmediate) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                            } else if (clientVersionStalenessDays >= 15 && allowFlexible) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    4 -> {
                        if (clientVersionStalenessDays != null) {
                            if (clientVersionStalenessDays >= 5 && allowImmediate) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                            } else if (clientVersionStalenessDays >= 3 && allowFlexible) {
                                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                            }
                        }
                    }
                    // Priority 5 never falls back to flexible; if immediate is not allowed, no
                    // flow starts.
                    5 -> {
                        if (allowImmediate) {
                            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                    else -> startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }
    }

    /**
     * Must be called from the host Activity's onResume; what it checks depends on the type of the
     * last flow that started.
     */
    fun onResume() {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (updateType == AppUpdateType.FLEXIBLE) {
                // when the flexible update type is used then the app continues to run in the
                // foreground which means that we need to check if the install state (i.e. downloaded) has
                // changed onResume, which will be the case if the user leaves the app open and
                // the app has finished downloading
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Timber.i("update downloaded but not installed")
                    showRestartSnackbar()
                }
            } else if (updateType == AppUpdateType.IMMEDIATE) {
                // resume an immediate update that is already in progress
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Starting the immediate flow again brings the update screen back in front of
                    // the user.
                    startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }

        }
    }

    companion object {
        /**
         * Identifies update-flow results in onActivityResult.
         */
        private const val APP_UPDATE_COMPLETE_ACTIVITY_REQUEST_CODE = 500
    }
}
