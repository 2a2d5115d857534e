/*
 * Serves about-summary sections by querying the database datasource for a language and converting
 * the raw rows into domain sections.
 */
package com.ralvidor.babyinside.data.repository.summary.about

import com.ralvidor.babyinside.data.db.datasource.AboutSummaryDatasource
import com.ralvidor.babyinside.data.db.model.summary.about.AboutSummaryConverter
import com.ralvidor.babyinside.data.model.summary.about.AboutSummarySection

import io.reactivex.Single

internal class AboutSummaryRepositoryImpl(
    private val datasource: AboutSummaryDatasource,
    private val converter: AboutSummaryConverter
) : AboutSummaryRepository {

    override fun aboutArticles(
        language: String
    ): Single<List<AboutSummarySection>> {
        // Conversion runs inside map, so it happens only on subscription, and datasource errors
        // pass through unchanged.
        return datasource.aboutSummary(language).map { dbData -> converter.aboutSummary(dbData) }
    }
}
