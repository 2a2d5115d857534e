/*
 * Factory function named like the interface, so callers can build a RepositoryCalendarPeriods
 * without seeing the internal class; it passes all three dependencies straight through.
 */
@file:JvmName("RepositoryCalendarPeriodsKt")

package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import java.util.concurrent.ExecutorService

fun RepositoryCalendarPeriods(
    cacheUser: RepositoryUser,
    weekEndingsConverter: WeekEndingsConverter,
    executor: ExecutorService
): RepositoryCalendarPeriods = RepositoryCalendarPeriodsImpl(
    cacheUser,
    weekEndingsConverter,
    executor
)
