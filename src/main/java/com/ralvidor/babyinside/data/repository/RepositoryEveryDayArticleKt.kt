/*
 * Factory function named like the interface, so callers write RepositoryEveryDayArticles(...) as
 * if calling a constructor while the implementation class stays internal.
 */
@file:JvmName("RepositoryEveryDayArticleKt")

package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao
import com.ralvidor.babyinside.data.db.datasource.DailyArticleDatasource
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.article.DailyArticleConverter

/**
 * The suppression allows the capitalised function name, and arguments are passed by name because
 * their order differs from the implementation's constructor.
 */
@Suppress("FunctionName")
fun RepositoryEveryDayArticles(
    api: Api,
    repositoryLang: RepositoryLang,
    repositoryUser: RepositoryUser,
    dailyArticleConverter: DailyArticleConverter,
    dailyArticleDatasource: DailyArticleDatasource,
    everyDayArticleDao: EveryDayArticleDao
): RepositoryEveryDayArticles {
    return RepositoryEveryDayArticleImpl(
        api = api,
        dailyArticleDatasource = dailyArticleDatasource,
        repositoryLang = repositoryLang,
        repositoryUser = repositoryUser,
        dailyArticleConverter = dailyArticleConverter,
        everyDayArticleDao = everyDayArticleDao
    )
}
