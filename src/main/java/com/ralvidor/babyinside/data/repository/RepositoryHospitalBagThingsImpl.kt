/*
 * Keeps a user-editable hospital bag checklist in UserHospitalBagThingsDao. On construction it
 * seeds that table from HospitalBagThingsDao when the table is empty, in a background subscription
 * that nothing waits for; after that, reads and writes touch the user table only. Reads are
 * filtered by type and the current language and converted to models, and writes convert models
 * back with toDbStructure.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao
import com.ralvidor.babyinside.data.model.HospitalBagThing
import com.ralvidor.babyinside.data.model.HospitalBagThingType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class RepositoryHospitalBagThingsImpl(
    private val repositoryLang: RepositoryLang,
    private val userHospitalBagThingsDao: UserHospitalBagThingsDao,
    private val hospitalBagThingsDao: HospitalBagThingsDao
) : RepositoryHospitalBagThings {

    init {
        copyStaticListIfNeed()
    }

    override fun getThingsByType(type: HospitalBagThingType): Observable<List<HospitalBagThing>> {
        // The 100 ms timer delays the first query, and getLang() is read inside flatMap, so the
        // language in effect after the delay is the one used.
        return Observable.timer(100, TimeUnit.MILLISECONDS)
            .flatMap {
                userHospitalBagThingsDao.getItems(type, repositoryLang.getLang())
                    .map { dbStructures -> dbStructures.map { it.toModel() } }
            }
    }

    override fun changeThingCheckedStatus(thing: HospitalBagThing): Completable {
        // Stores the inverse of the item's current isChecked, so the caller must pass the item as
        // it was before the toggle.
        return userHospitalBagThingsDao.update(thing.id, !thing.isChecked)
    }

    override fun insertThing(thing: HospitalBagThing): Completable {
        return userHospitalBagThingsDao.insert(thing.toDbStructure())
    }

    override fun updateThing(thing: HospitalBagThing): Completable {
        return userHospitalBagThingsDao.update(thing.toDbStructure())
    }

    override fun deleteThing(thing: HospitalBagThing): Completable {
        return userHospitalBagThingsDao.delete(thing.toDbStructure())
    }

    private fun copyStaticListIfNeed() {
        userHospitalBagThingsDao.getItemsCount()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { count ->
                if (count == 0) {
                    hospitalBagThingsDao.getItems()
                        .flatMapCompletable { list -> userHospitalBagThingsDao.insert(list) }
                } else {
                    Completable.complete()
                }
            }
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }
}
