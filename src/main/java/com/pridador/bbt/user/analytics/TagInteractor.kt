package com.pridador.bbt.user.analytics

import io.reactivex.Completable
import java.util.Date
import java.util.HashMap

/**
 * saveTag is overloaded by value type (Date, String, Int), so the argument's Kotlin type picks
 * which kind of tag is written. sendEvent likewise takes either a bare event name or a name plus
 * string parameters keyed by parameter name.
 */
interface TagInteractor {
    /**
     * Updates the date tag in the tag manager.
     *
     * @param tag The tag to use in the tag manager
     * @param value The value of the tag
     * @return A Completable that reports success or failure
     */
    fun saveTag(tag: String, value: Date): Completable

    /**
     * Updates the string tag in the tag manager.
     *
     * @param tag The tag to use in the tag manager
     * @param value The string value of the tag
     * @return A Completable that reports success or failure
     */
    fun saveTag(tag: String, value: String): Completable

    /**
     * Updates the number tag in the tag manager.
     *
     * @param tag The tag to use in the tag manager
     * @param value The number value of the tag
     * @return A Completable that reports success or failure
     */
    fun saveTag(tag: String, value: Int): Completable

    /**
     * Sends an event in the tag manager.
     *
     * @param event The name of the event
     * @return A Completable that reports success or failure
     */
    fun sendEvent(event: String): Completable

    /**
     * Sends an event in the tag manager.
     *
     * @param event The name of the event
     * @param values A list of string value pairs that associate parameter names with values
     * @return A Completable that reports success or failure
     */
    fun sendEvent(event: String, values: HashMap<String, String>): Completable
}
