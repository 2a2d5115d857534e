package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ralvidor.babyinside.data.db.model.UserBabyChecklistDbStructure

/**
 * The baby checklist items the user has ticked; an item without a row is unticked.
 */
@Dao
abstract class UserBabyChecklistDao {

    /**
     * REPLACE overwrites a row whose key is already taken instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(item: UserBabyChecklistDbStructure)

    /**
     * Room deletes by the entity's primary key; the other fields of item are not compared.
     */
    @Delete
    abstract suspend fun delete(item: UserBabyChecklistDbStructure)

    /**
     * An update that matches no row changes nothing and raises no error, so save inserts when the
     * lookup finds nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(item: UserBabyChecklistDbStructure)

    /**
     * Adds the row of a newly ticked item, or rewrites the one already there.
     */
    @Transaction
    open suspend fun save(item: UserBabyChecklistDbStructure) {
        // The check and the write run in one transaction, so no other save through this DAO can
        // add the row between the null check and the insert.
        if (getChecklistInfo(item.id, item.period, item.isMonth) == null) {
            insert(item)
        } else {
            update(item)
        }
    }

    /**
     * isMonth is part of the match: one period number with isMonth true and with false selects
     * different rows.
     */
    @Query("SELECT * FROM baby_checklist WHERE period=:period AND isMonth=:isMonth")
    abstract suspend fun getChecklistInfoList(period: Int, isMonth: Boolean): List<UserBabyChecklistDbStructure>

    /**
     * Blocking and nullable: null when the item has no row for that period, which save takes as
     * not yet ticked.
     */
    @Query("SELECT * FROM baby_checklist WHERE id=:id AND period=:period AND isMonth=:isMonth")
    abstract fun getChecklistInfo(id: Int, period: Int, isMonth: Boolean): UserBabyChecklistDbStructure?
}
