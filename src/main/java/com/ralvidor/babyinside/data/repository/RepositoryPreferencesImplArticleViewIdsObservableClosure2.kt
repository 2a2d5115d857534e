package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.ArticleViewedIds

/**
 * Identity function on ArticleViewedIds that returns its argument unchanged, shared as a single
 * object.
 */
internal object RepositoryPreferencesImplArticleViewIdsObservableClosure2 : (ArticleViewedIds) -> ArticleViewedIds by { it }
