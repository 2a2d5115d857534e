/*
 * Robolectric tests that open another member's post from the feed and act on it through its views.
 * Each test then checks the result against the backend or against the rows of the comment list.
 * openPost seeds the data through PostsSteps, opens the feed and taps the post. The other helpers
 * find views in the open PostFragment and the dialogs it shows, and AppDriver performs the clicks.
 */
package com.ralvidor.babyinside.posts

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.posts.EditCommentFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostCommentActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post opened from the feed: its like and its comments. */
@RunWith(RobolectricTestRunner::class)
class PostTest {

    /**
     * openPost sets postId and token, and the assertions read them afterwards, so each test must
     * call openPost first.
     */
    private var postId = 0
    private lateinit var token: String

    /** Another member's post, with as many comments of the signed-in user, opened from the feed by her. */
    private fun openPost(comments: Int = 0): Pair<MainActivity, PostFragment> {
        postId = PostsSteps.publish(PostsSteps.member(), "First kicks today")
        token = PostsSteps.signedIn()
        // Seeded comments go straight to the API before the feed opens, so the post loads with
        // them already present; their texts run "Thank you, 0", "Thank you, 1" and so on.
        repeat(comments) { n ->
            PostsSteps.call("POST", "api/comments?post=$postId", token, JsonObject().apply { addProperty("content", "Thank you, $n") })
        }
        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(PostsSteps.itemWith(feed.view(R.id.rvPosts), "First kicks today"))
        // The click on the feed row shows the post, and open returns that PostFragment from the
        // activity.
        return main to PostsSteps.open<PostFragment>(main)
    }

    private fun comment(post: PostFragment, text: String) {
        PostsSteps.type(post.view(R.id.etComment), text)
        AppDriver.click(post.view(R.id.btnSendComment))
    }

    private fun commentActions(main: MainActivity, post: PostFragment, text: String): PostCommentActionBottomDialogFragment {
        // The actions dialog opens from the tv_more control inside the row whose text matches, and
        // find then returns it from the activity.
        AppDriver.click(PostsSteps.itemWith(post.view(R.id.rvPostComments), text).findViewById(R.id.tv_more))
        return PostsSteps.find(main)
    }

    private fun list(post: PostFragment): RecyclerView = post.view(R.id.rvPostComments)

    @Test
    fun postIsOpenedAndLiked() {
        val (_, post) = openPost()
        // The post itself is a row of the comment list, so its like control is found through the
        // row that holds the post text.
        AppDriver.click(PostsSteps.itemWith(list(post), "First kicks today").findViewById(R.id.tv_like))
        assertEquals(1, PostsSteps.post(postId, token).get("number_of_likes").asInt)
    }

    @Test
    fun commentIsSentAndShown() {
        val (_, post) = openPost()
        comment(post, "So happy for you")
        // The result is unused; the call only looks up the row that shows the new comment.
        PostsSteps.itemWith(list(post), "So happy for you")
        assertEquals(listOf("So happy for you"), PostsSteps.comments(postId).map { it.get("content").asString })
    }

    @Test
    fun replyGoesToTheComment() {
        val (_, post) = openPost()
        comment(post, "How many weeks?")
        AppDriver.click(PostsSteps.itemWith(list(post), "How many weeks?").findViewById(R.id.tv_reply))
        comment(post, "Twenty two")
        // Top-level comments have a JSON null main_comment, and replies point to their parent.
        // Each group must hold exactly one item, or single() throws.
        val (main, reply) = PostsSteps.comments(postId).partition { it.get("main_comment").isJsonNull }
        assertEquals("Twenty two", reply.single().get("content").asString)
        assertEquals(main.single().get("id"), reply.single().get("main_comment"))
    }

    @Test
    fun ownCommentIsEdited() {
        val (main, post) = openPost()
        comment(post, "Typo here")
        AppDriver.click(commentActions(main, post, "Typo here").view(R.id.tvEdit))
        val edit = PostsSteps.open<EditCommentFragment>(main)
        AppDriver.idle()
        PostsSteps.type(edit.view(R.id.etComment), "No typo now")
        AppDriver.click(edit.view(R.id.ivAppbarSend))
        assertEquals(listOf("No typo now"), PostsSteps.comments(postId).map { it.get("content").asString })
    }

    @Test
    fun theCommentCountIsTheTotalAfterACommentIsSentAndDeleted() {
        // With 30 seeded comments, the header reads 30. Sending one brings it to 31, and deleting
        // a seeded one takes it back to 30.
        val (main, post) = openPost(comments = 30)
        PostsSteps.itemWith(list(post), "Комментарии: 30")
        comment(post, "Never mind")
        PostsSteps.itemWith(list(post), "Комментарии: 31")
        AppDriver.click(commentActions(main, post, "Thank you, 0").view(R.id.tvDelete))
        // Deleting asks for confirmation, and btnPrimary on the info sheet confirms it.
        AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnPrimary))
        PostsSteps.itemWith(list(post), "Комментарии: 30")
    }

    @Test
    fun ownCommentIsDeleted() {
        val (main, post) = openPost()
        comment(post, "Never mind")
        AppDriver.click(commentActions(main, post, "Never mind").view(R.id.tvDelete))
        AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnPrimary))
        assertTrue(PostsSteps.comments(postId).isEmpty())
    }
}
