/*
 * Runs one ticket submission at a time, keeping its state in a BehaviorSubject that starts as
 * IDLE. addTicket reads the current state once: LOADING gives an immediate failure, and any other
 * state calls the interactor. That call sets LOADING on subscribe, SUCCESS or FAILED on its
 * result, and IDLE if disposed. showLoadingScreen maps each state to a loading flag on the UI
 * scheduler.
 */
package com.pridador.bbt.tickets

import com.pridador.bbt.common.Result
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

class AddTicketViewModel @Inject constructor(
    private val interactor: TicketInteractor,
    @Named("UI") private val uiScheduler: Scheduler
) {
    private val stateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(State.IDLE)

    val showLoadingScreen: Observable<Boolean> =
        stateSubject.map { isLoadingState(it) }.observeOn(uiScheduler)

    fun addTicket(bookingReference: String, surname: String): Single<Result<Unit>> =
        stateSubject.firstElement()
            .flatMapSingle { addTicketIfIdle(this, bookingReference, surname, it) }
            .observeOn(uiScheduler)

    // A submission already in flight makes further ones fail immediately.
    private fun addTicketIfIdle(
        model: AddTicketViewModel,
        bookingReference: String,
        surname: String,
        state: State
    ): SingleSource<Result<Unit>> = when (state) {
        State.LOADING -> Single.just(Result.failed())
        else -> model.interactor.addTicket(bookingReference, surname)
            .doOnSubscribe { markLoading(model, it) }
            .doOnSuccess { onTicketResult(model, it) }
            .doOnDispose { markIdle(model) }
    }

    private fun markLoading(model: AddTicketViewModel, disposable: Disposable) = model.stateSubject.onNext(State.LOADING)

    private fun onTicketResult(model: AddTicketViewModel, result: Result<Unit>) {
        model.stateSubject.onNext(when (result.status) {
                Result.Status.SUCCESS -> State.SUCCESS
                else -> State.FAILED
            })
    }

    private fun markIdle(model: AddTicketViewModel) = model.stateSubject.onNext(State.IDLE)

    private fun isLoadingState(state: State): Boolean {
        return state == State.LOADING
    }

    private enum class State {
        IDLE, LOADING, SUCCESS, FAILED
    }
}
