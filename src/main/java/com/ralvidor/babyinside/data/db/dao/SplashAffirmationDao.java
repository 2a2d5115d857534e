/*
 * Room query interface that reads the splash-screen affirmations of one language and emits them
 * once through an RxJava Single.
 */
package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.SplashAffirmationDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * The affirmations shown on the splash screen.
 */
@Dao
public interface SplashAffirmationDao {

    /**
     * Ordering by id keeps the stored order; a language with no rows yields an empty list.
     */
    @Query("SELECT * FROM splash_affirmations WHERE lang = :lang ORDER BY id")
    Single<List<SplashAffirmationDbStructure>> getList(String lang);
}
