/*
 * Serves baby-development data (size norms, monthly and period texts, skills and checklists) by
 * reading Room-style DAOs and mapping their rows into the app's models. Every text query is keyed
 * by the language from RepositoryLang, and the strings it builds come from resources localized to
 * that repository's locale. The checklist flow pairs two sources: the full item list for a period,
 * and the user's saved selections, which updateSelectedChecklist writes and getBabyChecklist reads
 * back to mark items as selected.
 */
package com.ralvidor.babyinside.data.repository.baby

import android.content.Context
import android.content.res.Resources
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.db.dao.BabyChecklistDao
import com.ralvidor.babyinside.data.db.dao.BabyMonthInfoDao
import com.ralvidor.babyinside.data.db.dao.BabyPeriodInfoDao
import com.ralvidor.babyinside.data.db.dao.BabySizesDao
import com.ralvidor.babyinside.data.db.dao.BabySkillDao
import com.ralvidor.babyinside.data.db.dao.UserBabyChecklistDao
import com.ralvidor.babyinside.data.db.model.BabyPeriodInfo
import com.ralvidor.babyinside.data.db.model.BabySizes
import com.ralvidor.babyinside.data.db.model.UserBabyChecklistDbStructure
import com.ralvidor.babyinside.data.model.BabyMonthInfo
import com.ralvidor.babyinside.data.model.ChecklistCategory
import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.data.model.baby.BabySkillInfo
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.platform.locale.LocaleUtil

