/*
 * Keeps the user's engagement flags in a private SharedPreferences file. The two opt-in flags are
 * exposed as live Observables, and the first-launch and on-tour-sent flags are read and written
 * directly. Every setter writes through apply(), so the change shows in memory at once and is
 * saved to disk in the background. Each subscription to an opt-in Observable registers its own
 * change listener through the companion helpers and removes it when the subscription is disposed.
 */
package com.pridador.bbt.user.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AndroidUserEngagementDao(context: Context) : UserEngagementDao {

    private val preferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * An unset flag reads as true, so a user who never chose counts as opted in.
     */
    override fun userAnalyticsOptIn(): Observable<Boolean> =
        observePreference(ANALYTICS_OPT_IN_PREFERENCE)

    override fun setUserAnalyticsOptIn(value: Boolean) =
        preferences.edit().putBoolean(ANALYTICS_OPT_IN_PREFERENCE, value).apply()

    override fun userPushMessagesOptIn(): Observable<Boolean> =
        observePreference(MESSAGES_OPT_IN_PREFERENCE)

    override fun setUserPushMessagesOptIn(value: Boolean) =
        preferences.edit().putBoolean(MESSAGES_OPT_IN_PREFERENCE, value).apply()

    /**
     * Defaults to true until setFirstLaunch(false) is stored.
     */
    override fun isFirstLaunch(): Boolean = preferences.getBoolean(PREFERENCE_FIRST_LAUNCH, true)

    override fun setFirstLaunch(value: Boolean) =
        preferences.edit().putBoolean(PREFERENCE_FIRST_LAUNCH, value).apply()

    /**
     * Defaults to false, unlike the other flags here.
     */
    override fun isOnTourEventSent(): Boolean =
        preferences.getBoolean(PREFERENCE_TOUR_EVENT_SENT, false)

    override fun setOnTourEventSent(value: Boolean) =
        preferences.edit().putBoolean(PREFERENCE_TOUR_EVENT_SENT, value).apply()

    // Emits the current value first, then every change of the given key
    private fun observePreference(preferencesKey: String) =
        Observable
            .create<Boolean> { registerPreferenceListener(this, preferencesKey, it) }
            .startWith(preferences.getBoolean(preferencesKey, true))


    companion object {

        private const val ANALYTICS_OPT_IN_PREFERENCE =
            "com.pridador.bbt.user.xp.XPUserEngagementManager.ANALYTICS_OPT_IN"

        private const val MESSAGES_OPT_IN_PREFERENCE =
            "com.pridador.bbt.user.xp.XPUserEngagementManager.MESSAGES_OPT_IN"

        private const val PREFERENCE_FIRST_LAUNCH = "PREFERENCES_FIRST_LAUNCH"

        private const val PREFERENCE_TOUR_EVENT_SENT = "PREFERENCES_TOUR_EVENT_SENT"

        private const val PREFERENCES_NAME = "USER_ENGAGEMENT_SP"

        private fun registerPreferenceListener(
            dao: AndroidUserEngagementDao,
            preferencesKey: String,
            emitter: ObservableEmitter<Boolean>
        ) {
            // Fires for every key in the file, and notifyPreferenceChanged does the filtering.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
                notifyPreferenceChanged(preferencesKey, emitter, preferences, s)
            }

            dao.preferences.registerOnSharedPreferenceChangeListener(listener)

            // Runs on dispose, so a finished subscriber stops getting changes and its listener is
            // dropped.
            emitter.setCancellable {
                unregisterPreferenceListener(dao, listener)
            }
        }

        private fun notifyPreferenceChanged(
            preferencesKey: String,
            emitter: ObservableEmitter<Boolean>,
            preferences: SharedPreferences?,
            s: String?
        ) {
            // Ignores changes to other keys, a null key or a null preferences object, and emits
            // only for the observed key.
            if (preferencesKey == s && preferences != null) {
                emitter.onNext(preferences.getBoolean(s, true))
            }
        }

        private fun unregisterPreferenceListener(
            dao: AndroidUserEngagementDao,
            listener: SharedPreferences.OnSharedPreferenceChangeListener
        ) {
            dao.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

}
