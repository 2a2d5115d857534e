/*
 * Factory function named like the interface. It wires the context, the language repository and six
 * DAOs into the implementation class, so callers depend only on RepositoryBabyInfo. JvmName sets
 * the Java class name that holds this top-level function. Each call builds a new instance and
 * caches nothing.
 */
@file:JvmName("RepositoryBabyInfoKt")

package com.ralvidor.babyinside.data.repository.baby

import android.content.Context

import com.ralvidor.babyinside.data.db.dao.BabyChecklistDao
import com.ralvidor.babyinside.data.db.dao.BabyMonthInfoDao
import com.ralvidor.babyinside.data.db.dao.BabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.BabySizesDao
import com.ralvidor.babyinside.data.db.dao.BabySkillDao
import com.ralvidor.babyinside.data.db.dao.UserBabyChecklistDao
import com.ralvidor.babyinside.data.repository.RepositoryLang

fun RepositoryBabyInfo(
    context: Context,
    repositoryLang: RepositoryLang,
    babyMonthInfoDao: BabyMonthInfoDao,
    babyChecklistDao: BabyChecklistDao,
    userBabyChecklistDao: UserBabyChecklistDao,
    babySkillDao: BabySkillDao,
    babyPeriodInfoDao: BabyPeriodInfoDao,
    babySizesDao: BabySizesDao
): RepositoryBabyInfo = RepositoryBabyInfoImpl(
    context,
    repositoryLang,
    babyMonthInfoDao,
    babyChecklistDao,
    userBabyChecklistDao,
    babySkillDao,
    babyPeriodInfoDao,
    babySizesDao
)
