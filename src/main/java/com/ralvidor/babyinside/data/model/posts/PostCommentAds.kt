/*
 * Ad item for a PostContent list, placed only by sortField; every instance reports the same fixed
 * id.
 */
package com.ralvidor.babyinside.data.model.posts

/**
 * Not a data class, so two ads with equal sortField still compare by reference.
 */
class PostCommentAds(
    override val sortField: Long
) : PostContent {
    override val contentId: Int
        get() = AD_ID
    override val id: Int
        get() = AD_ID
    override val idField: String
        get() = contentId.toString()

    companion object {
        const val AD_ID = 838282
    }
}
