/*
 * Checks that a comment push handled by PregnancyFirebaseMessagingService posts a notification
 * whose tap opens the commented post. userWithAPost signs up through the client built by
 * NetworkModule and stores the returned token in preferences. It then creates a post through
 * RepositoryPosts, so the post exists on the backend the app later loads it from. The test gives
 * the service a RemoteMessage built from a data bundle and follows the notification through
 * Reminders.
 */
package com.ralvidor.babyinside.platform

import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.data.network.dto.auth.DeviceDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailAuthUserDto
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.di.module.NetworkModule
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.service.PregnancyFirebaseMessagingService
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** A signed-in user who has written a post; returns its id. */
    private fun userWithAPost(text: String): Int {
        AppDriver.backend
        val preferences = RepositoryPreferences(AppDriver.app)
        val api = NetworkModule().provideClient(AppDriver.app, preferences)
        val device = DeviceDto("device", "push-token", "1", "android")
        // The token is stored before RepositoryPosts is created with the same preferences, so
        // createPost runs as the new user.
        preferences.jwt = api.makeSignup(EmailAuthUserDto(device, "en", "anna@example.org", "secret1")).blockingGet().token
        val lang = RepositoryLang(AppDriver.app, preferences)
        val posts = RepositoryPosts(AppDriver.app, api, lang, preferences, FileHelper(AppDriver.app), InviteProfilesCache())
        // blockingGet waits for the server's answer and returns the new post's id, which becomes
        // post_id in the push.
        return posts.createPost(text, false, emptyList()).blockingGet()
    }

    @Test
    fun aPushAboutACommentShowsAPostNotificationThatOpensThePost() {
        AppDriver.confirmPregnancy()
        val postId = userWithAPost("Our first week at home")

        val service = Robolectric.buildService(PregnancyFirebaseMessagingService::class.java).create().get()
        // The message carries only data keys. post_id is the id returned by userWithAPost, as a
        // string.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "type" to "2",
            "notification_id" to "c0ffee",
            "post_id" to "$postId",
            "title" to "New comment",
            "body" to "Kate commented on your post",
        )))

        // singleOrNull stays null while there are no notifications or several, so waitFor keeps
        // polling until exactly one is posted.
        val notification = AppDriver.waitFor { Reminders.posted().singleOrNull() }!!
        assertEquals("New comment" to "Kate commented on your post", Reminders.texts(notification))
        val main = Reminders.tap(notification).get()
        assertTrue(Reminders.shows(main, PostFragment::class.java))
        // The post text appears only after the post loads. The waitFor result is not checked, so
        // the next line asserts it.
        AppDriver.waitFor { "Our first week at home".takeIf { it in Reminders.textsOf(main.window.decorView) } }
        assertTrue("Our first week at home" in Reminders.textsOf(main.window.decorView))
    }
}
