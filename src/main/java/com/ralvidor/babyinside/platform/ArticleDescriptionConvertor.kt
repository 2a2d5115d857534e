/*
 * Turns an article description string into a list of display entries. The string is cut at two
 * literal tags, giving HTML chunks with video and banner entries between them, and optional
 * trailing entries are appended afterwards. convertToEntries calls splitDescription, which
 * repeatedly asks splitDescriptionFindIndex for the next tag after a moving start offset and
 * passes each chunk through formatDescription. The fixed-arity overloads at the end forward to the
 * full method with false for every omitted flag.
 */
package com.ralvidor.babyinside.platform

import com.ralvidor.babyinside.data.model.ArticleBanner
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.ArticleFeedback
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.data.model.ArticleQuestionToPost
import com.ralvidor.babyinside.data.model.ArticleRateApp
import com.ralvidor.babyinside.data.model.ArticleVideo

import java.util.regex.Matcher
import java.util.regex.Pattern

class ArticleDescriptionConvertor {

    fun convertToEntries(description: String,
                         periodId: Int? = null,
                         isDisableAdsPurchased: Boolean,
                         isPostsAnonsAdded: Boolean = false,
                         shouldAddFeedback: Boolean = false,
                         shouldAddRateApp: Boolean = false): List<ArticleEntry> {
        // The split result is copied into a mutable list so the optional entries can be appended
        // after all description content, in the order question, feedback, rate app.
        val entries = splitDescription(description, periodId, isDisableAdsPurchased)
                .toMutableList()

        if (isPostsAnonsAdded) {
            entries.add(ArticleQuestionToPost())
        }

        if (shouldAddFeedback) {
            entries.add(ArticleFeedback())
        }

        if (shouldAddRateApp) {
            entries.add(ArticleRateApp())
        }

        return entries
    }

    private fun splitDescription(description: String,
                                 periodId: Int?,
                                 isDisableAdsPurchased: Boolean): List<ArticleEntry> {
        // Every cut produces an HTML entry, even an empty one. For example, a description that
        // starts with a tag yields an empty first chunk, and an empty description yields a single
        // empty ArticleHtml.
        val result = mutableListOf<ArticleEntry>()

        var start: Int = 0
        var pairIndex = splitDescriptionFindIndex(description, isDisableAdsPurchased, start)
        // Loops until no further usable tag is found. With ads disabled, ads tags are never
        // returned, so once no video tag remains they stay as literal text in the last chunk.
        while (pairIndex.first != -1) {
            val subDescription = description.substring(start, pairIndex.first)
            result.add(formatDescription(subDescription))
            when (pairIndex.second) {
                VIDEO_DELIMITER -> {
                    // A video tag met while periodId is null is cut out of the text but adds no
                    // entry.
                    if (periodId != null) {
                        result.add(ArticleVideo(periodId))
                    }
                }
                ADS_DELIMITER -> {
                    result.add(ArticleBanner())
                }
            }
            // Moves past the whole tag. Trace for "A<video-week-article>B<ads-300-250>C" with
            // periodId 5: the video tag is at 1 with length 20, so start becomes 21, giving "B"
            // and then a banner. The ads tag has length 13, so start becomes 35, leaving "C". The
            // result is Html A, Video 5, Html B, Banner, Html C.
            start = pairIndex.first + pairIndex.second.length
            pairIndex = splitDescriptionFindIndex(description, isDisableAdsPurchased, start)
        }
        // The text after the last tag, or the whole description if there was no tag, always
        // becomes the final HTML entry.
        val subDescription = description.substring(start, description.length)
        result.add(formatDescription(subDescription))
        return result
    }

    // Turns "<a>text&url</a>" into a proper link; other matches are left as they are
    private fun formatDescription(description: String): ArticleHtml =
            ArticleHtml(description
                    .replace("<a>\\s*(.+?)\\s*</a>".toRegex()) { matchResult ->
                        val urlTexts = matchResult.value.replace("</a>", "")
                                .replace("<a>", "")
                                .split("&")
                        // For example, "<a>Read more&/faq</a>" becomes an anchor with href "/faq"
                        // and text "Read more". Only the literal tags are stripped, so whitespace
                        // inside them stays in the text, parts after a second & are dropped, and
                        // because "." does not cross line breaks a link split over lines is not
                        // matched.
                        if (urlTexts.size > 1) {
                            """<a href="${urlTexts[1]}">${urlTexts[0]}</a>"""
                        } else {
                            matchResult.value
                        }
                    })

    private fun calculateDelimiterCount(pattern: String, description: String): Int {
        val matcher: Matcher = Pattern.compile(pattern).matcher(description)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count
    }

    companion object {
        /**
         * These exact tag strings are matched literally in the description text, and their lengths
         * set how far the cursor advances past each one.
         */
        private const val ADS_DELIMITER = "<ads-300-250>"
        private const val VIDEO_DELIMITER = "<video-week-article>"

        // Video delimiters are looked up first; ads delimiters are skipped when ads are disabled
        private fun splitDescriptionFindIndex(description: String, isDisableAdsPurchased: Boolean, index: Int = 0): Pair<Int, String> {
            val indexVideo = description.indexOf(VIDEO_DELIMITER, index)
            return if (indexVideo == -1) {
                val indexAds = description.indexOf(ADS_DELIMITER, index)
                if (indexAds != -1 && !isDisableAdsPurchased) {
                    Pair(indexAds, ADS_DELIMITER)
                } else {
                    Pair(-1, "")
                }
            }
            else {
                Pair(indexVideo, VIDEO_DELIMITER)
            }
        }
    }

    fun convertToEntries(description: String, isDisableAdsPurchased: Boolean): List<ArticleEntry> {
        return convertToEntries(description, null, isDisableAdsPurchased, false, false, false)
    }

    fun convertToEntries(description: String, periodId: Int?, isDisableAdsPurchased: Boolean): List<ArticleEntry> {
        return convertToEntries(description, periodId, isDisableAdsPurchased, false, false, false)
    }

    fun convertToEntries(description: String, periodId: Int?, isDisableAdsPurchased: Boolean, isPostsAnonsAdded: Boolean): List<ArticleEntry> {
        return convertToEntries(description, periodId, isDisableAdsPurchased, isPostsAnonsAdded, false, false)
    }

    fun convertToEntries(description: String, periodId: Int?, isDisableAdsPurchased: Boolean, isPostsAnonsAdded: Boolean, shouldAddFeedback: Boolean): List<ArticleEntry> {
        return convertToEntries(description, periodId, isDisableAdsPurchased, isPostsAnonsAdded, shouldAddFeedback, false)
    }
}
