/*
 * Adds a chainable combineLatest for pairing an Observable with one other source; it forwards to
 * Observable.combineLatest with the receiver as the first source, so the combiner gets the
 * receiver's latest value first.
 */
package com.ralvidor.babyinside.presentation.util

import io.reactivex.Observable
import io.reactivex.annotations.BackpressureKind
import io.reactivex.annotations.BackpressureSupport
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiFunction

@BackpressureSupport(BackpressureKind.FULL)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any, T1 : Any, R : Any> Observable<T>.combineLatest(
    source1: Observable<T1>,
    combiner: BiFunction<T, T1, R>
): Observable<R> = Observable.combineLatest(this, source1, combiner)
