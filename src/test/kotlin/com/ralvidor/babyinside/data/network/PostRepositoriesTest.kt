/*
 * Checks the post and comment repositories against a BackendStandIn server started for each test,
 * so every test begins with an empty feed. Each test signs up first to get a token into
 * preferences. It then creates content through one repository and reads it back through the list,
 * search and count calls. The backend's API-URL property is saved before start and restored in
 * tearDown, the same as in ApiProxyTest.
 */
package com.ralvidor.babyinside.data.network

import android.content.Context
import com.ralvidor.babyinside.backend.BackendStandIn
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.network.dto.auth.DeviceDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailAuthUserDto
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.di.module.NetworkModule
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.files.FileHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostRepositoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Read before startAndUse runs, so tearDown can restore it.
     */
    private val apiUrl: String? = System.getProperty(BackendStandIn.API_URL_PROPERTY)
    private val backend = BackendStandIn.startAndUse()
    private val preferences = RepositoryPreferences(context)
    private val lang = RepositoryLang(context, preferences)
    /**
     * Built after the backend field, because Kotlin initializes properties in declaration order.
     */
    private val api = NetworkModule().provideClient(context, preferences)
    private val posts = RepositoryPosts(context, api, lang, preferences, FileHelper(context), InviteProfilesCache())
    private val comments = RepositoryComments(context, api, lang, preferences, FileHelper(context))

    @After
    fun tearDown() {
        backend.stop()
        // The app's own tests go on with the backend they started.
        apiUrl?.let { System.setProperty(BackendStandIn.API_URL_PROPERTY, it) }
    }

    private fun signUp(email: String) {
        val device = DeviceDto("device", "push-token", "1", "android")
        // Calls makeSignup directly and stores the token by hand, without going through the
        // repository's sign-in step. Later requests read the token from preferences.
        preferences.jwt = api.makeSignup(EmailAuthUserDto(device, "en", email, "secret1")).blockingGet().token
    }

    @Test
    fun aCreatedPostIsListedAndFoundBySearch() {
        signUp("anna@example.org")

        // The call returns the new post's id, which the feed and search results are compared
        // against.
        val id = posts.createPost("Which pram did you choose?", false, emptyList()).blockingGet()

        // The feed has to contain exactly this post, because the backend is new for each test.
        val feed = posts.getPosts(null, null, null, null, 8, 0).blockingGet()
        assertEquals(listOf(id), feed.results!!.map { it.id })
        // Searching for a word in the text finds the post, and searching for a word that is not in
        // it returns a count of 0.
        assertEquals(listOf(id), posts.getPosts("pram", 8, 0).blockingGet().results!!.map { it.id })
        assertEquals(0, posts.getPosts("cot", 8, 0).blockingGet().count)
    }

    @Test
    fun anAddedCommentShowsInThePostsComments() {
        signUp("anna@example.org")
        val postId = posts.createPost("Our first week at home", false, emptyList()).blockingGet()

        // The returned comment's id is compared against the listed comments below.
        val comment = comments.createComment(postId, "Congratulations!", null, false).blockingGet()

        // Asks for the comments with Recent ordering; the page has to hold exactly the one comment
        // just added.
        val page = comments.getComments(postId, CommentsSortOrder.Recent, 8, 0).blockingGet()
        assertEquals(listOf(comment.id), page.comments.map { it.id })
        assertEquals("Congratulations!", page.comments.single().content)
        // The separate count call has to agree with the listed page.
        assertEquals(1, comments.getCommentsCount(postId).blockingGet())
    }
}
