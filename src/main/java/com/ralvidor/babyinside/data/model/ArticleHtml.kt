/*
 * Data class: id adds two content hashes, so equal data gives equal ids.
 */
package com.ralvidor.babyinside.data.model

data class ArticleHtml(val data: String) : ArticleEntry {
    override val id: Int
        get() = this.hashCode() + data.hashCode()
}
