/*
 * Checks that the three Room databases built by DbSetup open at the schema versions Room expects.
 * The static and baby databases are copied from bundled assets and then queried. The user database
 * and the static database are each started from an empty SQLite file with an old version number,
 * to show that Room migrates those files instead of failing.
 */
package com.ralvidor.babyinside.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.ralvidor.babyinside.data.db.StaticDatabase
import com.ralvidor.babyinside.data.db.UserDatabase
import com.ralvidor.babyinside.data.db.model.UserBabyChecklistDbStructure
import com.ralvidor.babyinside.data.model.baby.Gender
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun staticDatabaseOpensFromItsAssetWithRoomsSchema() {
        val db = DbSetup.static(context)
        // Reading the version from the open helper shows that the asset copy reached
        // StaticDatabase.VERSION, either through the migrations or because it was already at that
        // version.
        assertEquals(StaticDatabase.VERSION, db.openHelper.readableDatabase.version)
        val week = db.calendarPeriodInfoDao.getPeriodInfo(40, "uk").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(40, week.periodId)
        // For arguments 10 and 10 the test expects a row whose level is 10.
        assertEquals(10, db.kegelTrainingDao.getKegelTraining(10, 10).subscribeOn(Schedulers.io()).blockingGet().level)
    }

    @Test
    fun babyDatabaseOpensFromItsAssetWithRoomsSchema() = runBlocking {
        val db = DbSetup.baby(context)
        assertEquals("Month 11, day 30: cuddle, feed and talk to your baby.",
            db.babyMonthInfoDao.getMonthInfo(11, 30, "ru")?.description)
        // The sizes row is looked up by the gender's ordinal, and toModel must map it back to the
        // same Gender.
        assertEquals(Gender.Girl, db.babySizesDao.getSizes(12, Gender.Girl.ordinal).toModel().gender)
    }

    @Test
    fun userDatabaseFromVersionOneReachesTheCurrentSchema() = runBlocking {
        // An empty SQLite file with user_version 1 is made where Room looks for the database. Room
        // then treats the file as version 1 and has to run MIGRATION_1_2 through MIGRATION_5_6.
        // DbSetup.user has no destructive fallback, so a gap in those migrations makes opening the
        // database throw.
        val file = context.getDatabasePath("user_database.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 1 }
        val db = DbSetup.user(context)
        assertEquals(UserDatabase.VERSION, db.openHelper.writableDatabase.version)
        // Saving and then reading back a checklist row shows that the migrated schema has a
        // working checklist table.
        db.userBabyChecklistDao.save(UserBabyChecklistDbStructure(7, 2, true, 5))
        assertEquals(1, db.userBabyChecklistDao.getChecklistInfoList(2, true).size)
    }

    @Test
    fun staticDatabaseOfVersion31IsMigratedNotReplaced() {
        val file = context.getDatabasePath("static.db").apply { parentFile?.mkdirs() }
        // The file already exists, so createFromAsset does not copy the asset over it. Room runs
        // MIGRATION_31_32 on the empty file instead. The test relies on the affirmation list being
        // empty, which only holds if the file was not replaced by the asset.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 31 }
        val db = DbSetup.static(context)
        assertEquals(StaticDatabase.VERSION, db.openHelper.readableDatabase.version)
        assertEquals(0, db.splashAffirmationDao.getList("en").subscribeOn(Schedulers.io()).blockingGet().size)
    }
}
