/*
 * Declares the RxJava-style data access for hospital bag items, leaving Room to supply the SQL.
 * Inserts and whole-object updates replace conflicting rows, and the two-argument update changes
 * only the checked flag. The count is a Single, and items filtered by type and language arrive as
 * an Observable.
 */
package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class UserHospitalBagThingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insert(List<HospitalBagThingsDbStructure> hospitalBagThingsList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insert(HospitalBagThingsDbStructure hospitalBagThings);

    @Delete
    public abstract Completable delete(HospitalBagThingsDbStructure hospitalBagThings);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable update(HospitalBagThingsDbStructure hospitalBagThings);

    /**
     * Only is_checked changes; an id that is not stored updates nothing.
     */
    @Query("UPDATE hospital_bag_things SET is_checked=:isChecked WHERE id=:id")
    public abstract Completable update(long id, boolean isChecked);


    @Query("SELECT COUNT(*) FROM hospital_bag_things")
    public abstract Single<Integer> getItemsCount();

    /**
     * thingType is matched through its converted string form, together with the exact lang value.
     */
    @Query("SELECT * FROM hospital_bag_things WHERE thing_type=:thingType AND lang=:lang")
    public abstract Observable<List<HospitalBagThingsDbStructure>>
    getItems(HospitalBagThingType thingType, String lang);

}
