/*
 * Maps a counted list of rules-center events, converting each one and filling in its
 * formattedDate.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.ralvidor.babyinside.data.model.posts.PostRuleCenterList
import com.ralvidor.babyinside.platform.DateUtil

class PostRulesCenterEventListDto(private val count: Int, private val results: List<PostRulesCenterEventDto>) {
    fun toModel(): PostRuleCenterList {
        return PostRuleCenterList(
            count,
            results.map { dto ->
                dto.toModel().apply {
                    // The text comes from the parsed date in epoch milliseconds and is set after
                    // toModel has built the event.
                    this.formattedDate = DateUtil.getDateWithTime(date.time)
                }
            }
        )
    }
}
