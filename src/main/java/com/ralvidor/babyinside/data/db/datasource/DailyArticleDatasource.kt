/*
 * Parses a JSON asset of daily articles with its own Gson on the IO scheduler. For one language,
 * it returns the latest articles up to a given day in ascending day order. Through
 * replay(1).refCount(), concurrent subscribers share one read.
 */
package com.ralvidor.babyinside.data.db.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvidor.babyinside.data.db.model.DailyArticleShortDto
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DailyArticleDatasource @Inject constructor(
        private val context: Context
) {

    private val gson = Gson()

    private companion object {
        @Deprecated("Use Language")
        const val ARTICLES_CONTENT_PATH = "main_dailyarticle.json"
    }

    private val dailyArticlesSource: Observable<List<DailyArticleShortDto>> = Observable
            .create<List<DailyArticleShortDto>> {
                // Read or parse errors reach onError and fail every Single waiting on this source.
                // No onComplete is sent, and firstOrError needs only the first list.
                runCatching {
                    context.assets.open(ARTICLES_CONTENT_PATH).bufferedReader().use { it.readText() }
                            .let {
                                gson.fromJson<List<DailyArticleShortDto>>(
                                        it,
                                        object : TypeToken<List<DailyArticleShortDto>>() {}.type
                                )
                            }
                }.onSuccess { contentBlocks ->
                    it.onNext(contentBlocks)
                }.onFailure { error ->
                    it.onError(error)
                }
            }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    fun getDailyArticles(language: String, startDay: Int, limit: Int): Single<List<DailyArticleShortDto>> = dailyArticlesSource
            .firstOrError()
            .map {
                // Example: days 1–10 in "en" with startDay 7 and limit 3 keeps days 1–7 and sorts
                // them 7, 6, 5, and so on. It takes 7, 6, 5, then reverses them to 5, 6, 7. A
                // negative limit makes take throw IllegalArgumentException.
                it.asSequence()
                        .filter { it.language == language }
                        .filter { it.day <= startDay }
                        .sortedByDescending { it.day }
                        .take(limit)
                        .toList()
                        .reversed()
            }
}
