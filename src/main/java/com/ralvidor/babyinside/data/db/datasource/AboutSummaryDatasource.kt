/*
 * Parses a JSON asset of language-keyed summary sections on the IO scheduler and serves one
 * language's list as a Single. Through replay(1).refCount(), subscribers that are active at the
 * same time share a single read.
 */
package com.ralvidor.babyinside.data.db.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvidor.babyinside.data.db.model.summary.about.AboutSummarySectionDto
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AboutSummaryDatasource @Inject constructor(
        private val context: Context,
        private val gson: Gson
) {

    private companion object {
        @Deprecated("Use Language")
        const val ABOUT_SUMMARY_CONTENT_PATH = "fetus_form_info.json"
    }

    /**
     * Emits the map once and never completes. A read or parse failure goes to onError, so the
     * callers' Singles fail. After every subscriber disposes, the next subscription reads the
     * asset again.
     */
    private val datasource: Observable<Map<String, List<AboutSummarySectionDto>>> = Observable
            .create<Map<String, List<AboutSummarySectionDto>>> {

                runCatching {
                    context.assets.open(ABOUT_SUMMARY_CONTENT_PATH).bufferedReader().use { it.readText() }
                            .let {
                                gson.fromJson<Map<String, List<AboutSummarySectionDto>>>(
                                        it,
                                        object : TypeToken<Map<String, List<AboutSummarySectionDto>>>() {}.type
                                )
                            }
                }.onSuccess { content ->
                    it.onNext(content)
                }.onFailure { error ->
                    it.onError(error)
                }
            }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * A language missing from the map, such as "fr" when only "en" exists, yields an empty list,
     * not an error.
     */
    fun aboutSummary(language: String): Single<List<AboutSummarySectionDto>> = datasource
            .firstOrError()
            .map { content -> content.getOrDefault(language, listOf()) }
}
