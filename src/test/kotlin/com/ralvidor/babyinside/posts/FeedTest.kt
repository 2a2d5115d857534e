/*
 * Checks the community feed's favourites category, likes, popular filter and search. Each test
 * first creates posts on the server through PostsSteps, then opens the feed. Posts are found by
 * their text through PostsSteps.itemWith, and order is judged by the position of the first item
 * holding a text. The favourites and like tests sign a user in first; the popular and search tests
 * have no sign-in step.
 */
package com.ralvidor.babyinside.posts

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.fragment.posts.PostsCategorySelectDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.SearchPostsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community feed: its categories, its filters, its search. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Test
    fun favouritesCategoryShowsTheBookmarkedPostOnly() {
        val member = PostsSteps.member()
        PostsSteps.publish(member, "Apple pie cravings")
        // Two posts are needed so the favourites category can be seen to leave one out.
        PostsSteps.publish(member, "Banana bread again")
        PostsSteps.signedIn()
        val (main, feed) = PostsSteps.openFeed()
        val posts = feed.view<RecyclerView>(R.id.rvPosts)
        AppDriver.click(PostsSteps.itemWith(posts, "Apple pie cravings").findViewById(R.id.iv_favorite))
        AppDriver.click(feed.view(R.id.tvCurrentTab))
        AppDriver.click(PostsSteps.find<PostsCategorySelectDialogFragment>(main).view(R.id.tvFavorites))
        assertEquals("Favourites", feed.view<TextView>(R.id.tvCurrentTab).text.toString())
        PostsSteps.itemWith(posts, "Apple pie cravings")
        // The post that was not bookmarked is not shown.
        assertFalse(PostsSteps.items(posts).any { item -> PostsSteps.texts(item).any { "Banana bread" in it } })
    }

    @Test
    fun aPostLikedInTheFeedShowsItsFirstLike() {
        PostsSteps.publish(PostsSteps.member(), "Nobody liked this yet")
        PostsSteps.signedIn()
        val (_, feed) = PostsSteps.openFeed()
        val posts = feed.view<RecyclerView>(R.id.rvPosts)
        AppDriver.click(PostsSteps.itemWith(posts, "Nobody liked this yet").findViewById(R.id.iv_like))
        // waitFor keeps polling while the likes count is not visible.
        val count = AppDriver.waitFor {
            PostsSteps.itemWith(posts, "Nobody liked this yet").findViewById<TextView>(R.id.tv_likes_count).takeIf { it.isVisible }
        }
        assertEquals("1", count?.text.toString())
    }

    @Test
    fun popularFilterPutsTheMostLikedPostFirst() {
        val author = PostsSteps.member()
        val liked = PostsSteps.publish(author, "Everyone loves this one")
        // Five new members each like the post once, so it has five likes.
        repeat(5) { PostsSteps.like(PostsSteps.member(), liked) }
        // Published after the liked post, so this one is newer.
        PostsSteps.publish(author, "A newer quiet post")
        val (_, feed) = PostsSteps.openFeed()
        val posts = feed.view<RecyclerView>(R.id.rvPosts)
        // Returns -1 when no item holds the text. A missing post therefore fails the range checks
        // below.
        fun place(text: String) = PostsSteps.items(posts).indexOfFirst { item -> PostsSteps.texts(item).any { text in it } }
        // Waits until the newer post is loaded before positions are compared.
        PostsSteps.itemWith(posts, "A newer quiet post")
        // Before filtering, the newer post is above the liked one.
        assertTrue(place("A newer quiet post") < place("Everyone loves this one"))
        AppDriver.click(PostsSteps.itemWith(feed.view(R.id.rvFilters), "Popular"))
        // With the liked post at 0 and the quiet post at 1, 0 is in 0 until 1. If the liked post
        // is missing, -1 falls outside the range. The waitFor result is not checked, so the next
        // line asserts it.
        AppDriver.waitFor { (place("Everyone loves this one") in 0 until place("A newer quiet post")).takeIf { it } }
        assertTrue(place("Everyone loves this one") in 0 until place("A newer quiet post"))
    }

    @Test
    fun searchFindsPostsByTheirWords() {
        PostsSteps.publish(PostsSteps.member(), "Zucchini soup for the first trimester")
        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(feed.view(R.id.ivSearch))
        val search = PostsSteps.open<SearchPostsFragment>(main)
        // Submits a lower-case query, which must find the post spelled with a capital letter.
        search.view<SearchView>(R.id.svPosts).setQuery("zucchini", true)
        // Lets the search request and list update finish before the result is looked up.
        AppDriver.idle(2000)
        PostsSteps.itemWith(search.view(R.id.rvPosts), "Zucchini soup")
    }
}
