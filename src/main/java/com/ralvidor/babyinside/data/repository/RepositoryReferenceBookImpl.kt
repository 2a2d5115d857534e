/*
 * Reads reference-book data through referenceBookArticleDao, passing the current language from
 * repositoryLang with each query. Categories come back as DAO strings, and articles are converted
 * to models.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao
import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import io.reactivex.Single

internal class RepositoryReferenceBookImpl(
    private val repositoryLang: RepositoryLang,
    private val referenceBookArticleDao: ReferenceBookArticleDao
) : RepositoryReferenceBook {

    override fun getCategories(): Single<List<String>> {
        return referenceBookArticleDao.getCategories(repositoryLang.getLang())
    }

    override fun getArticlesByCategory(category: String): Single<List<ReferenceBookArticle>> {
        // The language is read when this method is called, and each article row is mapped with
        // toModel in the DAO's order.
        return referenceBookArticleDao.getArticlesByCategory(category, repositoryLang.getLang())
            .map { it.map { st -> st.toModel() } }
    }
}
