/*
 * Holds one follower-list entry for a post, identified and ordered for pagination by its integer
 * id.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem

data class PostFollower(
    val id: Int,
    val user: User?,
    val follower: User?,
    val iAmFollower: Boolean?,
    val isMyFollower: Boolean?,
    val isSelfUser: Boolean,
) : PaginationItem {
    override val idField get() = id.toString()
    /**
     * Id 42 gives idField "42" and sortField 42L.
     */
    override val sortField get() = id.toLong()
}
