package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.Purchase
import com.ralvidor.babyinside.data.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Observable

interface RepositoryPurchases {

    /**
     * Emits the stored purchases of one type.
     */
    fun getPurchasesByType(type: PurchaseType): Observable<List<Purchase>>

    fun insert(purchase: Purchase): Completable
    fun delete(purchase: Purchase): Completable
    fun update(purchase: Purchase): Completable

    /**
     * Completes once the purchase's checked status has been changed.
     */
    fun changeCheckedStatus(purchase: Purchase): Completable
}
