/*
 * Stores service disruptions and one overall service status in ObjectBox and exposes them to
 * RxJava callers. Reads are live queries that re-emit on change, with disruptionsForDay narrowing
 * to those overlapping one calendar day. setDisruptions reconciles the local table with a full
 * remote list: rows missing remotely are deleted, known rows get fields refreshed in place and
 * unknown ones are inserted, with delete and put in one transaction. The service status table
 * holds at most one row, replaced wholesale on each write.
 */
package com.pridador.bbt.repository.objectbox

import com.pridador.bbt.model.db.Disruption
import com.pridador.bbt.model.db.Disruption_
import com.pridador.bbt.model.db.IDisruption
import com.pridador.bbt.model.db.ServiceStatus
import com.pridador.bbt.model.db.Status
import io.objectbox.Box
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Calendar

open class DisruptionDao(
    private val box: Box<Disruption>,
    private val serviceStatusBox: Box<ServiceStatus>
) {

    /**
     * Mutates the caller's Calendar to midnight, then matches non-deleted disruptions starting
     * before the next midnight and ending after this one. Example: one running 22:00 the day
     * before to 01:00 is included, one ending exactly at 00:00 is not.
     */
    fun disruptionsForDay(today: Calendar): Observable<List<IDisruption>> = today.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.let { startDate ->
        val endDate = startDate.clone() as Calendar
        // Adding one calendar day keeps the end at the next midnight even across a daylight-saving
        // change.
        endDate.add(Calendar.DATE, 1)
        RxQuery.observable(
            box
                .query()
                .less(Disruption_.scheduledStart, endDate.time)
                .greater(Disruption_.scheduledEnd, startDate.time)
                .equal(Disruption_.isDeleted, false)
                .build()
        ).map { disruptions -> disruptions as List<IDisruption> }
    }

    fun getAll(): Observable<List<IDisruption>> = RxQuery.observable(
        box
            .query()
            .build()
    ).map { disruptions -> disruptions as List<IDisruption> }

    /**
     * With no stored row, emits a default with id 0 and both statuses OK, so subscribers still get
     * a value.
     */
    open fun getServiceStatus(): Observable<ServiceStatus> {
        return RxQuery.observable(
            serviceStatusBox.query()
                .build()
        )
            .map { it.firstOrNull() ?: ServiceStatus(0L, Status.OK, Status.OK) }
    }

    fun putDisruption(disruption: Disruption): Completable =
        Completable.fromAction { box.put(disruption) }

    fun setDisruptions(disruptions: List<IDisruption>): Completable =
        Completable.fromAction {
            val remote = disruptions
            // Remote ids form the keep-list: stored rows outside it are queued for deletion, those
            // inside it are loaded for updating.
            val remoteIds = remote.map { it.id }.toLongArray()

            // Only the query is built here; its rows are removed later inside the transaction.
            val disruptionsToDelete = box
                .query()
                .notIn(Disruption_.id, remoteIds)
                .build()

            val existingDisruptions = box
                .query()
                .`in`(Disruption_.id, remoteIds)
                .build()
                .find()

            // Remote items with no stored match are copied into new Disruption entities.
            val newDisruptions = remote
                .filter { disruption -> existingDisruptions.none { it.id == disruption.id } }
                .map { Disruption(it) }

            // Copying remote fields onto the loaded entities keeps their database identity, so put
            // updates them in place.
            val updatedDisruptions = existingDisruptions.apply {
                forEach { existing ->
                    remote.find { it.id == existing.id }?.also { updated ->
                        existing.apply {
                            routeSetId = updated.routeSetId
                            scheduledStart = updated.scheduledStart
                            scheduledEnd = updated.scheduledEnd
                            messageTitle = updated.messageTitle
                            messageBody = updated.messageBody
                            messageHoursBefore = updated.messageHoursBefore
                            severity = updated.severity
                        }
                    }
                }
            }

            // The lookups above run outside this transaction; only the delete and the combined put
            // are atomic.
            box.store.runInTx {
                disruptionsToDelete.remove()

                // Merge the modified entities
                box.put(newDisruptions.plus(updatedDisruptions))
            }
        }

    fun setServiceStatus(status: ServiceStatus): Completable =
        Completable.fromAction {
            // Clear and insert share a transaction, so observers never see the status table empty.
            serviceStatusBox.store.runInTx { serviceStatusBox.run { removeAll(); put(status) } }
        }

    /**
     * Unlike the other writes, these two wipes do not share a transaction.
     */
    fun clear(): Completable = Completable.fromAction {
        box.removeAll()
        serviceStatusBox.removeAll()
    }

    /**
     * Completes empty when no disruption has this id.
     */
    fun get(disruptionId: Long): Maybe<Disruption> = Maybe.fromCallable {
        box.get(disruptionId)
    }
}
