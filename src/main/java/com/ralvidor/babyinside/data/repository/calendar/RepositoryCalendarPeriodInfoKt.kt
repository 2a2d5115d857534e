/*
 * Builds the calendar period info repository from a context, the user and language repositories
 * and four DAOs, and returns the internal implementation behind the public interface. The
 * @file:JvmName gives Java callers the class RepositoryCalendarPeriodInfoKt.
 */
@file:JvmName("RepositoryCalendarPeriodInfoKt")

package com.ralvidor.babyinside.data.repository.calendar

import android.content.Context
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser

fun RepositoryCalendarPeriodInfo(context: Context,
                                 repositoryUser: RepositoryUser,
                                 repositoryLang: RepositoryLang,
                                 periodInfoDao: PeriodInfoDao,
                                 childMetricsDao: ChildMetricsDao,
                                 childProportionsDao: ChildProportionsDao,
                                 myBabyPeriodInfoDao: MyBabyPeriodInfoDao): RepositoryCalendarPeriodInfo {

    // Each dependency passes straight through with no extra wiring, so a new dependency must be
    // added both to this signature and to the constructor call.
    return RepositoryCalendarPeriodInfoImpl(context, repositoryUser, repositoryLang, periodInfoDao,
        childMetricsDao, childProportionsDao, myBabyPeriodInfoDao)
}
