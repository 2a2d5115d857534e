/*
 * Converts one server notification record into a display-ready model. toModel turns the numeric
 * type code into an enum entry and asks getMetaObject to deserialize the raw data object into the
 * meta class for that type. It then uses the meta's text as the argument for a localized title and
 * picks an icon in getNotificationData. The title is parsed as HTML and paired with the icon, and
 * the timestamp is parsed and formatted through DateUtil. The Gson instance passed to toModel is
 * the one that deserializes the meta.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import android.content.res.Resources

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.AuthorCommentedHisPost
import com.ralvidor.babyinside.data.model.posts.FollowerMeta
import com.ralvidor.babyinside.data.model.posts.InviteReadPostMeta
import com.ralvidor.babyinside.data.model.posts.LeftCommentMeta
import com.ralvidor.babyinside.data.model.posts.LikeCommentMeta
import com.ralvidor.babyinside.data.model.posts.LikePostMeta
import com.ralvidor.babyinside.data.model.posts.NewCommentMeta
import com.ralvidor.babyinside.data.model.posts.PostAfterBreakMeta
import com.ralvidor.babyinside.data.model.posts.PostCommentedForSubscribers
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.model.posts.PostNotificationMeta
import com.ralvidor.babyinside.data.model.posts.SystemMeta
import com.ralvidor.babyinside.platform.DateUtil

/**
 * Gson fills these from the JSON keys. data may be absent, and then the notification carries no
 * meta and the title gets an empty text argument.
 */
