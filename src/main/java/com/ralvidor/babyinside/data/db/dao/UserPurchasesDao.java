/*
 * Declares the RxJava-style data access for the purchases table, leaving Room to supply the SQL.
 * Inserts and whole-object updates replace conflicting rows, the count is a Single, and the items
 * filtered by purchase type and language arrive as an Observable.
 */
package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;
import com.ralvidor.babyinside.data.model.PurchaseType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class UserPurchasesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insert(List<PurchaseDbStructure> purchaseList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insert(PurchaseDbStructure purchase);

    @Delete
    public abstract Completable delete(PurchaseDbStructure purchase);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable update(PurchaseDbStructure purchase);

    /**
     * Changes only the checked flag of the row with this id; an id that is not stored updates
     * nothing.
     */
    @Query("UPDATE purchases SET is_checked=:isChecked WHERE id=:id")
    public abstract Completable update(long id, boolean isChecked);

    @Query("SELECT COUNT(*) FROM purchases")
    public abstract Single<Integer> getItemsCount();

    /**
     * type and lang must both match; the comparison with type depends on how PurchaseType is
     * converted for storage.
     */
    @Query("SELECT * FROM purchases WHERE purchase_type=:type AND lang=:lang")
    public abstract Observable<List<PurchaseDbStructure>> getItems(PurchaseType type, String lang);

}
