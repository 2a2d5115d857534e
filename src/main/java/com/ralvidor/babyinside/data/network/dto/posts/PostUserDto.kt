/*
 * Maps a post author's profile from the server into a User. Absent fields are filled with zero,
 * empty or null values.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.user.UserStatus

class PostUserDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pregnant")
    val pregnant: Boolean? = null,
    @SerializedName("weeks_of_pregnancy")
    val weeksOfPregnancy: String? = null,
    @SerializedName("child_count")
    val childCount: Int? = null,
    @SerializedName("current_avatar")
    val avatar: String? = null,
    @SerializedName("preview_avatar")
    val preview: String? = null,
    @SerializedName("avatar_preview")
    val _preview: String? = null,
    @SerializedName("about_myself")
    val about: String? = null
) {

    fun toModel(): User {
        // weeks_of_pregnancy arrives as text, and null or non-numeric text gives 0. pregnant is
        // derived from this number, not from the pregnant field: "12" gives 12 weeks and true,
        // while "abc" gives 0 and false.
        val weeks = (weeksOfPregnancy?.toIntOrNull() ?: 0)
        // preview uses preview_avatar and falls back to avatar_preview when that is absent. email
        // is always set to an empty string.
        return User(
            id = id ?: 0,
            email = "",
            name = name ?: "",
            avatar = avatar,
            preview = preview ?: _preview,
            about = about,
            status = UserStatus(
                pregnant = weeks >= 1,
                targetDate = null,
                weeksOfPregnancy = weeks,
                childCount = childCount ?: 0
            )
        )
    }
}