class PostNotificationDto(
    @SerializedName("id") private val id: Int,
    @SerializedName("created_timestamp") private val createdTimestamp: String,
    @SerializedName("type") private val type: Int,
    @SerializedName("read") private val read: Boolean,
    @SerializedName("data") private val data: JsonObject? = null
) {

    fun toModel(context: Context, gson: Gson): PostNotification {
        // Looks up the enum entry whose type code matches. first throws NoSuchElementException if
        // the server sends a code that no entry has, so one unknown code aborts the whole
        // conversion.
        val type = PostNotificationType.values().first { it.type == this.type }
        val meta = getMetaObject(data, type, gson)
        // The meta text fills the title's placeholder, and with no meta the placeholder gets an
        // empty string. Warning and the other moderation types call getString with no argument, so
        // they ignore the text.
        val viewData =
            getNotificationData(context.resources, type, meta?.getText() ?: "")

        // The title is parsed as HTML in legacy mode, so markup in the string resource, and any in
        // the inserted meta text, becomes spans in the Spanned. The !! throws if parseServerDate
        // returns null for the timestamp.
        val notification = PostNotification(
            id,
            DateUtil.parseServerDate(createdTimestamp)!!,
            type,
            meta,
            read,
            Pair(HtmlCompat.fromHtml(viewData.first, HtmlCompat.FROM_HTML_MODE_LEGACY), viewData.second)
        )
        // This is set after construction because it is derived from the date the model already
        // holds. A null from getPostDate throws here as well.
        notification.formattedDate = DateUtil.getPostDate(context, notification.date)!!
        return notification
    }

    /** Return pair Title notification and Res Id Icon*/
    private fun getNotificationData(
        resources: Resources,
        type: PostNotificationType,
        data: String
    ): Pair<String, Int> {
        // Each type maps to a string resource and a drawable id. Some pairs share an icon: for
        // example, LikePost and LikeComment both use ic_post_user_like but get different titles.
        return when (type) {
            PostNotificationType.FollowToYou -> {
                Pair(
                    resources.getString(R.string.post_notification_follow, data),
                    R.drawable.ic_post_user_subscribe
                )
            }

            // These types share the left-comment title and icon, though getMetaObject gives them
            // different meta classes.
            PostNotificationType.LeftCommentOnPost,PostNotificationType.PostCommentedForSubscribers,
            PostNotificationType.AuthorCommentedHisPost -> {
                Pair(
                    resources.getString(R.string.post_notification_left_comment, data),
                    R.drawable.ic_post_user_new_comment
                )
            }

            PostNotificationType.AnswerComment -> {
                Pair(
                    resources.getString(R.string.post_notification_answer_comment, data),
                    R.drawable.ic_post_user_answer
                )
            }
            PostNotificationType.LikePost -> {
                Pair(
                    resources.getString(R.string.post_notification_post_like, data),
                    R.drawable.ic_post_user_like
                )
            }
            PostNotificationType.LikeComment -> {
                Pair(
                    resources.getString(R.string.post_notification_comment_like, data),
                    R.drawable.ic_post_user_like
                )
            }
            PostNotificationType.InviteFollowerReadPost -> {
                Pair(
                    resources.getString(R.string.post_notification_invite_read, data),
                    R.drawable.ic_post_user_read_post
                )
            }
            PostNotificationType.PostAfterBreak -> {
                Pair(
                    resources.getString(R.string.post_notification_post_after_breack, data),
                    R.drawable.ic_post_user_new_post
                )
            }
            PostNotificationType.Warning -> {
                Pair(
                    resources.getString(R.string.post_notification_warning),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.PostDeleted -> {
                Pair(
                    resources.getString(R.string.post_notification_post_deleted),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.CommentDeleted -> {
                Pair(
                    resources.getString(R.string.post_notification_comment_deleted),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.AnswerDeleted -> {
                Pair(
                    resources.getString(R.string.post_notification_answer_deleted),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.PostImageHidden -> {
                Pair(
                    resources.getString(R.string.post_notification_post_image_hidden),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.CommentImageHidden -> {
                Pair(
                    resources.getString(R.string.post_notification_comment_image_hidden),
                    R.drawable.ic_post_notifications_warning
                )
            }
            PostNotificationType.Restriction -> {
                Pair(
                    resources.getString(R.string.post_notification_account_disabled),
                    R.drawable.ic_post_notifications_warning
                )
            }
            else -> {
                // Any unlisted type falls here: empty title and -1 as an icon id, which is no
                // valid resource.
                Pair("", -1)
            }
        }
    }

    /**
     * Placed in the companion so a meta object can be decoded without a DTO instance.
     */
    companion object {
        /**
         * Picks a model class by type and lets Gson build it from the raw object. It returns null
         * when data is absent or the type has no mapped class.
         */
        fun getMetaObject(data: JsonObject?, type: PostNotificationType, gson: Gson): PostNotificationMeta? {
            var meta: PostNotificationMeta? = null
            // Without a data object there is nothing to deserialize, so the notification gets null
            // meta and toModel uses an empty title argument.
            if (data == null || !data.isJsonObject) return meta
            val metaClass: Class<*>? = when (type) {
                PostNotificationType.FollowToYou -> {
                    FollowerMeta::class.java
                }
                PostNotificationType.LeftCommentOnPost -> {
                    LeftCommentMeta::class.java
                }
                // AnswerComment maps to NewCommentMeta rather than to a class of its own, while
                // getNotificationData still gives it a separate answer title.
                PostNotificationType.AnswerComment -> {
                    NewCommentMeta::class.java
                }
                PostNotificationType.LikePost -> {
                    LikePostMeta::class.java
                }
                PostNotificationType.LikeComment -> {
                    LikeCommentMeta::class.java
                }
                PostNotificationType.InviteFollowerReadPost -> {
                    InviteReadPostMeta::class.java
                }
                PostNotificationType.PostAfterBreak -> {
                    PostAfterBreakMeta::class.java
                }
                // These seven moderation types all read the same SystemMeta shape, and their
                // titles use no meta text.
                PostNotificationType.Warning,
                PostNotificationType.PostDeleted,
                PostNotificationType.CommentDeleted,
                PostNotificationType.AnswerDeleted,
                PostNotificationType.PostImageHidden,
                PostNotificationType.CommentImageHidden,
                PostNotificationType.Restriction-> {
                    SystemMeta::class.java
                }
                PostNotificationType.PostCommentedForSubscribers -> {
                    PostCommentedForSubscribers::class.java
                }
                PostNotificationType.AuthorCommentedHisPost -> {
                    AuthorCommentedHisPost::class.java
                }
                else -> null
            }
            // Gson returns an instance of the chosen class, which is then cast to
            // PostNotificationMeta. A mapped class that is not a subtype would make the cast throw
            // ClassCastException.
            metaClass?.let { meta = gson.fromJson(data, it) as PostNotificationMeta? }
            return meta
        }
    }
}
