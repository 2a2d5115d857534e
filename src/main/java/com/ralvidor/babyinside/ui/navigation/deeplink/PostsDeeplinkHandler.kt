/*
 * Turns a post-notification intent into analytics, a read receipt and navigation. navigate accepts
 * only the handle_notification action and reads the type, the ids and the notification id from
 * extras. When both a type and a non-empty notification id are present, it calls
 * handleNotification. That method tracks the open and starts an asynchronous read request whose
 * success lowers the stored unread count. Without waiting for that request, it routes by type to a
 * post, a user or the rules center. Subscriptions are kept in compositeDisposable.
 */
package com.ralvidor.babyinside.ui.navigation.deeplink

import android.content.Intent

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PostsDeeplinkHandler(
    private val notificationsRepository: NotificationsRepository,
    private val repositoryPreferences: RepositoryPreferences,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper
) : DeeplinkHandler {

    private val compositeDisposable = CompositeDisposable()

    override fun navigate(intent: Intent) {
        if ("handle_notification" == intent.action) {
            // A missing extra gives null, which stops handling at the check below.
            val type = intent.getSerializableExtra("notification_type") as PostNotificationType?
            val postId = intent.getIntExtra("post_id", -1)
            val commentId = intent.getIntExtra("comment_id", -1)
            // user_id wins over follower_id when both are present; with neither, the id is -1.
            val userId = when {
                intent.hasExtra("user_id") -> intent.getIntExtra("user_id", -1)
                intent.hasExtra("follower_id") -> intent.getIntExtra("follower_id", -1)
                else -> -1
            }
            val postNotificationId = intent.getStringExtra("notification_id") ?: ""
            if (type != null && postNotificationId.isNotEmpty()) {
                handleNotification(type, postId, commentId, userId, postNotificationId)
            }
        }
    }

    private fun handleNotification(
        type: PostNotificationType,
        postId: Int,
        commentId: Int,
        userId: Int,
        postNotificationId: String
    ) {
        trackHandleNotification(type)
        readNotification(postNotificationId)
        // Types not listed here are still tracked and marked read but cause no navigation.
        when (type) {
            PostNotificationType.LeftCommentOnPost,
            PostNotificationType.AnswerComment,
            PostNotificationType.LikePost,
            PostNotificationType.LikeComment,
            PostNotificationType.InviteFollowerReadPost,
            PostNotificationType.PostAfterBreak,
            PostNotificationType.PostCommentedForSubscribers,
            PostNotificationType.AuthorCommentedHisPost -> {
                mainNavigator.navigateToPost(postId, true)
            }
            PostNotificationType.FollowToYou -> {
                mainNavigator.navigateToPostUser(userId)
            }
            PostNotificationType.Warning,
            PostNotificationType.PostDeleted,
            PostNotificationType.CommentDeleted,
            PostNotificationType.AnswerDeleted,
            PostNotificationType.PostImageHidden,
            PostNotificationType.CommentImageHidden,
            PostNotificationType.Restriction -> {
                mainNavigator.navigateToPostRulesCenter()
            }
            else -> {
            }
        }
    }

    /**
     * The request runs on the computation scheduler and the counter update on the main thread; on
     * error the stack trace is printed and the counter is left as it was.
     */
    private fun readNotification(postNotificationId: String) {
        compositeDisposable.add(
            notificationsRepository.read(postNotificationId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Each successful read lowers the stored count by one, for example from 3
                        // to 2.
                        val pushCount = repositoryPreferences.unreadPostNotificationsCount
                        repositoryPreferences.unreadPostNotificationsCount = pushCount - 1
                    },
                    { obj: Throwable -> obj.printStackTrace() }
                )
        )
    }

    private fun trackHandleNotification(type: PostNotificationType) {
        // Types without their own label are reported as system_push, including PostAfterBreak and
        // AuthorCommentedHisPost, which still open a post.
        val eventType = when (type) {
            PostNotificationType.LeftCommentOnPost,
            PostNotificationType.PostCommentedForSubscribers -> "new_comment" //Оставлен новый коммент
            PostNotificationType.AnswerComment -> "new_reply" //Ответили на комментарий
            PostNotificationType.LikePost,
            PostNotificationType.LikeComment -> "new_like" //Кто-то лайкнул твой пост или твой комментарий
            PostNotificationType.InviteFollowerReadPost -> "iInvite_to_read_post" //Приглашение прочитать пост
            PostNotificationType.FollowToYou -> "new_subscribers" //На вас подписались
            else -> "system_push" //Системное уведомление
        }
        trackerHelper.trackEvent(
            R.string.posts,
            R.string.post_push_notification_open,
            mapOf(Pair("type", eventType))
        )
    }
}
