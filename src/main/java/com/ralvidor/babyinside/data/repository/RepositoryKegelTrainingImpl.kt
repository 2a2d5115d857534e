/*
 * Supplies the current Kegel training, the history of completed trainings and a reminder-flag
 * stream, backed by Room DAOs and a preferences repository. Today's day and level come from the
 * last saved training kept in preferences and are then looked up through the training DAO. Saving
 * a completion inserts a row, then updates that preferences record, then pushes the reminder flag
 * into a shared BehaviorSubject, which the constructor also seeds when a completed training
 * already exists.
 */
package com.ralvidor.babyinside.data.repository

import android.util.Pair
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao
import com.ralvidor.babyinside.data.db.model.CompletedKegelTrainingDbStructure
import com.ralvidor.babyinside.data.model.CompletedKegelTraining
import com.ralvidor.babyinside.data.model.KegelTraining
import com.ralvidor.babyinside.data.model.LastKegelTraining
import androidx.room.EmptyResultSetException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

internal class RepositoryKegelTrainingImpl(
    private val kegelTrainingDao: KegelTrainingDao,
    private val completedKegelTrainingDao: CompletedKegelTrainingDao,
    private val repositoryPreferences: RepositoryPreferences
) : RepositoryKegelTraining {

    /**
     * Replays the latest reminder flag to new subscribers; it starts empty, so observers see
     * nothing until init finds a training or the flag is set.
     */
    private val remindNotificationSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Must stay below the subject declaration: initializers and init blocks run in source order,
     * so the subject would otherwise still be null here.
     */
    init {
        init()
    }

    /**
     * Returns (day, level) for today. A training saved today keeps its pair; otherwise the pair
     * advances exactly one step however many days have passed. For example, last (4, 2) gives (5,
     * 2), last (10, 3) gives (1, 4), and last (10, 10) gives (1, 10).
     */
    private fun getDayLevelPair(): Pair<Int, Int> {
        val lastKegelTraining = repositoryPreferences.lastKegelTraining

        return if (lastKegelTraining != null) {
            val now = Calendar.getInstance()
            val lastTime = Calendar.getInstance()
            lastTime.timeInMillis = lastKegelTraining.timestamp
            if (now.get(Calendar.YEAR) <= lastTime.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) <= lastTime.get(Calendar.DAY_OF_YEAR)
            ) {
                Pair(lastKegelTraining.day, lastKegelTraining.level)
            } else {
                // Next day, or first day of the next level after the last day; the last level repeats
                Pair(
                    if (lastKegelTraining.day == MAX_DAYS_COUNT) 1
                    else lastKegelTraining.day + 1,
                    if (lastKegelTraining.day == MAX_DAYS_COUNT)
                        minOf(lastKegelTraining.level + 1, MAX_LEVELS_COUNT)
                    else lastKegelTraining.level
                )
            }
        } else {
            Pair(1, 1)
        }
    }

    override fun getCurrentTraining(): Single<KegelTraining> {
        // fromCallable defers reading preferences until subscription, so each subscriber gets the
        // pair for the moment it subscribes.
        return Single.fromCallable { getDayLevelPair() }
            .flatMap { kegelTrainingDao.getKegelTraining(it.first, it.second) }
            .map { it.toModel() }
    }

    override fun getLastCompletedKegelTraining(): Single<CompletedKegelTraining> {
        return completedKegelTrainingDao.getLastItem()
            .map { it.toModel() }
            .onErrorResumeNext(Function {
                // Room reports an empty single-row query as EmptyResultSetException; that case
                // becomes the EMPTY sentinel, and other errors still propagate.
                if (it is EmptyResultSetException) {
                    Single.just(CompletedKegelTraining.EMPTY)
                } else {
                    Single.error(it)
                }
            })
    }

    override fun getCompletedKegelTrainings(): Single<List<CompletedKegelTraining>> {
        return completedKegelTrainingDao.getItems()
            .map { it.map { item -> item.toModel() } }
    }

    /**
     * Fire-and-forget: the insert runs on the io scheduler, and the caller gets no completion or
     * error signal.
     */
    override fun saveCompletedTraining(day: Int, level: Int, duration: Long) {
        completedKegelTrainingDao.insert(
            CompletedKegelTrainingDbStructure(
                System.currentTimeMillis(),
                level,
                day,
                duration,
                System.currentTimeMillis()
            )
        )
            .doOnComplete {
                // Preferences change only after the insert completes, so getDayLevelPair never
                // advances past a training that failed to save.
                repositoryPreferences.lastKegelTraining =
                    LastKegelTraining(
                        day,
                        level,
                        System.currentTimeMillis()
                    )
            }
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispose()
                    // Re-emits the stored flag after each save, which also gives the subject its
                    // first value if it had none.
                    remindNotificationSubject.onNext(isRemindNotificationEnable())
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    override fun setRemindNotificationEnable(value: Boolean) {
        repositoryPreferences.enableKegelTrainingNotification = value
        remindNotificationSubject.onNext(value)
    }

    override fun isRemindNotificationEnable(): Boolean {
        return repositoryPreferences.enableKegelTrainingNotification
    }

    override fun getRemindNotificationObservable(): Observable<Boolean> {
        return remindNotificationSubject.hide()
    }

    private fun init() {
        getLastCompletedKegelTraining()
            .doOnSuccess {
                // Runs on the io thread because it precedes observeOn; the flag is emitted only
                // when at least one completed training exists.
                if (it != CompletedKegelTraining.EMPTY) {
                    remindNotificationSubject.onNext(isRemindNotificationEnable())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<CompletedKegelTraining>() {
                override fun onSuccess(completedKegelTraining: CompletedKegelTraining) {
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    companion object {
        /**
         * Ten days per level and ten levels; both bound the step taken in getDayLevelPair.
         */
        private const val MAX_DAYS_COUNT = 10
        private const val MAX_LEVELS_COUNT = 10
    }
}
