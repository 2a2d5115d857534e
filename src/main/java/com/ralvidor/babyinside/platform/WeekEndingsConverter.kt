/*
 * Builds a localized ordinal label for a week number. convert picks a suffix by the language code
 * from repositoryLang. The suffix comes either from the fixed per-language table in getEnding or,
 * for languages whose suffix depends on the number, from getExceptionEndings. The result is either
 * the bare number plus suffix or the calendar_today_period_week string formatted with number and
 * suffix. Resources are looked up in the repository's locale on every call rather than the
 * context's own, so a language change reaches the next call.
 */
package com.ralvidor.babyinside.platform

import android.content.Context
import android.content.res.Resources
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.platform.locale.LocaleUtil

class WeekEndingsConverter(
    private val context: Context,
    private val repositoryLang: RepositoryLang
) {

    private fun getResources(): Resources {
        return LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())
    }

    fun convert(week: Int, includeWeek: Boolean = true): String {
        val lang = repositoryLang.getLang()
        return when {
            // Here the marker goes before the number, so the format string gets an empty suffix
            // and "ke-" is prepended. "in" is matched alongside "id" because older Java Locale
            // reports Indonesian as "in".
            lang == "in" || lang == "id" || lang == "ms" -> {
                if(includeWeek) {
                    "ke-" + getResources().getString(R.string.calendar_today_period_week, week, "")
                } else {
                    "ke-" + week
                }
            }
            // This branch must stay ahead of else: getEnding also lists en, fr and kk, but with
            // only one suffix each, which would ignore the week number.
            hasException(lang) -> {
                val ending = getExceptionEndings(week, lang)
                if(includeWeek) {
                    getWeek(week, ending)
                } else {
                    "$week$ending"
                }
            }
            else -> {
                val ending = getEnding(lang)
                if(includeWeek) {
                    getWeek(week, ending)
                } else {
                    "$week$ending"
                }
            }
        }
    }

    private fun hasException(lang: String): Boolean {
        return lang == "en" || lang == "fr" || lang == "kk"
    }

    /**
     * English teens fall to else, so week 12 gives "th" while week 22 gives "nd"; convert(22,
     * false) returns "22nd".
     */
    private fun getExceptionEndings(week: Int, lang: String): String {
        return when {
            lang == "en" -> {
                when (week) {
                    1, 21, 31 -> "st"
                    2, 22, 32 -> "nd"
                    3, 23, 33 -> "rd"
                    else -> "th"
                }
            }
            // French uses one suffix for week 1 and another for every other week.
            lang == "fr" -> {
                when (week) {
                    1 -> "-\u00e8re"
                    else -> "-\u00e8me"
                }
            }
            // Kazakh chooses between two suffixes by the listed numbers; for example, week 9 takes
            // the first and week 8 the second.
            lang == "kk" -> {
                when (week) {
                    6, 16, 26, 36, 9, 10, 19, 20, 29, 30, 39, 40 -> "-\u0448\u044b"
                    else -> "-\u0448i"
                }
            }
            else -> {
                return "."
            }
        }

    }

    /**
     * Gives one suffix per language code for every week number; unknown codes get ".".
     */
    private fun getEnding(lang: String): String {
        return when(lang) {
            "de" -> "."
            "pl" -> "."
            "tr" -> "."
            "el" -> "\u03b7"
            "en" -> "th"
            "es" -> "\u00ba"
            "fr" -> "-\u00e8me"
            "it" -> "\u0430"
            "kk" -> "-\u0448i"
            "ko" -> "\uc9f8" // not a symbol
            "ms" -> "ke-"
            "nl" -> "\u0435"
            "pt" -> "\u00aa"
            "ro" -> "\u0430"
            "ru" -> "-\u0430\u044f"
            "th" -> "\u0e17\u0e35\u0e48"
            "uk" -> "-\u0439"
            "vi" -> "th\u1ee9"
            else -> "."
        }
    }

    /**
     * ending is the second format argument, after the week number.
     */
    private fun getWeek(week: Int, ending: String?): String {
        return getResources().getString(R.string.calendar_today_period_week, week, ending)
    }

}
