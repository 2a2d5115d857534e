package com.ralvidor.babyinside.data.db.dao;

import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;
import com.ralvidor.babyinside.data.model.PurchaseType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Plain abstract contract with no Room annotations here; implementations define the storage and
 * must honour the Rx types.
 */
public abstract class UserPurchasesDao {

    public abstract Completable insert(List<PurchaseDbStructure> purchaseList);

    public abstract Completable insert(PurchaseDbStructure purchase);

    public abstract Completable delete(PurchaseDbStructure purchase);

    public abstract Completable update(PurchaseDbStructure purchase);

    /**
     * Sets only the checked flag of the purchase with this id.
     */
    public abstract Completable update(long id, boolean isChecked);

    public abstract Single<Integer> getItemsCount();

    /**
     * Emits the list of purchases of one type in one language.
     */
    public abstract Observable<List<PurchaseDbStructure>> getItems(PurchaseType type, String lang);

}
