/*
 * Declares read access to reference-book categories and to the articles in a category. It also
 * provides a factory function, named like the interface, that returns the internal implementation.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao
import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import io.reactivex.Single

interface RepositoryReferenceBook {

    fun getArticlesByCategory(category: String): Single<List<ReferenceBookArticle>>

    fun getCategories(): Single<List<String>>

}

/**
 * The suppression lets the factory take the interface's capitalized name, so callers write
 * RepositoryReferenceBook(...) like a constructor.
 */
@Suppress("FunctionName")
fun RepositoryReferenceBook(
    repositoryLang: RepositoryLang,
    referenceBookArticleDao: ReferenceBookArticleDao
): RepositoryReferenceBook = RepositoryReferenceBookImpl(
    repositoryLang,
    referenceBookArticleDao
)
