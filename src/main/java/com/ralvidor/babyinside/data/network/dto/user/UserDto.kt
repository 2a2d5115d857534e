/*
 * Gson-mapped user profile that toModel converts into a User, handing the nested status block to
 * StatusDto.toModel.
 */
package com.ralvidor.babyinside.data.network.dto.user

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.user.User

/**
 * JSON "current_avatar" maps to avatar and "preview_avatar" to preview.
 */
class UserDto (
        @SerializedName(value = "id")
        val id : Int?,
        @SerializedName(value = "name")
        val name: String?,

        @SerializedName(value = "email" )
        val email: String?,

        @SerializedName(value = "current_avatar" )
        val avatar: String? = null,

        @SerializedName(value = "preview_avatar")
        val preview: String? = null,

        @SerializedName(value = "about_myself")
        val about: String? = null,

        @SerializedName(value = "notify_on_new_comments")
        val notifyOnNewComments: Boolean?,

        @SerializedName(value = "status")
        val status: StatusDto?,

        @SerializedName(value = "is_blocked")
        val isBlocked: Boolean?

) {
/**
 * A missing id becomes -1, and missing strings and flags become empty or false, while avatar,
 * preview and about stay nullable. Status is required: a response without it throws a
 * NullPointerException at the !! assertion.
 */
fun toModel(): User {
        return User(
                id = id ?: -1,
                email = email.orEmpty(),
                name = name.orEmpty(),
                avatar = avatar,
                preview = preview,
                about = about,
                notifyOnNewComments = notifyOnNewComments ?: false,
                status = status!!.toModel(),
                isBlocked = isBlocked ?: false
        )
}
}
