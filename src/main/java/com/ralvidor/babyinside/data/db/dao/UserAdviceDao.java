package com.ralvidor.babyinside.data.db.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.UserAdviceDbStructure;

import io.reactivex.Completable;

/**
 * The user's ticks on the advices; an advice without a row is unticked.
 */
@Dao
public abstract class UserAdviceDao {

    /**
     * Blocking; null when the user has never ticked this advice.
     */
    @Nullable
    @Query("SELECT * FROM user_advices WHERE id = :id")
    public abstract UserAdviceDbStructure getUserAdvice(int id);

    /**
     * REPLACE: writing a row whose key is already taken overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract Completable insert(UserAdviceDbStructure userAdvice);

    /**
     * Writes the tick of one advice, adding its row the first time.
     */
    public Completable updateAdviceCheckStatus(int id, boolean isChecked) {
        // An untick is stored as a row with false, not as a deletion.
        return insert(new UserAdviceDbStructure(id, isChecked));
    }
}
