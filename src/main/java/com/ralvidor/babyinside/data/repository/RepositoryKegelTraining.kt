/*
 * Declares the Kegel training data contract: today's training, the history of completed trainings,
 * saving a completion, and a reminder flag that can be read directly or observed as a stream.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.CompletedKegelTraining
import com.ralvidor.babyinside.data.model.KegelTraining
import io.reactivex.Observable
import io.reactivex.Single

interface RepositoryKegelTraining {

    fun getCurrentTraining(): Single<KegelTraining>

    fun getLastCompletedKegelTraining(): Single<CompletedKegelTraining>

    fun getCompletedKegelTrainings(): Single<List<CompletedKegelTraining>>

    fun setRemindNotificationEnable(value: Boolean)

    fun isRemindNotificationEnable(): Boolean

    fun getRemindNotificationObservable(): Observable<Boolean>

    /**
     * The day and level identify the finished training, and the duration is stored alongside them.
     */
    fun saveCompletedTraining(day: Int, level: Int, duration: Long)
}
