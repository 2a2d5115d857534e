/*
 * Builds the app's three Room databases on a given Context, for the tests. Each builder names its
 * file, and where it applies its bundled asset, its migration list and its destructive fallback.
 * The static and baby builders open the database straight away, so any copy or migration runs at
 * build time. The user database opens on first use.
 */
package com.ralvidor.babyinside.data

import android.content.Context
import androidx.room.Room
import com.ralvidor.babyinside.data.db.BabyStaticDatabase
import com.ralvidor.babyinside.data.db.StaticDatabase
import com.ralvidor.babyinside.data.db.UserDatabase

/**
 * The three databases built as di/module/DbModule.kt builds them (same files, assets, migrations
 * and fallbacks). DbModule itself takes the App, which joins the build with the start of the app.
 */
object DbSetup {

    /**
     * createFromAsset copies "static.db" from the assets only when no database file exists. The
     * listed migrations cover some version steps but not all of them, for example nothing between
     * 4 and 8. When no migration path covers the step, fallbackToDestructiveMigration lets Room
     * recreate the database instead of throwing. The apply block at the end opens the writable
     * database so any copy or migration happens inside this call.
     */
    fun static(context: Context): StaticDatabase = Room
        .databaseBuilder(context, StaticDatabase::class.java, "static.db")
        .createFromAsset("static.db")
        .addMigrations(
            StaticDatabase.MIGRATION_2_3, StaticDatabase.MIGRATION_3_4, StaticDatabase.MIGRATION_8_9,
            StaticDatabase.MIGRATION_9_10, StaticDatabase.MIGRATION_18_19, StaticDatabase.MIGRATION_25_26,
            StaticDatabase.MIGRATION_28_29, StaticDatabase.MIGRATION_29_30, StaticDatabase.MIGRATION_30_31,
            StaticDatabase.MIGRATION_31_32
        )
        .fallbackToDestructiveMigration()
        .build()
        .apply { openHelper.writableDatabase }

    /**
     * This builder has no asset and no fallback. Room creates an empty database from its schema,
     * and for an older file it chains MIGRATION_1_2 to MIGRATION_5_6. Any step outside that chain
     * fails when the database is opened.
     */
    fun user(context: Context): UserDatabase = Room
        .databaseBuilder(context, UserDatabase::class.java, "user_database.db")
        .addMigrations(
            UserDatabase.MIGRATION_1_2, UserDatabase.MIGRATION_2_3, UserDatabase.MIGRATION_3_4,
            UserDatabase.MIGRATION_4_5, UserDatabase.MIGRATION_5_6
        )
        .build()

    /**
     * The baby database has no migrations. Any version that differs from the schema goes straight
     * to the destructive fallback.
     */
    fun baby(context: Context): BabyStaticDatabase = Room
        .databaseBuilder(context, BabyStaticDatabase::class.java, "baby_static.db")
        .createFromAsset("baby_static.db")
        .fallbackToDestructiveMigration()
        .build()
        .apply { openHelper.writableDatabase }
}
