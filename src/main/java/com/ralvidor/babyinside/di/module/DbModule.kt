/*
 * Builds the app's three Room databases as singletons and exposes their DAOs to the Dagger graph.
 * Two databases are seeded from bundled asset files and opened eagerly. The user database starts
 * empty and is upgraded only through explicit migrations. Each DAO provider is unscoped and only
 * reads the DAO from the singleton database it receives, so all DAOs of one database share that
 * database's connection.
 */
package com.ralvidor.babyinside.di.module

import androidx.room.Room

import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.data.db.BabyStaticDatabase
import com.ralvidor.babyinside.data.db.StaticDatabase
import com.ralvidor.babyinside.data.db.UserDatabase
import com.ralvidor.babyinside.data.db.dao.AdvicesDao
import com.ralvidor.babyinside.data.db.dao.BabyMonthInfoDao
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueTypeDao
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao
import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PurchasesDao
import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao
import com.ralvidor.babyinside.data.db.dao.WeightControlDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbModule {

    @Provides
    @Singleton
    fun provideDatabase(app: App): StaticDatabase {
        // On first creation Room copies static.db from the assets. The listed migrations cover
        // only some version steps. For example, a file at version 3 can reach 4, but there is no
        // step from 4 to 5. That upgrade therefore falls through to
        // fallbackToDestructiveMigration, which drops the file and rebuilds it from the asset.
        return Room
            .databaseBuilder(app.applicationContext, StaticDatabase::class.java, "static.db")
            .createFromAsset("static.db")
            .addMigrations(
                StaticDatabase.MIGRATION_2_3,
                StaticDatabase.MIGRATION_3_4,
                StaticDatabase.MIGRATION_8_9,
                StaticDatabase.MIGRATION_9_10,
                StaticDatabase.MIGRATION_18_19,
                StaticDatabase.MIGRATION_25_26,
                StaticDatabase.MIGRATION_28_29,
                StaticDatabase.MIGRATION_29_30,
                StaticDatabase.MIGRATION_30_31,
                StaticDatabase.MIGRATION_31_32
            )
            .fallbackToDestructiveMigration()
            .build()
            .apply {
                // Reading writableDatabase opens the file at once, so the asset copy and any
                // migration run inside this provider on the calling thread rather than on the
                // first DAO query. Any failure surfaces during injection.
                openHelper.writableDatabase
            }
    }

    @Provides
    fun providePeriodInfoDao(database: StaticDatabase): PeriodInfoDao {
        return database.calendarPeriodInfoDao
    }

    @Provides
    fun provideAdvicesDao(database: StaticDatabase): AdvicesDao {
        return database.calendarAdvicesDao
    }

    @Provides
    fun provideCalendarChildMetricDao(database: StaticDatabase): ChildMetricsDao {
        return database.calendarChildMetricDao
    }

    @Provides
    fun provideCalendarChildProportionsDao(database: StaticDatabase): ChildProportionsDao {
        return database.calendarChildProportionsDao
    }

    @Provides
    fun provideTrainingDao(database: StaticDatabase): KegelTrainingDao {
        return database.kegelTrainingDao
    }

    @Provides
    fun provideReferenceBookDao(database: StaticDatabase): ReferenceBookArticleDao {
        return database.referenceBookArticleDao
    }

    @Provides
    fun provideBreathStageInfoDao(database: StaticDatabase): BreathStageInfoDao {
        return database.breathStageInfoDao
    }

    @Provides
    fun provideBreathTechniqueTypeDao(database: StaticDatabase): BreathTechniqueTypeDao {
        return database.breathTechniqueTypeDao
    }

    @Provides
    fun provideBreathTechniqueDao(database: StaticDatabase): BreathTechniqueDao {
        // Unlike the other DAOs, this one comes from a method that is passed the database itself
        // instead of from a property.
        return database.getBreathTechniqueDao(database)
    }

    @Provides
    fun provideHospitalBagDao(database: StaticDatabase): HospitalBagThingsDao {
        return database.hospitalBagThingsDao
    }

    @Provides
    fun providePurchasesDao(database: StaticDatabase): PurchasesDao {
        return database.purchasesDao
    }

    @Provides
    fun provideEveryDayArticleDao(database: StaticDatabase): EveryDayArticleDao {
        return database.everyDayArticleDao
    }

    @Provides
    fun provideMyBabyPeriodInfo(database: StaticDatabase): MyBabyPeriodInfoDao {
        return database.myBabyPeriodInfoDao
    }

    @Provides
    @Singleton
    fun provideUserDateBase(app: App): UserDatabase {
        // There is no asset and no destructive fallback, so the chain 1 to 2 to 3 to 4 to 5 to 6
        // must be complete. The file is not opened here, so a missing step makes Room throw on
        // first access rather than during injection.
        return Room.databaseBuilder(
            app.applicationContext,
            UserDatabase::class.java,
            "user_database.db"
        ).addMigrations(
            UserDatabase.MIGRATION_1_2,
            UserDatabase.MIGRATION_2_3,
            UserDatabase.MIGRATION_3_4,
            UserDatabase.MIGRATION_4_5,
            UserDatabase.MIGRATION_5_6
        ).build()
    }

    @Provides
    fun provideUserAdviceDao(userDatabase: UserDatabase): UserAdviceDao {
        return userDatabase.userAdviceDao
    }

    @Provides
    fun provideUserHospitalBagDao(database: UserDatabase): UserHospitalBagThingsDao {
        return database.userHospitalBagThingsDao
    }

    @Provides
    fun provideCompletedKegelTrainingDao(userDatabase: UserDatabase): CompletedKegelTrainingDao {
        return userDatabase.completedKegelTrainingDao
    }

    @Provides
    fun provideWeightControlDao(userDatabase: UserDatabase): WeightControlDao {
        return userDatabase.weightControlDao
    }

    @Provides
    fun provideUserPurchasesDao(userDatabase: UserDatabase): UserPurchasesDao {
        return userDatabase.userPurchasesDao
    }


    /**
     * This database has no migrations at all, so any version change on an existing file goes to
     * the destructive fallback, which recopies baby_static.db.
     */
    @Provides
    @Singleton
    fun provideBabyDatabase(app: App): BabyStaticDatabase {
        return try {
            Room
                .databaseBuilder(
                    app.applicationContext,
                    BabyStaticDatabase::class.java,
                    "baby_static.db"
                )
                .createFromAsset("baby_static.db")
                .fallbackToDestructiveMigration()
                .build()
                .apply { openHelper.writableDatabase }
        } catch (e: Exception) {
            // The stack trace is logged and the same exception is rethrown, so the Dagger
            // provision still fails and no partly built database is handed out.
            e.printStackTrace()
            throw e
        }
    }

    @Provides
    fun provideBabyMonthInfoDao(babyStaticDatabase: BabyStaticDatabase): BabyMonthInfoDao {
        // Because this DAO depends on BabyStaticDatabase, requesting it triggers the eager open
        // above if that has not happened yet.
        return babyStaticDatabase.babyMonthInfoDao
    }
}
