/*
 * Contract for per-month baby information, sizes, calendar data, skills, metrics and checklists.
 * Every call is a suspend function, so callers must run it from a coroutine.
 */
package com.ralvidor.babyinside.data.repository.baby

import com.ralvidor.babyinside.data.db.model.BabyPeriodInfo
import com.ralvidor.babyinside.data.db.model.BabySizes
import com.ralvidor.babyinside.data.model.BabyMonthInfo
import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.data.model.baby.Gender

interface RepositoryBabyInfo {
    suspend fun getBabyInfo(month: Int): BabyMonthInfo
    /**
     * Overload that also takes a day within the month.
     */
    suspend fun getBabyInfo(month: Int, day: Int): BabyMonthInfo
    suspend fun getBabySize(month: Int, gender: Gender): BabySizes
    suspend fun getBabyCalendarInfo(month: Int): BabyPeriodInfo
    suspend fun getBabyChecklist(period: BabuChecklistPeriod): List<BabyChecklist>
    /**
     * Receives the checklist that contains the item as well as the item itself.
     */
    suspend fun updateSelectedChecklist(parent: BabyChecklist, item: BabyChecklistItem)
    suspend fun getBabyChecklistPeriods(): List<BabuChecklistPeriod>
    /**
     * Returns how many checklist items are selected for one period.
     */
    suspend fun getBabyChecklistSelectedCount(period: BabuChecklistPeriod): Int
    suspend fun getBabySkills(month: Int): List<BabySkill>
    /**
     * Returns the metrics for the given month and gender as pairs of strings.
     */
    suspend fun getChildMetrics(month: Int, gender: Gender): List<Pair<String, String>>
}
