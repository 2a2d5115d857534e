/*
 * Holds one page of notifications from the server and maps it to a model. Missing counts become
 * zero and a missing result list becomes empty.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostNotifications

class PostNotificationsDto {
    @SerializedName("count")
    @Expose
    var count: Int? = null
        private set

    @SerializedName("non_read_count")
    var nonReadCount: Int? = null
        private set

    @SerializedName("next")
    @Expose
    private var next: String? = null

    @SerializedName("previous")
    @Expose
    private var previous: String? = null

    @SerializedName("results")
    @Expose
    private var notifications: List<PostNotificationDto>? = null

    fun toModel(
        context: Context,
        gson: Gson
    ): PostNotifications {
        return PostNotifications(
            count ?: 0,
            nonReadCount ?: 0,
            notifications?.map { it.toModel(context, gson) } ?: emptyList(),
        )
    }
}
