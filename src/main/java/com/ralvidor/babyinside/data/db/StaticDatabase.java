/*
 * Declares the Room database of the content bundled with the app. It has fifteen entity tables,
 * HospitalBagThingTypeConverter for HospitalBagThingType values, and one abstract getter per DAO,
 * whose bodies Room generates. Schema changes are carried by TablesMigration objects, each of
 * which runs every statement of Schema.STATIC_TABLES. Room chains the steps whose versions meet,
 * to bring an older file up to VERSION. The breathing technique DAO is package-private, and code
 * outside the package reaches it only through getBreathTechniqueDao.
 */
package com.ralvidor.babyinside.data.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvidor.babyinside.data.db.converter.HospitalBagThingTypeConverter;
import com.ralvidor.babyinside.data.db.dao.AdvicesDao;
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueTypeDao;
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao;
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao;
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao;
import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.PurchasesDao;
import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao;
import com.ralvidor.babyinside.data.db.dao.SplashAffirmationDao;
import com.ralvidor.babyinside.data.db.dao.SymptomsDao;
import com.ralvidor.babyinside.data.db.model.AdvicesDbStructure;
import com.ralvidor.babyinside.data.db.model.BreathStageInfoDbStructure;
import com.ralvidor.babyinside.data.db.model.BreathTechniqueDbStructure;
import com.ralvidor.babyinside.data.db.model.BreathTechniqueTypeDbStructure;
import com.ralvidor.babyinside.data.db.model.ChildMetricsDbStructure;
import com.ralvidor.babyinside.data.db.model.ChildProportionDbStructure;
import com.ralvidor.babyinside.data.db.model.EveryDayArticleDbStructure;
import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;
import com.ralvidor.babyinside.data.db.model.KegelTrainingDbStructure;
import com.ralvidor.babyinside.data.db.model.MyBabyPeriodInfoDbStructure;
import com.ralvidor.babyinside.data.db.model.PeriodInfoDbStructure;
import com.ralvidor.babyinside.data.db.model.PurchaseDbStructure;
import com.ralvidor.babyinside.data.db.model.ReferenceBookArticleDbStructure;
import com.ralvidor.babyinside.data.db.model.SplashAffirmationDbStructure;
import com.ralvidor.babyinside.data.db.model.SymptomDbStructure;

/**
 * The read-only content shipped with the app, opened from the static.db asset (made by the build
 * from src/main/sql/static.sql).
 */
@Database(
        entities = {
                PeriodInfoDbStructure.class,
                AdvicesDbStructure.class,
                ChildMetricsDbStructure.class,
                ChildProportionDbStructure.class,
                KegelTrainingDbStructure.class,
                ReferenceBookArticleDbStructure.class,
                BreathStageInfoDbStructure.class,
                BreathTechniqueDbStructure.class,
                BreathTechniqueTypeDbStructure.class,
                HospitalBagThingsDbStructure.class,
                PurchaseDbStructure.class,
                EveryDayArticleDbStructure.class,
                MyBabyPeriodInfoDbStructure.class,
                SymptomDbStructure.class,
                SplashAffirmationDbStructure.class
        },
        version = StaticDatabase.VERSION,
        exportSchema = false
)
@TypeConverters(HospitalBagThingTypeConverter.class)
public abstract class StaticDatabase extends RoomDatabase {

    // Room compares this with the version stored in the file. When it is raised, existing files
    // are upgraded by these steps only if a MIGRATION_n_m starts at the old value. A new table
    // also needs its statement in Schema.STATIC_TABLES, or the step will not create it.
    public static final int VERSION = 32;

    // The steps do not form an unbroken chain. A file at 29 goes through 29→30, 30→31 and 31→32
    // and reaches VERSION, but a file at 2 stops after 3→4, because no step starts at 4. Every
    // step runs the same statements, so the start and end numbers only decide which file versions
    // Room can take through them.
    public static final Migration MIGRATION_2_3 = new TablesMigration(2, 3);
    public static final Migration MIGRATION_3_4 = new TablesMigration(3, 4);
    public static final Migration MIGRATION_8_9 = new TablesMigration(8, 9);
    public static final Migration MIGRATION_9_10 = new TablesMigration(9, 10);
    public static final Migration MIGRATION_18_19 = new TablesMigration(18, 19);
    public static final Migration MIGRATION_25_26 = new TablesMigration(25, 26);
    public static final Migration MIGRATION_28_29 = new TablesMigration(28, 29);
    public static final Migration MIGRATION_29_30 = new TablesMigration(29, 30);
    public static final Migration MIGRATION_30_31 = new TablesMigration(30, 31);
    public static final Migration MIGRATION_31_32 = new TablesMigration(31, 32);

    public abstract PeriodInfoDao getCalendarPeriodInfoDao();

    public abstract AdvicesDao getCalendarAdvicesDao();

    public abstract ChildMetricsDao getCalendarChildMetricDao();

    public abstract ChildProportionsDao getCalendarChildProportionsDao();

    public abstract KegelTrainingDao getKegelTrainingDao();

    public abstract ReferenceBookArticleDao getReferenceBookArticleDao();

    public abstract BreathStageInfoDao getBreathStageInfoDao();

    public abstract BreathTechniqueTypeDao getBreathTechniqueTypeDao();

    // Package-private, so code outside this package cannot call it directly; getBreathTechniqueDao
    // is the public way in.
    abstract BreathTechniqueDao breathTechniqueDao();

    public abstract HospitalBagThingsDao getHospitalBagThingsDao();

    public abstract PurchasesDao getPurchasesDao();

    public abstract EveryDayArticleDao getEveryDayArticleDao();

    public abstract MyBabyPeriodInfoDao getMyBabyPeriodInfoDao();

    public abstract SymptomsDao getSymptomsDao();

    public abstract SplashAffirmationDao getSplashAffirmationDao();

    /**
     * The technique DAO of the given database (DbModule passes this same database).
     */
    public BreathTechniqueDao getBreathTechniqueDao(StaticDatabase database) {
        // Calls the argument, not this object, so the returned DAO belongs to whichever database
        // is passed in.
        return database.breathTechniqueDao();
    }

    /**
     * What the old steps changed is not known; each makes sure every table of the current schema
     * exists, which is all the schema check after a migration asks for.
     */
    private static final class TablesMigration extends Migration {

        /**
         * Both numbers go to Migration, which Room reads to pick and chain the steps; migrate
         * itself never looks at them.
         */
        TablesMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Runs all fifteen statements in array order on the connection Room is upgrading. An
            // exception from any one of them propagates out of migrate.
            for (String sql : Schema.STATIC_TABLES) {
                database.execSQL(sql);
            }
        }
    }
}
