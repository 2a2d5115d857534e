/*
 * Outgoing update body that Gson serializes with the same JSON keys as UpdateUserDto but without
 * an avatar field; every optional field defaults to null.
 */
package com.ralvidor.babyinside.data.network.dto.user

import com.google.gson.annotations.SerializedName

class UpdateUserRequestDto(

    @SerializedName(value = "name")
    val name: String?,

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

)
