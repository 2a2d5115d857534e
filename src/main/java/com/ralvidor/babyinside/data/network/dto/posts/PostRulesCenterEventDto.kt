/*
 * Maps one rules-center event from the server into a model. The timestamp becomes a date, and the
 * restrict_action string becomes a RestrictionAction entry.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RestrictionAction
import com.ralvidor.babyinside.platform.DateUtil

data class PostRulesCenterEventDto(
    val id: Int,
    val title: String,
    val description: String,
    val disturbance: String,
    val judgment: String,
    @SerializedName("created_timestamp")
    val createdTimestamp: String,
    @SerializedName("restrict_action")
    val action: String,
    @SerializedName("read")
    val isRead: Boolean
) {
    fun toModel(): PostRulesCenterEvent {
        // first throws when no RestrictionAction entry carries this action string. The !! below
        // throws if the timestamp fails to parse.
        val restrictionAction = RestrictionAction.values().first { it.action == action }
        return PostRulesCenterEvent(
            id,
            title,
            description,
            disturbance,
            judgment,
            DateUtil.parseServerDate(createdTimestamp)!!,
            restrictionAction,
            isRead
        )
    }
}
