package com.ralvidor.babyinside.data.model

/**
 * Ids of the week articles the user has opened, kept in the preferences as JSON; ids stays null
 * until the first article is opened.
 */
class ArticleViewedIds(
    var ids: MutableList<Long>? = null
)
