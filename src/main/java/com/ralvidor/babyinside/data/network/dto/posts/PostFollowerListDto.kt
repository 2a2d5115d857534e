/*
 * Holds one page of follower rows with a total count, and maps it to the domain list model.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.ralvidor.babyinside.data.model.posts.PostFollowerList

class PostFollowerListDto(
    private val count: Int,
    private val results: List<PostFollowersDto>
) {
    /**
     * The single caller-supplied flag is copied into every mapped row, so all rows share it.
     */
    fun toModel(isSelfUserId: Boolean): PostFollowerList =
        PostFollowerList(count, results.map { it.toModel(isSelfUserId) })
}
