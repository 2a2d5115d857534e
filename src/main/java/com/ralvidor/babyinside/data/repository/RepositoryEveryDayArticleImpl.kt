/*
 * Serves daily articles from a source picked by language: for UKRAINIAN the day's article comes
 * from the local DAO, otherwise from the Api, and DailyArticleConverter shapes each result.
 * Article lists come from DailyArticleDatasource.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao
import com.ralvidor.babyinside.data.db.datasource.DailyArticleDatasource
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.article.DailyArticle
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.article.DailyArticleConverter
import io.reactivex.Single

internal class RepositoryEveryDayArticleImpl(
    private val api: Api,
    private val dailyArticleDatasource: DailyArticleDatasource,
    private val repositoryLang: RepositoryLang,
    private val repositoryUser: RepositoryUser,
    private val dailyArticleConverter: DailyArticleConverter,
    private val everyDayArticleDao: EveryDayArticleDao
) : RepositoryEveryDayArticles {

    private companion object {
        @Deprecated("Ukrainian language code")
        const val UKRAINIAN = "uk"
    }

    override fun getDailyArticle(day: Int): Single<DailyArticle> {
        return if (repositoryLang.getLang() == UKRAINIAN) {
            getArticleByDay(day)
        } else {
            // Any other language goes over the network, with the language read again here rather
            // than reused from the check.
            api.getDailyArticle(day, repositoryLang.getLang())
                .map { dailyArticleConverter.dailyArticle(it) }
        }
    }

    override fun getArticleByDay(day: Int): Single<DailyArticle> {
        // Always queries with UKRAINIAN whatever getLang() returns, mapping the stored row to a
        // model before converting it.
        return everyDayArticleDao.getArticleByDay(day, UKRAINIAN)
            .map { it.toModel() }
            .map { dailyArticleConverter.dailyArticle(it) }
    }

    override fun getDailyArticles(limit: Int): Single<List<EveryDayArticle>> {
        // Passes the language, the day count plus one (a count of 10 gives 11) and limit, then
        // converts each returned item with everyDayArticle.
        return dailyArticleDatasource
            .getDailyArticles(
                repositoryLang.getLang(),
                repositoryUser.getDaysCount() + 1,
                limit
            )
            .map { articles -> articles.map(dailyArticleConverter::everyDayArticle) }
    }
}
