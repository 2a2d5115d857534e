/*
 * Not a data class, so id adds identity hash to periodId.
 */
package com.ralvidor.babyinside.data.model

class ArticleVideo(val periodId: Int) : ArticleEntry {

    override val id: Int
        get() = this.hashCode() + periodId
}
