package com.pridador.bbt.user.analytics

import io.reactivex.Completable
import io.reactivex.annotations.CheckReturnValue
import java.util.Date

interface TagManager {

    /**
     * Clears the events in the container
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun clearEvents(): Completable

    /**
     * Clears the tags in the container
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun clearTags(): Completable

    /**
     * Creates the event on the tag manager that records that the app has started
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun appStarted(): Completable

    /**
     * Creates the event on the tag manager that records a ticket has been purchased
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun ticketPurchased(cityId: String): Completable

    /**
     * Creates the event on the tag manager that records that the post-tour screen was opened.
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun postTourOpened(): Completable

    /**
     * Creates the event on the tag manager that records that a user completed the onboarding.
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun onBoardingComplete(cityId: String): Completable

    /**
     * Creates the event on the tag manager that records that a user has abandoned a ticket purchase
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun purchaseAbandoned(cityId: String): Completable

    /**
     * Sends the on tour event.
     *
     * @param startDate The start date for the on-tour event.
     *
     * @return A Completable that reports success or failure
     */
    @CheckReturnValue
    fun sendOnTourEvent(startDate: Date, cityId: String): Completable
}
