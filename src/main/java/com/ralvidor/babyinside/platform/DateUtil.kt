/*
 * Date helpers that count whole days, weeks or months between two dates after cutting each back to
 * midnight, convert dates to and from yyyy-MM-dd and ISO 8601 strings, and build post-age, clock
 * and duration text. Clock and calendar text comes from the shared dateFormats map, built once
 * with the default locale. calculateDate formats with one of those formatters, parses the result
 * back and formats it again through Android's DateFormat. getPostDate chooses between relative
 * resource strings and calculateDate output by the date's age.
 */
package com.ralvidor.babyinside.platform

import android.content.Context
import android.text.format.DateFormat
import com.google.gson.internal.bind.util.ISO8601Utils
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.extensions.asMillis
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.joda.time.Days
import org.joda.time.LocalDateTime
import org.joda.time.Months
import org.joda.time.Weeks

object DateUtil {

    /**
     * A zero timestamp on either side gives 0 instead of a count from the epoch. Both ends are cut
     * to midnight, so 1 Mar 23:00 to 2 Mar 01:00 counts as 1. The count is negative when endDate
     * comes first.
     */
    @JvmStatic
    fun getDaysCountBetween(
        startDate: Date,
        endDate: Date
    ): Int =
        if (startDate.time == 0L || endDate.time == 0L) {
            0
        } else {
            val currentLocalDate = getLocalDate(startDate.time)
            val nextLocalDate = getLocalDate(endDate.time)
            Days.daysBetween(currentLocalDate, nextLocalDate).days
        }

    /**
     * Counts whole weeks between the two midnights, so 13 days gives 1. A zero timestamp gives 0.
     */
    @JvmStatic
    fun getWeeksCountBetween(
        startDate: Date,
        endDate: Date
    ): Int =
        if (startDate.time == 0L || endDate.time == 0L) {
            0
        } else {
            val currentLocalDate = getLocalDate(startDate.time)
            val nextLocalDate = getLocalDate(endDate.time)
            Weeks.weeksBetween(currentLocalDate, nextLocalDate).weeks
        }

    /**
     * Counts whole calendar months between the two midnights through Joda. A zero timestamp gives
     * 0.
     */
    @JvmStatic
    fun getMonthsCountBetween(
        startDate: Date,
        endDate: Date
    ): Int =
        if (startDate.time == 0L || endDate.time == 0L) {
            0
        } else {
            val currentLocalDate = getLocalDate(startDate.time)
            val nextLocalDate = getLocalDate(endDate.time)
            Months.monthsBetween(currentLocalDate, nextLocalDate).months
        }

    /**
     * Gives the days left over after the whole months. For 10 Jan to 25 Mar, months is 2,
     * normalDate is 10 Mar and the result is 15.
     */
    fun getDaysInMonthBetweenDates(startDate: Date, endDate: Date): Int {
        val months = getMonthsCountBetween(startDate, endDate)
        val normalDate = getLocalDate(startDate.time).plusMonths(months)
        return getDaysCountBetween(Date(normalDate.asMillis), endDate)
    }

    /**
     * Keeps the calendar date and sets the time to 00:00 in the default time zone.
     */
    fun getLocalDate(timestamp: Long): LocalDateTime = LocalDateTime.fromDateFields(Date(timestamp)).toLocalDate().toDateTimeAtCurrentTime().withMillisOfDay(0).toLocalDateTime()

    val currentDate: LocalDateTime
        get() = LocalDateTime.now()

    /**
     * Both properties are recomputed on every read, so two reads can differ.
     */
    val midnightLocalDate: LocalDateTime
        get() = getLocalDate(System.currentTimeMillis())

