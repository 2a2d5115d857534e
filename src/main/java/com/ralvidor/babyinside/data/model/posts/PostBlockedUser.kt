/*
 * Pageable entry pairing a blocked User with an Int user id; both pagination keys come from the
 * entry's own id.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem

data class PostBlockedUser(
    val id: Int,
    val user: Int,
    val blocked: User
) : PaginationItem {

    override val idField: String
        get() = id.toString()

    /**
     * Sorting follows id numerically: id 42 gives idField "42" and sortField 42.
     */
    override val sortField: Long
        get() = id.toLong()
}
