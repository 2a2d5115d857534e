/*
 * Common item type for article lists; id defaults to hashCode().
 */
package com.ralvidor.babyinside.data.model

interface ArticleEntry {

    val id: Int
        get() = this.hashCode()
}
