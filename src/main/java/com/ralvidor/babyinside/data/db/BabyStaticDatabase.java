/*
 * Declares the Room database that holds the baby mode's content. It has five entity tables and one
 * abstract getter per DAO, and Room generates the getter bodies. Unlike StaticDatabase and
 * UserDatabase, it declares no Migration objects and no type converters.
 */
package com.ralvidor.babyinside.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralvidor.babyinside.data.db.dao.BabyChecklistDao;
import com.ralvidor.babyinside.data.db.dao.BabyMonthInfoDao;
import com.ralvidor.babyinside.data.db.dao.BabyPeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.BabySizesDao;
import com.ralvidor.babyinside.data.db.dao.BabySkillDao;
import com.ralvidor.babyinside.data.db.model.BabyChecklistDbStructure;
import com.ralvidor.babyinside.data.db.model.BabyMonthInfoDbStructure;
import com.ralvidor.babyinside.data.db.model.BabyPeriodInfoDbStructure;
import com.ralvidor.babyinside.data.db.model.BabySizesDbStructure;
import com.ralvidor.babyinside.data.db.model.BabySkillDbStructure;

/**
 * The read-only content of the baby mode, opened from the baby_static.db asset (made by the build
 * from src/main/sql/baby_static.sql); any other version is rebuilt from the asset.
 */
@Database(
        entities = {
                BabyMonthInfoDbStructure.class,
                BabyChecklistDbStructure.class,
                BabySkillDbStructure.class,
                BabyPeriodInfoDbStructure.class,
                BabySizesDbStructure.class
        },
        version = BabyStaticDatabase.VERSION,
        exportSchema = false
)
public abstract class BabyStaticDatabase extends RoomDatabase {

    // Room compares this number with the version stored in the opened file. No Migration is
    // declared for any change of it, so the asset and this constant have to move together.
    public static final int VERSION = 1;

    // Each of the five DAOs returned here declares only suspend queries, so callers use them from
    // coroutines, unlike the RxJava or blocking DAOs of StaticDatabase.
    public abstract BabyMonthInfoDao getBabyMonthInfoDao();

    public abstract BabyChecklistDao getBabyChecklistDao();

    public abstract BabySkillDao getBabySkillDao();

    public abstract BabyPeriodInfoDao getBabyPeriodInfoDao();

    public abstract BabySizesDao getBabySizesDao();
}
