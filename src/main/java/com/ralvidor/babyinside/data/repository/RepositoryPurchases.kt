/*
 * Contract for reading the purchases of one type as an Observable list and for changing them
 * through Completable operations. It comes with a factory that builds RepositoryPurchasesImpl from
 * the language repository and two DAOs.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.Purchase
import com.ralvidor.babyinside.data.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Observable
import com.ralvidor.babyinside.data.db.dao.PurchasesDao
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao

interface RepositoryPurchases {

    fun getPurchasesByType(type: PurchaseType): Observable<List<Purchase>>

    fun insert(purchase: Purchase): Completable
    fun delete(purchase: Purchase): Completable
    fun update(purchase: Purchase): Completable

    fun changeCheckedStatus(purchase: Purchase): Completable
}

/**
 * The factory name starts with a capital, like the interface it returns, so the function naming
 * warning is suppressed.
 */
@Suppress("FunctionName")
fun RepositoryPurchases(
    repositoryLang: RepositoryLang,
    userPurchasesDao: UserPurchasesDao,
    purchasesDao: PurchasesDao
): RepositoryPurchases = RepositoryPurchasesImpl(
    repositoryLang,
    userPurchasesDao,
    purchasesDao
)
