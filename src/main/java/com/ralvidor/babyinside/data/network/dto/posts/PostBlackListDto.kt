/*
 * Decodes a count plus blocked-user entries and converts them, mapping each entry through its own
 * toModel in list order.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.ralvidor.babyinside.data.model.posts.PostBlackList

class PostBlackListDto(private val count: Int,
                              private val results: List<PostBockedUserDto>) {

    fun toModel(): PostBlackList {
        return PostBlackList(count, results.map { it.toModel() })
    }
}
