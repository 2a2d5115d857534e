/*
 * Wraps lambdas into disposable RxJava 2 observers for Observable, Single and Completable streams;
 * the caller subscribes with one and disposes it to stop receiving.
 */
package com.ralvidor.babyinside.platform.extensions

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Observers for fire-and-forget subscriptions: each action defaults to doing nothing, and an
 * error is handed to onErrorAction instead of reaching RxJava's global error handler.
 */
fun <T : Any> getDisposableObserver(
    onNext: (T) -> Unit = {},
    onErrorAction: (Throwable) -> Unit = {},
): DisposableObserver<T> = object : DisposableObserver<T>() {
    override fun onNext(t: T) = onNext(t)
    override fun onError(e: Throwable) = onErrorAction(e)
    // The Observable's completion is dropped; only items and errors reach the caller.
    override fun onComplete() = Unit
}

/**
 * Same pattern for a Single: one success value or one error, each handed to its own lambda.
 */
fun <T : Any> getDisposableSingleObserver(
    onSuccessAction: (T) -> Unit = {},
    onErrorAction: (Throwable) -> Unit = {},
): DisposableSingleObserver<T> = object : DisposableSingleObserver<T>() {
    override fun onSuccess(t: T) = onSuccessAction(t)
    override fun onError(e: Throwable) = onErrorAction(e)
}

/**
 * For a Completable, which carries no value; onCompleteAction runs once when it finishes.
 */
fun getDisposableCompletableObserver(
    onCompleteAction: () -> Unit = {},
    onErrorAction: (Throwable) -> Unit = {},
): DisposableCompletableObserver = object : DisposableCompletableObserver() {
    override fun onComplete() = onCompleteAction()
    override fun onError(e: Throwable) = onErrorAction(e)
}
