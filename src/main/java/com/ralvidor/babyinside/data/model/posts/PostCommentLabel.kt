/*
 * Comment-count label for a PostContent list, placed at sortField and carrying one fixed id shared
 * by every label.
 */
package com.ralvidor.babyinside.data.model.posts

data class PostCommentLabel(
    val commentsCount: Int,
    override val sortField: Long
) : PostContent {
    override val contentId: Int
        get() = LABEL_ID
    override val id: Int
        get() = LABEL_ID
    /**
     * Stored once at construction from the constant, so it is the same string for every label.
     */
    override val idField: String = contentId.toString()

    // Equality ignores sortField: labels with the same count and id are the same item
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PostCommentLabel
        // With idField constant, commentsCount is the only field that can make two labels unequal.
        if (commentsCount != other.commentsCount) return false
        if (idField != other.idField) return false
        return true
    }

    /**
     * Matches equals: commentsCount 3 gives 93 plus idField's hash for any sortField, so labels
     * that differ only in position hash alike.
     */
    override fun hashCode(): Int = commentsCount * 31 + idField.hashCode()

    companion object {
        const val LABEL_ID = 394213
    }
}
