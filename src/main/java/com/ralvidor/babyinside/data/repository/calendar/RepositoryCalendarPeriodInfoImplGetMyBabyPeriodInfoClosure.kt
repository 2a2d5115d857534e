package com.ralvidor.babyinside.data.repository.calendar

import androidx.room.EmptyResultSetException
import com.ralvidor.babyinside.data.db.model.MyBabyPeriodInfoDbStructure
import io.reactivex.Single
import io.reactivex.SingleSource

// Falls back to an empty structure when the query returned no rows
internal object RepositoryCalendarPeriodInfoImplGetMyBabyPeriodInfoClosure :
    (Throwable) -> SingleSource<out MyBabyPeriodInfoDbStructure> {

    /**
     * An empty query result becomes the EMPTY structure so the UI still gets a value; every other
     * error is passed on unchanged.
     */
    override fun invoke(error: Throwable) = if (error is EmptyResultSetException) Single.just(
        MyBabyPeriodInfoDbStructure.EMPTY) else Single.error<MyBabyPeriodInfoDbStructure>(error)
}
