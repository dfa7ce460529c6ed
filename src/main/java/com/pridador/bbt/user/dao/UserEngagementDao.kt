package com.pridador.bbt.user.dao

import io.reactivex.Observable

/**
 * Opt-in flags are Observables, so callers see later changes. The first-launch and on-tour flags
 * are one-off synchronous reads. Setters return nothing, so callers get no signal when a write
 * completes.
 */
interface UserEngagementDao {

    /**
     * Publishes the opt in state for analytics tracking, or true by
     * default if not set
     *
     * @return An Observable with true if analytics is enabled. False otherwise
     */
    fun userAnalyticsOptIn(): Observable<Boolean>

    /**
     * Sets the opt in status for analytics events
     *
     * @param value A Boolean with true if the app should be monitored with analytics
     */
    fun setUserAnalyticsOptIn(value: Boolean)

    /**
     * Publishes the opt in state for push messages, or true by
     * default if not set
     *
     * @return An Observable with true if push messages are enabled. False otherwise
     */
    fun userPushMessagesOptIn(): Observable<Boolean>

    /**
     * Sets the opt in status for push messages
     *
     * @param value A Boolean with true if the user wants push messages
     */
    fun setUserPushMessagesOptIn(value: Boolean)

    /**
     * Finds if it's the first app launch
     *
     * @return A Boolean with true if first app launch, false otherwise
     */
    fun isFirstLaunch(): Boolean

    /**
     * Sets the first app launch boolean
     *
     * @param value A Boolean with true when it's first app launch, false otherwise
     */
    fun setFirstLaunch(value: Boolean)

    /**
     * Finds if the onTour event has been sent.
     *
     * @return A Boolean with true if the event was sent, false otherwise
     */
    fun isOnTourEventSent(): Boolean

    /**
     * Sets the flag to indicate if the onTour event was sent.
     *
     * @param value A Boolean with true if the event was already sent, false otherwise
     */
    fun setOnTourEventSent(value: Boolean)
}
