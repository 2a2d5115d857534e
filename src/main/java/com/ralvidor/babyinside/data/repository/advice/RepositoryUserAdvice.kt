/*
 * Contract for toggling an advice's checked state, returned as a Completable.
 */
package com.ralvidor.babyinside.data.repository.advice

import com.ralvidor.babyinside.data.model.Advice

import io.reactivex.Completable

interface RepositoryUserAdvice {
    fun changeAdviceStatus(item: Advice): Completable
}
