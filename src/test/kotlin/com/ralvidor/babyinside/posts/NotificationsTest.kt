/*
 * Drives the community notifications screen end to end. Each test first sets up members, posts,
 * likes or comments through the backend's HTTP API, and only then opens the feed with
 * PostsSteps.openFeed. It then taps through the notifications list and checks the result through
 * the same API.
 */
package com.ralvidor.babyinside.posts

import com.google.gson.JsonObject
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostNotificationActionDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostNotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community notifications: read, opened, deleted. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun notificationOpensItsPostAndIsDeleted() {
        // signedIn stores the new member's token as the app's jwt, so the app opens as the user
        // who receives the notifications.
        val token = PostsSteps.signedIn()
        val postId = PostsSteps.publish(token, "Our first ultrasound")
        val fanEmail = PostsSteps.newEmail("fan")
        // A second member likes the user's post, which should give the user exactly one
        // notification; single() below depends on that.
        PostsSteps.like(PostsSteps.member(fanEmail), postId)
        val fan = fanEmail.substringBefore('@')
        // A local function, so each call reads the list from the backend again. call throws on any
        // status of 400 or higher.
        fun notifications() = PostsSteps.call("GET", "api/notification/list", token, null).getAsJsonArray("results").map { it.asJsonObject }

        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(feed.view(R.id.ivNotifications))
        val list = PostsSteps.open<PostNotificationsFragment>(main)
        AppDriver.click(PostsSteps.itemWith(list.view(R.id.rvNotifications), fan))
        // Tapping the notification must open its post: itemWith waits for the post's text in the
        // comments list and fails with the texts it saw.
        PostsSteps.itemWith(PostsSteps.open<PostFragment>(main).view(R.id.rvPostComments), "Our first ultrasound")
        // Opening the notification must have marked it read on the backend.
        assertTrue(notifications().single().get("read").asBoolean)

        PostsSteps.back(main)
        // The list is looked up again after the back key, since open returns whatever is shown
        // now.
        val listAgain = PostsSteps.open<PostNotificationsFragment>(main)
        AppDriver.click(PostsSteps.itemWith(listAgain.view(R.id.rvNotifications), fan).findViewById(R.id.ivActions))
        // find also searches dialogs and child fragments, where the delete action appears.
        AppDriver.click(PostsSteps.find<PostNotificationActionDialogFragment>(main).view(R.id.tvDelete))
        assertEquals(emptyList<Any>(), notifications())
    }

    @Test
    fun anAuthorsCommentOnHerOwnPostReachesThoseWhoFollowItsComments() {
        val token = PostsSteps.signedIn()
        val authorEmail = PostsSteps.newEmail("author")
        val author = PostsSteps.member(authorEmail)
        val postId = PostsSteps.publish(author, "Week 30 check-up")
        // The user subscribes to the post's comments before the author writes one; the author's
        // comment is what should reach her.
        PostsSteps.call("POST", "api/posts/comment_notifications", token, JsonObject().apply { addProperty("post", postId) })
        PostsSteps.call("POST", "api/comments?post=$postId", author, JsonObject().apply { addProperty("content", "All is well") })

        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(feed.view(R.id.ivNotifications))
        val list = PostsSteps.open<PostNotificationsFragment>(main)
        // The item must pair the author's e-mail local part with the words commented on a post.
        PostsSteps.itemWith(list.view(R.id.rvNotifications), "${authorEmail.substringBefore('@')} commented on a post")
    }
}

