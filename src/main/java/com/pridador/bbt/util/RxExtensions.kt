/*
 * Adds RxJava Observable helpers. Some carry Optional values through transformers and filters, and
 * some are stateful scans that toggle, flip or pair emissions. Others tie a Disposable's lifetime
 * to a stream, close buffers by item count or by a quiet period, or join a stream with the latest
 * values of other sources once those have emitted.
 */
package com.pridador.bbt.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.getOrNull

/**
 * Each upstream Optional switches to a new inner stream. A present value runs through the
 * transformer and its outputs are rewrapped, an empty one yields a single empty Optional, and
 * switchMap drops later outputs of the previous inner stream.
 */
fun <T : Any, R : Any> Observable<Optional<T>>.composeOptional(transformer: ObservableTransformer<T, R>): Observable<Optional<R>> {
    return switchMap {
        val value = it.getOrNull()
        return@switchMap if (value != null) {
            Observable.just(value)
                .compose(transformer)
                .mapOptional()
        } else {
            Observable.just(Optional.empty<R>())
        }
    }
}

/**
 * Drops empty Optionals and unwraps the rest, so only present values are emitted.
 */
fun <T> Observable<Optional<T>>.filterEmpty(): Observable<T> {
    return filter { it.isPresent }
        .map { it.get() }
}

fun <T, R : Any> Observable<T>.mapEmpty(): Observable<Optional<R>> {
    return map { Optional.empty<R>() }
}

fun <T : Any> Observable<T>.mapOptional(): Observable<Optional<T>> {
    return map { Optional.of(it) }
}

/**
 * Wraps an Action as a Disposable whose dispose runs the action and then marks it disposed.
 */
fun onDispose(action: Action): Disposable {
    return object : Disposable {
        var disposed = false

        override fun dispose() {
            action.run()
            disposed = true
        }

        override fun isDisposed() = disposed
    }
}

/**
 * completed is captured once per call, so after the source completes for any subscriber, later
 * subscribers receive no events at all, not even completion.
 */
fun <T : Any> Observable<T>.once(): Observable<T> {
    var completed = false
    return Observable.create { emitter ->
        if (completed) return@create
        emitter.setDisposable(subscribe(
            { if (!emitter.isDisposed) emitter.onNext(it) },
            { emitter.onError(it) },
            {
                completed = true
                emitter.onComplete()
            }
        )
        )
    }
}

/**
 * Seeds a pair of nulls and shifts each item in, so for items 1, 2, 3 the combiner sees (1,2) then
 * (2,3), and the first item alone emits nothing.
 */
fun <T, R> Observable<T>.pairwise(combiner: BiFunction<T, T, R>): Observable<R> {
    return scan(Pair<T?, T?>(null, null)) { pair, new ->
        Pair(pair.second, new)
    }.filter { it.first != null && it.second != null }
        .map { combiner.apply(it.first!!, it.second!!) }
}

/**
 * Emits the seed false first and then flips on each Unit, so three Units give false, true, false,
 * true.
 */
fun Observable<Unit>.scanFlipFlop(): Observable<Boolean> {
    return scan(false) { old, _ -> !old }
}

fun <T : Any> Observable<T>.scanToggle(): Observable<Optional<T>> {
    // Emits an empty seed, then each item unless it equals the current selection, which clears it:
    // A, A, B gives empty, A, empty, B.
    return scan(Optional.empty<T>()) { old, new -> if (old.getOrNull() == new) Optional.empty() else Optional.of(new) }
}

/**
 * The scan disposes the previous Disposable before keeping the new one, and lastValue lets
 * doFinally dispose the last one on termination or disposal.
 */
fun <T1, R : Disposable> Observable<T1>.subscribeDisposable(subscriber: Function<T1, R>): Disposable {
    var lastValue: Disposable? = null
    return map { subscriber.apply(it) }
        .scan(Optional.empty<R>()) { old, element ->
            old.ifPresent { it.dispose() }
            lastValue = element
            Optional.of(element)
        }.doFinally { lastValue?.dispose() }
        .subscribe { }
}

/**
 * A buffer closes on whichever comes first, a quiet debounce period or the items-th item since the
 * last boundary (the third for items = 3). firstElement ends that round and repeatWhen starts the
 * next.
 */
fun <T> windowedWithTimeout(items: Int, debounce: Long, timeUnit: TimeUnit): ObservableTransformer<T, List<T>> {
    return ObservableTransformer { upstream: Observable<T> ->
        upstream.publish { stream ->
            stream.buffer(
                Observable.ambArray(
                    stream.debounce(debounce, timeUnit),
                    stream.skip(items - 1L).observeOn(Schedulers.computation())
                ).firstElement().repeatWhen { it }.toObservable()
            )
        }
    }
}

/**
 * Emits nothing until both sources have emitted, and combineLatest supplies the first output.
 * After that, each item is paired with source2's latest value, which the size-1 replay keeps
 * available to withLatestFrom.
 */
fun <T1, T2, R> Observable<T1>.withLatestAwaitFirst(source2: Observable<T2>, combiner: BiFunction<T1, T2, R>): Observable<R> {
    return publish { s1 ->
        source2.replay({ s2 ->
            Observable.combineLatest(s1, s2, combiner)
                .firstElement().toObservable() // wait for first emission
                .concatWith(s1.withLatestFrom(s2, combiner))
        }, 1)
    }
}

/**
 * Works as the two-source form does, with both extra sources replayed with a size-1 buffer.
 */
fun <T1, T2, T3, R> Observable<T1>.withLatestAwaitFirst(source2: Observable<T2>, source3: Observable<T3>, combiner: Function3<T1, T2, T3, R>): Observable<R> {
    return publish { s1 ->
        source2.replay({ s2 ->
            source3.replay({ s3 ->
                Observable.combineLatest(s1, s2, s3, combiner)
                    .firstElement().toObservable() // wait for first emission
                    .concatWith(s1.withLatestFrom(s2, s3, combiner))
            }, 1)
        }, 1)
    }
}
