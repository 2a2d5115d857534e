/*
 * Serves the user's purchase checklist from userPurchasesDao and converts between database rows
 * and Purchase models. When the repository is built, it starts a background job that copies the
 * static list from purchasesDao into the user table if that table is empty. Reads are delayed by a
 * short timer before the DAO query starts.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.PurchasesDao
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao
import com.ralvidor.babyinside.data.model.Purchase
import com.ralvidor.babyinside.data.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableCompletableObserver
import java.util.concurrent.TimeUnit

internal class RepositoryPurchasesImpl(
    private val repositoryLang: RepositoryLang,
    private val userPurchasesDao: UserPurchasesDao,
    private val purchasesDao: PurchasesDao
) : RepositoryPurchases {

    init {
        // Seeding is subscribed on the io scheduler, so the constructor returns before the copy
        // finishes.
        copyStaticListIfNeed()
    }

    override fun getPurchasesByType(type: PurchaseType): Observable<List<Purchase>> {
        // The DAO query starts only after the 100 ms timer fires. repositoryLang.getLang() is read
        // at that moment, and each list the DAO emits is mapped row by row with toModel.
        return Observable.timer(100, TimeUnit.MILLISECONDS).flatMap {
            userPurchasesDao
                .getItems(type, repositoryLang.getLang())
                .map { it.map { st -> st.toModel() } }
        }
    }

    override fun changeCheckedStatus(purchase: Purchase): Completable {
        // Only the id and the inverted flag are written, so a purchase with isChecked true is
        // stored as false.
        return userPurchasesDao.update(purchase.id, !purchase.isChecked)
    }

    override fun insert(purchase: Purchase): Completable = userPurchasesDao.insert(purchase.toDbStructure())

    override fun update(purchase: Purchase): Completable = userPurchasesDao.update(purchase.toDbStructure())

    override fun delete(purchase: Purchase): Completable = userPurchasesDao.delete(purchase.toDbStructure())

    // Fills the user's purchase list from the static list when it is still empty
    private fun copyStaticListIfNeed() {
        userPurchasesDao
            .getItemsCount()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // The copy runs only when the user table has zero rows, so the seed is not
                // duplicated once data exists.
                if (it==0) {
                    purchasesDao.getItems()
                        .flatMapCompletable {
                            userPurchasesDao.insert(it)
                        }
                } else {
                    Completable.complete()
                }
            }
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispose()
                }

                // An error ends the subscription without being passed on, just as completion does.
                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

}
