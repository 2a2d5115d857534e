/*
 * Computes the baby's age figures from the stored birth date and the current time every time a
 * property is read, so the values move forward as days pass without any refresh. Name, gender and
 * birth date come from preferences, with defaults when no child data is stored. The title string
 * uses the language repository's locale.
 */
package com.ralvidor.babyinside.data.repository.baby

import android.content.Context
import android.content.res.Resources

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.locale.LocaleUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class RepositoryBabyImpl constructor(
    private val context: Context,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryLang: RepositoryLang
) : RepositoryBaby {

    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    /**
     * Date treats this value as epoch milliseconds. It is 0 when no child data is stored, which
     * makes every age figure count from the epoch.
     */
    override val birthDay: Long
        get() = repositoryPreferences.childData?.birthDay ?: 0L

    /**
     * Formats the day and the full month name in the device default locale, for example 5 March.
     */
    override val readableBirthDay: String
        get() = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(birthDay))

    /**
     * Never negative, because currentDays is capped at daysInYear. With 365 days in the year and
     * 400 days elapsed, currentDays is 365 and this returns 0.
     */
    override val daysToBirth: Int
        get() = daysInYear - currentDays

    override val daysInYear: Int
        get() {
            // The length of the first year, counted from the birth date to the same date one year
            // later.
            val yearEnd = DateUtil.getLocalDate(birthDay).plusYears(1).toDate()
            return DateUtil.getDaysCountBetween(Date(birthDay),
                yearEnd
            )
        }

    override val currentDays: Int
        get() = Math.min(DateUtil.getDaysCountBetween(Date(birthDay), Date()), daysInYear)

    override val currentDay: Int
        get() {
            // After more than 11 whole months the day is fixed at 30 instead of the day count
            // within the current month.
            val day = if (DateUtil.getMonthsCountBetween(Date(birthDay), Date()) > 11) {
                30
            } else {
                DateUtil.getDaysInMonthBetweenDates(Date(birthDay), Date())
            }

            return day
        }

    override val currentWeek: Int
        get() = DateUtil.getWeeksCountBetween(Date(birthDay), Date())

    /**
     * Capped at 11, so at 14 months this still returns 11.
     */
    override val currentMonths: Int
        get() = Math.min(DateUtil.getMonthsCountBetween(Date(birthDay), Date()), 11)

    /**
     * Fills the localized title with the capped month count and the day within the month.
     */
    override val birthMonthAndWeek: String
        get() = resources.getString(R.string.baby_full_birth_day_title, currentMonths, currentDay)

    override val name: String get() = repositoryPreferences.childData?.name ?: ""

    override val gender: Gender get() = repositoryPreferences.childData?.gender ?: Gender.Unknown
}