    /**
     * The ParsePosition overload returns null for unparseable text instead of throwing. Locale.US
     * keeps the digits ASCII.
     */
    @JvmStatic
    fun parseTargetDate(targetDate: String?): Date? =
        targetDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(targetDate, ParsePosition(0)) }

    @JvmStatic
    fun getTargetDate(targetDate: Date?): String? =
        targetDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(targetDate) }

    /**
     * Null input gives null. If parsing fails, the method returns the current time because the
     * date keeps its initial value.
     */
    @JvmStatic
    fun parseServerDate(timestamp: String?): Date? {
        return if (timestamp == null) {
            null
        } else {
            var date = Date()
            try {
                date = ISO8601Utils.parse(timestamp, ParsePosition(0))
            } catch (e: ParseException) {
            } catch (e: NullPointerException) {
            }

            date
        }
    }

    /**
     * Dates less than a day old get relative text: under 5 s "just now", under 60 s seconds, under
     * 60 min minutes, otherwise whole hours, so 150 minutes shows 2. Future dates give negative
     * differences and fall into "just now". Older dates combine "yesterday", a weekday name under
     * 7 days, or day and month with the clock time.
     */
    @JvmStatic
    fun getPostDate(context: Context, date: Date): String {
        val time = date.time
        val now = System.currentTimeMillis()
        val seconds =
            TimeUnit.SECONDS.convert(now - time, TimeUnit.MILLISECONDS)
        val minutes =
            TimeUnit.MINUTES.convert(now - time, TimeUnit.MILLISECONDS)
        val days =
            TimeUnit.DAYS.convert(now - time, TimeUnit.MILLISECONDS)

        val dayType: String
        val hourType: String
        if (days < 1) {

            if (seconds < 60) {
                if (seconds < 5) {
                    hourType = context.getString(R.string.posts_time_seen_just_now)
                } else {
                    hourType = context.getString(R.string.posts_time_seen_sec_ago, seconds)
                }
            } else if (minutes < 60) {
                hourType = context.getString(R.string.posts_time_seen_min_ago, minutes)
            } else {
                hourType = context.getString(R.string.posts_time_seen_h_ago, minutes / 60)
            }
            return hourType
        }

        if (days == 1L) {
            dayType = " " + context.getString(R.string.posts_time_yesterday).lowercase(Locale.getDefault())
        } else {
            if (days < 7) {
                dayType = calculateDate(date.time, dateFormats[DateFormatPatterns.E])
            } else {
                dayType = calculateDate(date.time, dateFormats[DateFormatPatterns.d_MMM])
            }
        }

        val dateType = getTimeOnly(context, date.time)

        return context.getString(R.string.posts_time_combine, dayType, dateType)
    }

    @JvmStatic
    fun getTimeOnly(context: Context, millis: Long): String {
        // Zero or negative millis give an empty string. The device's 24-hour setting picks between
        // the HH:mm and hh:mm a patterns.
        if (millis <= 0L) return ""
        val dateFormat =
            if (DateFormat.is24HourFormat(context)) {
                dateFormats[DateFormatPatterns.HH_mm]
            } else {
                dateFormats[DateFormatPatterns.hh_mm_a]
            }
        return calculateDate(millis, dateFormat)
    }

    /**
     * Converts milliseconds to floored whole seconds, so 125 500 ms becomes 125 s and shows as
     * "02:05".
     */
    fun getDisplayTime(duration: Long): String {
        return getDisplayTimeFromSeconds(Math.floor((duration/1000.0f).toDouble()).toLong())
    }

    fun getDateWithTime(timestamp: Long): String {
        return calculateDate(timestamp, dateFormats[DateFormatPatterns.dd_MM_YYYY_hh_mm_ss])
    }

    /**
     * Always uses the 24-hour pattern and ignores the device setting.
     */
    fun getTimeOnly(timestamp: Long): String {
        return calculateDate(timestamp, dateFormats[DateFormatPatterns.HH_mm])
    }

    /**
     * 93 784 s is 1 day, 2 h, 3 min and 4 s and shows as "1d 2h". 3 725 s shows as "1h 2m". Under
     * an hour the result is mm:ss.
     */
    private fun getDisplayTimeFromSeconds(sec: Long): String {
        val seconds = sec % 60
        val minutes = sec / 60 % 60
        val hours = sec / 3600 % 24
        val days = (sec / 3600 / 24).toInt()
        return if (days > 0) {
            String.format(Locale.getDefault(), "%dd %dh", days, hours)
        } else if (hours > 0) {
            String.format(Locale.getDefault(), "%dh %dm", hours, minutes)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * The keys are the pattern strings themselves. The locale is read once, when the object is
     * first used.
     */
    private val dateFormats = HashMap<String, SimpleDateFormat>().apply {
        this[DateFormatPatterns.hh_mm_a] = SimpleDateFormat(DateFormatPatterns.hh_mm_a, Locale.getDefault())
        this[DateFormatPatterns.HH_mm] = SimpleDateFormat(DateFormatPatterns.HH_mm, Locale.getDefault())
        this[DateFormatPatterns.E] = SimpleDateFormat(DateFormatPatterns.E, Locale.getDefault())
        this[DateFormatPatterns.d_MMM] = SimpleDateFormat(DateFormatPatterns.d_MMM, Locale.getDefault())
        this[DateFormatPatterns.dd_MM_YYYY_hh_mm_ss] =
                SimpleDateFormat(DateFormatPatterns.dd_MM_YYYY_hh_mm_ss, Locale.getDefault())
    }

    /**
     * A missing formatter, an empty first result or any caught parse or index failure returns an
     * empty string. Otherwise the formatted text is parsed back and formatted again with Android's
     * DateFormat using the same pattern.
     */
    private fun calculateDate(time: Long, dateFormat: SimpleDateFormat?): String {
        if (dateFormat == null) {
            return ""
        }
        var date = ""
        try {
            date = dateFormat.format(time)
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        if (date.isEmpty()) {
            return ""
        }
        try {
            return DateFormat.format(dateFormat.toPattern(), dateFormat.parse(date)).toString()
        } catch (e: ParseException) {
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return ""
    }

    /**
     * Each constant serves as both a dateFormats key and its pattern.
     */
    private interface DateFormatPatterns {
        companion object {
            const val hh_mm_a = "hh:mm a"
            const val HH_mm = "HH:mm"
            const val E = "E" // Mon, Tue...
            const val d_MMM = "d MMM" // Oct 3
            const val dd_MM_YYYY_hh_mm_ss = "dd.MM.yyyy / hh:mm:ss"
        }
    }

}
