package com.ralvidor.babyinside.data.repository

import io.reactivex.Observable

/**
 * Репозиторий применяется для отслеживания текущей страны, где живет пользователь.
 */
interface RepositoryCountry {

    fun init()

    /**
     * Emits whether the current country is Russia, updating as it changes.
     */
    fun isRussianObservable(): Observable<Boolean>

    fun getCountryObservable(): Observable<Unit>

    fun isRussian(): Boolean

}
