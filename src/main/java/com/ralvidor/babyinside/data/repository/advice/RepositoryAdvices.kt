/*
 * Contract for an observable advice list for one period, which can be reloaded for the same period
 * or another one.
 */
package com.ralvidor.babyinside.data.repository.advice

import com.ralvidor.babyinside.data.model.Advice

import io.reactivex.Observable

interface RepositoryAdvices {
    val periodId: Int
    val advices: Observable<List<Advice>>
    fun updateAdvices()
    fun updateAdvices(periodId: Int, isLast: Boolean)
}