class RepositoryBabyInfoImpl(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val babyMonthInfoDao: BabyMonthInfoDao,
    private val babyChecklistDao: BabyChecklistDao,
    private val userBabyChecklistDao: UserBabyChecklistDao,
    private val babySkillDao: BabySkillDao,
    private val babyPeriodInfoDao: BabyPeriodInfoDao,
    private val babySizesDao: BabySizesDao
) : RepositoryBabyInfo {

    /**
     * Recomputed on every access, so a locale change in RepositoryLang takes effect on the next
     * lookup with no cached copy to reset.
     */
    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    /**
     * The labels and units here are fixed literals, not resource strings, so they stay in one
     * language whatever the locale is.
     */
    override suspend fun getChildMetrics(month: Int, gender: Gender): List<Pair<String, String>> = buildList {
        // Gender.ordinal is the database key, so reordering the Gender enum would silently change
        // which size rows are read.
        val size = babySizesDao.getSizes(month, gender.ordinal).toModel()
        add("Рост:" to "${size.height} \nсм")
        add("Вес:" to "${size.weight} \nкг")
        add("Голова:" to "${size.head} \nсм")
    }

    override suspend fun getBabySize(month: Int, gender: Gender): BabySizes {
        return babySizesDao.getSizes(month, gender.ordinal).toModel()
    }

    override suspend fun getBabyInfo(month: Int): BabyMonthInfo {
        // Asks for day 1 of the month; when no row exists for that month, day and language, it
        // returns a fixed fallback text instead of null.
        return babyMonthInfoDao.getMonthInfo(month, 1, repositoryLang.getLang())?.toModel() ?:
        BabyMonthInfo(month, 0, "Прекрастный месяц")
    }

    override suspend fun getBabyInfo(month: Int, day: Int): BabyMonthInfo {
        return babyMonthInfoDao.getMonthInfo(month, day, repositoryLang.getLang())?.toModel() ?:
        BabyMonthInfo(month, 0, "Прекрастный месяц")
    }

    override suspend fun getBabyCalendarInfo(month: Int): BabyPeriodInfo {
        // Only the description is kept from the row; the month in the result is always the
        // argument passed in.
        babyPeriodInfoDao.getPeriodInfo(month, repositoryLang.getLang()).toModel().let {
            return BabyPeriodInfo(month, it.description)
        }
    }

    override suspend fun getBabySkills(month: Int): List<BabySkill> {
        // Groups twice, first by category and then by title, and collects each title's
        // descriptions. groupBy keeps first-seen order. For example, rows (A,t1,d1), (A,t1,d2),
        // (B,t2,d3) give category A with t1 → [d1, d2] and category B with t2 → [d3].
        babySkillDao.getSkillsInfoList(month, repositoryLang.getLang()).map { it.toModel() }.run {
            return groupBy { it.category }.map { group ->
                val v = group.value.groupBy { it.title }.map {
                    // Every skill gets the same icon, whatever its category or title.
                    BabySkillInfo(R.drawable.ic_baby_skill_education, it.key, it.value.map { it.description })
                }
                BabySkill(group.key, v)
            }
        }
    }

    override suspend fun getBabyChecklistPeriods(): List<BabuChecklistPeriod> {
        return babyChecklistDao.getChecklistPeriods(repositoryLang.getLang()).map { it.toModel() }.map {
            val periodLabel = if (it.isMonth)
                // The quantity is fixed at 1, so every period uses the same plural form; the
                // period number only fills the format argument.
                resources.getQuantityString(R.plurals.plurals_month, 1, it.period)
            else
                resources.getQuantityString(R.plurals.plurals_weeks, 1, it.period)
            BabuChecklistPeriod(periodLabel, it.period, it.isMonth)
        }.sortedBy { it.period }
    }

    override suspend fun getBabyChecklist(period: BabuChecklistPeriod): List<BabyChecklist> {
        // These are the user's saved selections for the period. Their count becomes the progress
        // and they also drive each item's isSelected flag.
        val savedIds = userBabyChecklistDao.getChecklistInfoList(period.period, period.isMonth)
        val ids = babyChecklistDao.getChecklistInfoList(period.period, period.isMonth, repositoryLang.getLang())
        val result = mutableListOf<BabyChecklist>()
        // The first entry only carries the progress of the whole period
        val progressCheckList = BabyChecklist("", emptyList()).apply {
            // progress counts every saved row for the period, whether or not it still matches a
            // listed item. With 3 saved rows and 10 items, the result is 3 of 10.
            progress = savedIds.size
            maxProgress = ids.size
        }
        result.add(progressCheckList)
        // Groups by the localized category title, so two categories whose titles resolve to the
        // same string would merge into one section.
        val groupedByCategory = ids.groupBy { getChecklistCategory(it.toModel().category) }.map { (categoryTitle, items) ->
            BabyChecklist(
                categoryTitle, items.map {
                    // Database rows store isMonth as an Int (1 means month) but saved rows use a
                    // Boolean, hence the == 1 checks. first throws if no ChecklistCategory has the
                    // row's categoryId. An item counts as selected only when id, period, isMonth
                    // and category all match a saved row.
                    BabyChecklistItem(
                        it.description ?: "",
                        it.id, it.period, it.isMonth == 1, ChecklistCategory.values().first{ category -> category.id == it.categoryId},
                        savedIds.any { saved -> saved.id == it.id && saved.period == it.period && saved.isMonth == (it.isMonth == 1) && saved.category == it.categoryId })
                }
            )
        }

        result.addAll(groupedByCategory)
        return result
    }

    override suspend fun getBabyChecklistSelectedCount(period: BabuChecklistPeriod): Int {
        // Counts saved rows only, so it matches the progress value getBabyChecklist puts in its
        // first entry.
        return userBabyChecklistDao.getChecklistInfoList(period.period, period.isMonth).size
    }

    override suspend fun updateSelectedChecklist(parent: BabyChecklist, item: BabyChecklistItem) {
        // The save and delete calls both use the same four keys that getBabyChecklist matches on
        // to mark an item as selected.
        val structure = UserBabyChecklistDbStructure(item.id, item.period, item.isMonth, item.category.id)
        if (item.isSelected) {
            userBabyChecklistDao.save(structure)
        } else {
            userBabyChecklistDao.delete(structure)
        }
    }

    /**
     * The when is an expression over an enum, so it must stay exhaustive. Any new
     * ChecklistCategory needs a string resource branch here.
     */
    private fun getChecklistCategory(category: ChecklistCategory) = resources.getString(when(category) {
        ChecklistCategory.GeneralState -> R.string.baby_checklist_category_general_state
        ChecklistCategory.Stimulation -> R.string.baby_checklist_category_stimulation
        ChecklistCategory.BabyCare -> R.string.baby_checklist_category_baby_care
        ChecklistCategory.BabyNutrition -> R.string.baby_checklist_category_baby_nutrition
        ChecklistCategory.GoToDoctor -> R.string.baby_checklist_category_baby_to_doctor
        ChecklistCategory.MotherHealth -> R.string.baby_checklist_category_mom_care
        ChecklistCategory.Notifications -> R.string.baby_checklist_category_baby_notify
        ChecklistCategory.GetChildInterested -> R.string.baby_checklist_category_baby_interes
        ChecklistCategory.BabyCareHome -> R.string.baby_checklist_category_baby_care_home
        ChecklistCategory.DiaperСhange -> R.string.baby_checklist_category_baby_diaper_change
        ChecklistCategory.SleepingMode -> R.string.baby_checklist_category_baby_sleep
        ChecklistCategory.AfterPregnancyMotherCare -> R.string.baby_checklist_category_baby_mother_after_prag
        ChecklistCategory.BreastFeeding -> R.string.baby_checklist_category_care_breast_feeding
        ChecklistCategory.ChildCan -> R.string.baby_checklist_category_care_child_can
        ChecklistCategory.NewState -> R.string.baby_checklist_category_new_plan
        ChecklistCategory.SomeoneChildCanTeach -> R.string.baby_checklist_category_baby_can_teach
    })
}
