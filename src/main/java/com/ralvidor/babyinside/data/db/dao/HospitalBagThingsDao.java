package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * The bundled hospital bag list (all languages), copied once into the user's own list.
 */
@Dao
public interface HospitalBagThingsDao {

    /**
     * There is no lang filter: rows of all languages come back together, in id order.
     */
    @Query("SELECT * FROM hospital_bag_things ORDER BY id")
    Single<List<HospitalBagThingsDbStructure>> getItems();
}
