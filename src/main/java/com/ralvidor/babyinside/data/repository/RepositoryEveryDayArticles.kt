/*
 * Contract for daily articles: one day's article, one day's article from local storage, or a
 * limited list.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.article.DailyArticle
import io.reactivex.Single

interface RepositoryEveryDayArticles {

    fun getDailyArticle(day: Int): Single<DailyArticle>

    fun getArticleByDay(day: Int): Single<DailyArticle>

    fun getDailyArticles(limit: Int): Single<List<EveryDayArticle>>
}
