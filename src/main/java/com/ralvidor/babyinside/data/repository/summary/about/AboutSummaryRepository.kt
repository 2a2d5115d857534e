/*
 * Contract for loading the about-summary sections of one language as an RxJava Single.
 */
package com.ralvidor.babyinside.data.repository.summary.about

import com.ralvidor.babyinside.data.model.summary.about.AboutSummarySection

import io.reactivex.Single

interface AboutSummaryRepository {
    fun aboutArticles(
        language: String
    ): Single<List<AboutSummarySection>>
}
