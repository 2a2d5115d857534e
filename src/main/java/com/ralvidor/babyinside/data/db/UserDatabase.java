/*
 * Declares the Room database of the data the user enters. It has six entity tables,
 * HospitalBagThingTypeConverter, and one abstract DAO getter per table, whose bodies Room
 * generates. Its TablesMigration steps run every statement of Schema.USER_TABLES. The steps run
 * without a gap from 1 to VERSION, so a file at any older version listed here can be chained up to
 * the current schema.
 */
package com.ralvidor.babyinside.data.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvidor.babyinside.data.db.converter.HospitalBagThingTypeConverter;
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao;
import com.ralvidor.babyinside.data.db.dao.UserBabyChecklistDao;
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao;
import com.ralvidor.babyinside.data.db.dao.WeightControlDao;
import com.ralvidor.babyinside.data.db.model.CompletedKegelTrainingDbStructure;
import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;
import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;
import com.ralvidor.babyinside.data.db.model.UserAdviceDbStructure;
import com.ralvidor.babyinside.data.db.model.UserBabyChecklistDbStructure;
import com.ralvidor.babyinside.data.db.model.WeightControlDbStructure;

/**
 * What the user enters: ticked advices, the own hospital bag and shopping lists, finished Kegel
 * trainings, weights and the ticked baby checklist items.
 */
@Database(
        entities = {
                UserAdviceDbStructure.class,
                HospitalBagThingsDbStructure.class,
                CompletedKegelTrainingDbStructure.class,
                WeightControlDbStructure.class,
                PurchaseDbStructure.class,
                UserBabyChecklistDbStructure.class
        },
        version = UserDatabase.VERSION,
        exportSchema = false
)
@TypeConverters(HospitalBagThingTypeConverter.class)
public abstract class UserDatabase extends RoomDatabase {

    // Raising this needs a new step starting at the old number, as MIGRATION_5_6 does for 5. A new
    // entity also needs its statement in Schema.USER_TABLES for that step to create its table.
    public static final int VERSION = 6;

    // Room runs these in turn. A file at version 1 goes through five migrations: the first pass
    // creates whatever tables are missing, and the later passes find them all present and change
    // nothing.
    public static final Migration MIGRATION_1_2 = new TablesMigration(1, 2);
    public static final Migration MIGRATION_2_3 = new TablesMigration(2, 3);
    public static final Migration MIGRATION_3_4 = new TablesMigration(3, 4);
    public static final Migration MIGRATION_4_5 = new TablesMigration(4, 5);
    public static final Migration MIGRATION_5_6 = new TablesMigration(5, 6);

    public abstract UserAdviceDao getUserAdviceDao();

    public abstract UserHospitalBagThingsDao getUserHospitalBagThingsDao();

    public abstract CompletedKegelTrainingDao getCompletedKegelTrainingDao();

    public abstract WeightControlDao getWeightControlDao();

    public abstract UserPurchasesDao getUserPurchasesDao();

    public abstract UserBabyChecklistDao getUserBabyChecklistDao();

    /**
     * What the old steps changed is not known; each adds the tables of the current schema that
     * are missing, and keeps the rows of those that exist.
     */
    private static final class TablesMigration extends Migration {

        TablesMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A table that exists but lacks a column of the current entity is left as it is; only
            // absent tables are created.
            for (String sql : Schema.USER_TABLES) {
                database.execSQL(sql);
            }
        }
    }
}
