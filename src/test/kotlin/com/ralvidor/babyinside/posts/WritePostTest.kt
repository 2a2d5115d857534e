/*
 * Tests the user's own posts through the app's post form, then checks them through the backend.
 * write opens the form from the feed, types the text, may attach pictures through a simulated
 * photo picker, and publishes the post. ownPost makes a member who signs in through the app and
 * writes a post with no pictures. myPosts reads that member's posts back. The edit and delete
 * tests use the actions sheet of the post screen that write returns.
 */
package com.ralvidor.babyinside.posts

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostVariationFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsActionBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's own posts: written with pictures, edited, deleted. */
@RunWith(RobolectricTestRunner::class)
class WritePostTest {

    /** A signed-in user writes a post from the feed's button; returns the post screen it leads to. */
    private fun write(main: MainActivity, feed: androidx.fragment.app.Fragment, text: String, pictures: Int): PostFragment {
        AppDriver.click(feed.view(R.id.fabAddPost))
        val form = PostsSteps.open<PostVariationFragment>(main)
        PostsSteps.type(form.view(R.id.etPostContent), text)
        if (pictures > 0) {
            // The tap must start the picker, because pickImages fails when no activity for result
            // has been started.
            AppDriver.click(form.view(R.id.ivChooseImage))
            PostsSteps.pickImages(main, pictures)
            // The visible images list shows that the picked files reached the form.
            assertTrue(form.view<RecyclerView>(R.id.rvImages).isVisible)
        }
        AppDriver.click(form.view(R.id.ivCreate))
        // The test expects an info sheet after publishing only when pictures are attached, and
        // leaves it with the secondary button.
        if (pictures > 0) AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnSecondary))
        // The post screen must be shown afterwards; open throws otherwise.
        return PostsSteps.open(main)
    }

    private fun ownPost(text: String): Triple<MainActivity, PostFragment, String> {
        val email = PostsSteps.newEmail()
        // The token is returned as well, so the test can read the member's posts from the backend.
        val token = PostsSteps.member(email)
        val (main, feed) = PostsSteps.openFeed()
        val post = write(main, PostsSteps.signIn(main, feed, email), text, 0)
        return Triple(main, post, token)
    }

    /**
     * Looks up the member's id from her token, then filters the feed by that user.
     */
    private fun myPosts(token: String) =
        PostsSteps.call("GET", "api/posts/feed?user=${PostsSteps.memberId(token)}", token, null).getAsJsonArray("results").map { it.asJsonObject }

    private fun actions(main: MainActivity, post: PostFragment): PostsActionBottomDialogFragment {
        AppDriver.click(post.view(R.id.ivActions))
        return PostsSteps.find(main)
    }

    @Test
    fun postWithPicturesIsPublished() {
        val token = PostsSteps.signedIn()
        val (main, feed) = PostsSteps.openFeed()
        val post = write(main, feed, "Our nursery is ready", 2)
        PostsSteps.itemWith(post.view(R.id.rvPostComments), "Our nursery is ready")
        // single() requires exactly one post by this user, and its images array must hold the two
        // picked pictures.
        val published = myPosts(token).single()
        assertEquals("Our nursery is ready", published.get("content").asString)
        assertEquals(2, published.getAsJsonArray("images").size())
    }

    @Test
    fun ownPostIsEdited() {
        val (main, post, token) = ownPost("Week 20 scan")
        AppDriver.click(actions(main, post).view(R.id.tvEdit))
        val form = PostsSteps.open<PostVariationFragment>(main)
        // Runs pending work so the form is settled before the new text is typed.
        AppDriver.idle()
        PostsSteps.type(form.view(R.id.etPostContent), "Week 20 scan: a girl!")
        AppDriver.click(form.view(R.id.ivCreate))
        // single() also shows that editing replaced the post rather than adding a second one.
        assertEquals("Week 20 scan: a girl!", myPosts(token).single().get("content").asString)
    }

    @Test
    fun ownPostIsDeleted() {
        val (main, post, token) = ownPost("Posted by mistake")
        AppDriver.click(actions(main, post).view(R.id.tvDelete))
        // Delete asks for confirmation in an info sheet, and the primary button confirms it.
        AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnPrimary))
        assertTrue(myPosts(token).isEmpty())
    }
}
