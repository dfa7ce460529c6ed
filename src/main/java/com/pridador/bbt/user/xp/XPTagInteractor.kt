/*
 * Implements TagInteractor by forwarding each tag or event to the connector held by
 * PushConnectorProvider. Each method returns a deferred Completable, so nothing is sent until it
 * is subscribed. If no connector has been set, the Maybe is empty and the Completable completes
 * without sending anything. An exception from hitTag or hitEvent surfaces as the Completable's
 * error.
 */
package com.pridador.bbt.user.xp

import com.pridador.bbt.user.analytics.TagInteractor
import io.reactivex.Completable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class XPTagInteractor(private val provider: PushConnectorProvider) : TagInteractor {
    /**
     * Fixed pattern, UK locale and GMT zone make the same instant produce the same text whatever
     * the device's default locale or time zone.
     */
    internal val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).also {
        it.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun saveTag(tag: String, value: String): Completable =
            provider.pushConnector().flatMapCompletable { pushConnector -> Completable.fromAction { pushConnector.hitTag(tag, value) } }

    override fun sendEvent(event: String, values: HashMap<String, String>): Completable =
            provider.pushConnector().flatMapCompletable { pushConnector -> Completable.fromAction { pushConnector.hitEvent(event, values) } }

    override fun saveTag(tag: String, value: Date): Completable =
            provider.pushConnector().flatMapCompletable { pushConnector -> Completable.fromAction { pushConnector.hitTag(tag, dateFormat.format(value)) } }

    override fun sendEvent(event: String): Completable =
            provider.pushConnector().flatMapCompletable { pushConnector -> Completable.fromAction { pushConnector.hitEvent(event) } }

    /**
     * The integer is sent as its decimal string, so 42 becomes "42".
     */
    override fun saveTag(tag: String, value: Int): Completable =
            provider.pushConnector().flatMapCompletable { pushConnector -> Completable.fromAction { pushConnector.hitTag(tag, "$value") } }
}
