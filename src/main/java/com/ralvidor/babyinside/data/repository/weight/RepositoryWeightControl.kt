/*
 * Contract for the pregnancy weight log. It offers Rx-based reads and writes of dated weight
 * entries, plus synchronous access to the stored tracking settings and to a reference list of
 * normal weights.
 */
package com.ralvidor.babyinside.data.repository.weight

import com.ralvidor.babyinside.data.model.NormalWeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControlData
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType

import io.reactivex.Completable
import io.reactivex.Single

interface RepositoryWeightControl {
    fun getAllItems(): Single<List<WeightControl>>
    /**
     * Returns at most one entry for each pregnancy week.
     */
    fun getGroupedByWeekItems(): Single<List<WeightControl>>
    fun getLastItem(): Single<WeightControl>
    fun insert(time: Long, weight: Float): Completable
    fun delete(weightControl: WeightControl): Completable
    fun getData(): WeightControlData?
    fun getNormalWeightControlList(): List<NormalWeightControl>
    /**
     * Saves synchronously, replacing any earlier settings.
     */
    fun saveData(
        type: WeightControlSystemType,
        weightBeforePregnancy: Float,
        currentHeight: Float,
        currentWeight: Float,
        remind: Boolean
    )
}
