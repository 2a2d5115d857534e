/*
 * Gson-mapped user update that toModel converts into an UpdateUser, filling some nullable fields
 * with defaults.
 */
package com.ralvidor.babyinside.data.network.dto.user

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.user.UpdateUser
import com.ralvidor.babyinside.platform.DateUtil

class UpdateUserDto(
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "avatar")
        val avatar: String? = null,
        @SerializedName(value = "notify_on_new_comments")
        val notifyOnNewComments: Boolean?,
        @SerializedName(value = "pregnant")
        val pregnant: Boolean? = null,
        @SerializedName(value = "target_date")
        val targetDate: String? = null,
        @SerializedName(value = "child_count")
        val childCount: Int? = null,
        @SerializedName(value = "about_myself")
        val about: String? = null

) {
        /**
         * A null name becomes an empty string, notifications default to off and childCount to 0,
         * but pregnant defaults to true, unlike StatusDto where it defaults to false; avatar,
         * about and the parsed targetDate stay nullable, so an unparseable date gives null rather
         * than the current time.
         */
        fun toModel(): UpdateUser{
                return UpdateUser(
                        name = name.orEmpty(),
                        avatar = avatar,
                        notifyOnNewComments = notifyOnNewComments ?: false,
                        pregnant = pregnant ?: true,
                        targetDate = DateUtil.parseTargetDate(targetDate),
                        childCount = childCount ?: 0,
                        about = about
                )
        }
}
