/*
 * Stores weight entries through a DAO and tracking settings in preferences. Each stored row
 * becomes a model based on the user's last-period date and the saved unit type. Entry reads and
 * writes return RxJava Single or Completable, while settings and the normal-weight list are plain
 * synchronous reads. The normal-weight list is parsed from a bundled JSON asset on an IO thread
 * when the object is built. getNormalWeightControlList can therefore return an empty list until
 * that load finishes, and the list stays empty if the load fails.
 */
package com.ralvidor.babyinside.data.repository.weight

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvidor.babyinside.data.db.dao.WeightControlDao
import com.ralvidor.babyinside.data.db.model.WeightControlDbStructure
import com.ralvidor.babyinside.data.model.NormalWeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControlData
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.files.AssetsFileUtil

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Date

internal class RepositoryWeightControlImpl(
    context: Context,
    private val gson: Gson,
    private val repositoryUser: RepositoryUser,
    private val repositoryPreferences: RepositoryPreferences,
    private val weightControlDao: WeightControlDao
) : RepositoryWeightControl {

    /**
     * Captures the generic List<NormalWeightControl> type for Gson, because a plain class literal
     * would lose the element type to erasure.
     */
    private val weightControlListType: Type =
        object : TypeToken<List<NormalWeightControl>>() {}.type
    /**
     * Filled in place by the asset load. The same instance is returned to callers, so they see its
     * later contents.
     */
    private val _normalWeightControlList: MutableList<NormalWeightControl> = mutableListOf()

    init {
        readNormalWeightListFromAssets(context)
    }

    override fun getAllItems(): Single<List<WeightControl>> {
        // With no saved settings the result is an empty list, because converting a row needs the
        // unit type.
        return weightControlDao.getItems()
            .map { items ->
                val currentData = getData() ?: return@map mutableListOf()
                val dateLastPeriod = Date(repositoryUser.getDateLastPeriod())
                items.map { item ->
                    item.toModel(
                        dateLastPeriod,
                        currentData.type
                    )
                }
            }
    }

    override fun getGroupedByWeekItems(): Single<List<WeightControl>> {
        // Keeps the latest entry of each week, with weeks in ascending order. For example, two
        // entries in week 12 yield only the later one.
        return getAllItems().map { items ->
            items
                .groupBy { it.week }
                .mapNotNull { item -> item.value.maxByOrNull { it.time } }
                .sortedBy { it.week }
        }
    }

    override fun getLastItem(): Single<WeightControl> {
        return weightControlDao
            .getLastItem()
            .toSingle()
            .map { item ->
                val dateLastPeriod = Date(repositoryUser.getDateLastPeriod())
                // Needs saved settings; without them the Single fails with an error instead of
                // emitting.
                item.toModel(dateLastPeriod, getData()!!.type)
            }
    }

    override fun insert(time: Long, weight: Float): Completable {
        return weightControlDao.insert(WeightControlDbStructure(Date(time), weight))
    }

    override fun delete(model: WeightControl): Completable {
        // Matches the row by its timestamp in milliseconds.
        return weightControlDao.delete(model.time.time)
    }

    override fun getData(): WeightControlData? {
        return repositoryPreferences.weightControlData
    }

    override fun getNormalWeightControlList(): List<NormalWeightControl> {
        return _normalWeightControlList
    }

    override fun saveData(
        type: WeightControlSystemType,
        weightBeforePregnancy: Float,
        currentHeight: Float,
        currentWeight: Float,
        remind: Boolean
    ) {
        // Records the save time and the user's current week along with the given values.
        repositoryPreferences.weightControlData = WeightControlData(
            type,
            weightBeforePregnancy,
            currentHeight,
            currentWeight,
            remind,
            System.currentTimeMillis(),
            repositoryUser.getCurrentWeek()
        )
    }

    private fun readNormalWeightListFromAssets(context: Context) {
        Single.fromCallable { AssetsFileUtil.readStringFromAssets(context, "normal_weights.json") }
            .map { gson.fromJson<List<NormalWeightControl>>(it, weightControlListType) }
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<List<NormalWeightControl>>() {
                override fun onSuccess(normalWeightControls: List<NormalWeightControl>) {
                    // Clearing first leaves only the parsed asset contents in the list.
                    _normalWeightControlList.clear()
                    _normalWeightControlList.addAll(normalWeightControls)
                }

                override fun onError(e: Throwable) {
                    // do nothing
                }
            })
    }
}
