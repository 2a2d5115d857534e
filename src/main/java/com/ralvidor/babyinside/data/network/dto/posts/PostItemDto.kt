/*
 * Gson deserializes a full post into this class, and toModel turns it into a PostItem for display.
 * Constructor fields come from the JSON. Body fields have defaults that Gson overwrites when the
 * key is present. Nullable flags collapse to false during mapping, and the created timestamp is
 * also rendered into a display string that needs an Android Context.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.network.dto.user.UserDto
import com.ralvidor.babyinside.platform.DateUtil

class PostItemDto(
    @Expose
    @SerializedName("user")
    private val user: UserDto?,
    @Expose
    @SerializedName("language")
    private val language: String,
    @Expose
    @SerializedName("content")
    private val content: String?,
    @Expose
    @SerializedName("content_shock")
    private val isShockedContent: Boolean?,
    @Expose
    @SerializedName("notifications_disabled")
    private val isNotificationsDisable: Boolean?
) {
    /**
     * Stays -1 when the response lacks an id, and -1 then passes through to PostItem.postId and
     * getId.
     */
    @Expose
    @SerializedName("id")
    private val id: Int = -1

    @Expose
    @SerializedName("created_timestamp")
    private var createdTimestamp: String? = null

    @Expose
    @SerializedName("updated_timestamp")
    private var updatedTimestamp: String? = null

    @Expose
    @SerializedName("images")
    private var images: List<PostItemImageDto>? = null

    /**
     * These counters and flags keep their false or 0 initializers whenever the matching key is
     * missing from the JSON.
     */
    @SerializedName("liked")
    private var isLiked = false

    @SerializedName("number_of_likes")
    private var likedCount = 0

    @SerializedName("in_favorites")
    private var inFavorites = false

    @SerializedName("user_is_blocked")
    private var isBlocked: Boolean? = null

    @SerializedName("is_my_follower")
    private var isMyFollower: Boolean? = null

    @SerializedName("i_am_follower")
    private var isIAmFollower: Boolean? = null

    @SerializedName("notify_about_comment")
    private var isUserNotifyAboutComment: Boolean? = null

    fun getId(): Int {
        return id
    }

    /**
     * Throws NullPointerException when user or context is null, or when either timestamp is
     * missing or DateUtil cannot parse it. For example, a post with no updated_timestamp fails
     * here even if every other field is present.
     */
    fun toModel(context: Context?, isFeed: Boolean): PostItem {
        val model = PostItem(
            postId = id,
            user = user!!.toModel(),
            language = language,
            createdTimestamp = DateUtil.parseServerDate(createdTimestamp)!!,
            updatedTimestamp = DateUtil.parseServerDate(updatedTimestamp)!!,
            content = content ?: "",
            images = images?.map { it.toModel() } ?: emptyList(),
            inFavorite = inFavorites,
            isLiked = isLiked,
            isShocked = isShockedContent ?: false,
            isFeed = isFeed,
            likedCount = likedCount,
            isBlocked = isBlocked ?: false,
            isMyFollower = isMyFollower ?: false,
            isIAmFollower = isIAmFollower ?: false,
            isCommentsNotify = isUserNotifyAboutComment ?: false,
            isNotificationsDisable = isNotificationsDisable ?: false
        )
        // This runs after construction because the formatted date comes from the already parsed
        // createdTimestamp on the model.
        model.formattedDate = DateUtil.getPostDate(
            context!!, model.createdTimestamp
        )
        return model
    }
}
