package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * The bundled shopping list (all languages), copied once into the user's own list.
 */
@Dao
public interface PurchasesDao {

    /**
     * There is no lang filter: rows of every language come back together, in id order.
     */
    @Query("SELECT * FROM purchases ORDER BY id")
    Single<List<PurchaseDbStructure>> getItems();
}
