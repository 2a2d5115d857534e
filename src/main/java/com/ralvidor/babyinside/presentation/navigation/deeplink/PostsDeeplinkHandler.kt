/*
 * Handles intents with the notification-handling action. It reads the notification type and
 * several ids from the intent extras. Handling continues only when both a type and a non-empty
 * notification id are present. It then records an analytics event, marks the notification read in
 * the background, and navigates according to the type. All read requests share one
 * CompositeDisposable, and each successful read lowers the stored unread-notifications counter.
 */
package com.ralvidor.babyinside.presentation.navigation.deeplink

import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType.*
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PostsDeeplinkHandler constructor(
    private val notificationsRepository: NotificationsRepository,
    private val repositoryPreferences: RepositoryPreferences,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper
) : DeeplinkHandler {

    private val compositeDisposable = CompositeDisposable()

    override fun navigate(intent: Intent) {
        if ("handle_notification" == intent.action) {
            // A missing extra gives null here, which stops handling below. An extra of another
            // type would throw ClassCastException at this cast.
            val notificationType = intent.getSerializableExtra("notification_type") as PostNotificationType?
            val postId: Int = intent.getIntExtra("post_id", -1)
            val commentId: Int = intent.getIntExtra("comment_id", -1)
            // user_id takes priority over follower_id when both are present, so user_id=5 and
            // follower_id=9 give 5. Missing ids become -1, like postId and commentId, and are
            // passed on unchecked.
            val userId: Int = when {
                intent.hasExtra("user_id") -> intent.getIntExtra("user_id", -1)
                intent.hasExtra("follower_id") -> intent.getIntExtra("follower_id", -1)
                else -> -1
            }
            // A missing id becomes an empty string, which the check below treats as absent.
            val notificationId = intent.getStringExtra("notification_id") ?: ""

            if (notificationType != null && notificationId.isNotEmpty()) {
                handleNotification(notificationType, postId, commentId, userId, notificationId)
            }
        }
    }

    private fun handleNotification(
        notificationType: PostNotificationType,
        postId: Int,
        commentId: Int,
        userId: Int,
        notificationId: String
    ) {
        // Tracking and the read request start before navigation. The read completes
        // asynchronously, so navigation never waits for it.
        trackHandleNotification(notificationType)
        readNotification(notificationId)

        // Types not listed here are only tracked and marked read, with no navigation.
        when (notificationType) {
            FollowToYou -> mainNavigator.navigateToPostUser(userId)
            LeftCommentOnPost,
            AnswerComment,
            LikePost,
            LikeComment,
            InviteFollowerReadPost,
            AuthorCommentedHisPost,
            PostAfterBreak,
            PostCommentedForSubscribers -> mainNavigator.navigateToPost(postId, true)
            Restriction,
            Warning,
            PostDeleted,
            CommentDeleted,
            AnswerDeleted,
            PostImageHidden,
            CommentImageHidden -> mainNavigator.navigateToPostRulesCenter()
            else -> Unit
        }
    }

    /**
     * The read runs on the computation scheduler and its result is handled on the main thread.
     * There the counter is decremented once per successful read. Errors are only printed, so the
     * counter stays unchanged.
     */
    private fun readNotification(notificationUid: String) {
        compositeDisposable.add(notificationsRepository
            .read(notificationUid)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ repositoryPreferences.unreadPostNotificationsCount-- },
                { it.printStackTrace() })
        )
    }

    private fun trackHandleNotification(notificationType: PostNotificationType) {
        // Collapses types into analytics labels. Both comment types share one label and both like
        // types share another. Every unlisted type, such as Warning or PostDeleted, becomes
        // system_push.
        val notificationTypeTracker = when (notificationType) {
            FollowToYou -> "new_subscribers"
            LeftCommentOnPost,
            PostCommentedForSubscribers -> "new_comment"
            AnswerComment -> "new_reply"
            LikePost,
            LikeComment -> "new_like"
            InviteFollowerReadPost -> "iInvite_to_read_post"
            else -> "system_push"
        }

        val map = mapOf("type" to notificationTypeTracker)
        trackerHelper.trackEvent(R.string.posts, R.string.post_push_notification_open, map)
    }
}
