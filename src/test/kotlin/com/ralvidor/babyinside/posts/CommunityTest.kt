/*
 * Runs three community scenarios. In each, another member, whose address is in author, publishes a
 * post before the user acts on it: hiding the post, following its author, and blocking her.
 * publish registers that member and keeps her token in authorToken. authorProfile goes from the
 * feed item to the post and then to the avatar in the comment list. Results are checked on screen
 * through PostsSteps lookups, or for blocking, by asking the server with the user's token through
 * PostsSteps.call.
 */
package com.ralvidor.babyinside.posts

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.posts.AllPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.HiddenPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostUserActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileBlackListFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileFollowersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user and the other members: hiding their posts, following and blocking them. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own author address.
     * authorName is the part before '@', and it is the text searched for on screen.
     */
    private val author = PostsSteps.newEmail("kate")
    private val authorName = author.substringBefore('@')
    /**
     * Set only by publish; reading it earlier throws.
     */
    private lateinit var authorToken: String

    private fun publish(text: String) {
        authorToken = PostsSteps.member(author)
        PostsSteps.publish(authorToken, text)
    }

    /** The author's profile, opened from her post's avatar. */
    private fun authorProfile(main: MainActivity, feed: androidx.fragment.app.Fragment, text: String): PostProfileFragment {
        AppDriver.click(PostsSteps.itemWith(feed.view(R.id.rvPosts), text))
        val post = PostsSteps.open<PostFragment>(main)
        // The post's text is also found in the comment list, and the avatar in that item opens the
        // author's profile.
        AppDriver.click(PostsSteps.itemWith(post.view(R.id.rvPostComments), text).findViewById(R.id.iv_avatar))
        // The author's name is looked up in the profile's list before the profile is returned.
        return PostsSteps.open<PostProfileFragment>(main).also { PostsSteps.itemWith(it.view(R.id.rvPosts), authorName) }
    }

    @Test
    fun hiddenPostLeavesTheFeedAndIsAmongHiddenPosts() {
        publish("Not for everyone")
        val email = PostsSteps.newEmail()
        PostsSteps.member(email)
        val (main, start) = PostsSteps.openFeed()
        val feed = PostsSteps.signIn(main, start, email)
        val posts = feed.view<RecyclerView>(R.id.rvPosts)
        // Hiding goes through the item's actions menu.
        AppDriver.click(PostsSteps.itemWith(posts, "Not for everyone").findViewById(R.id.iv_actions))
        AppDriver.click(PostsSteps.find<PostsActionBottomDialogFragment>(main).view(R.id.tvHide))
        // No item left in the feed contains the hidden post's text.
        assertFalse(PostsSteps.items(posts).any { item -> PostsSteps.texts(item).any { "Not for everyone" in it } })
        AppDriver.click(PostsSteps.ownSettings(main, feed).view(R.id.tvHiddenPosts))
        PostsSteps.itemWith(PostsSteps.open<HiddenPostsFragment>(main).view(R.id.rvPosts), "Not for everyone")
    }

    @Test
    fun followedAuthorListsTheUserAmongHerFollowers() {
        publish("Follow my journey")
        val email = PostsSteps.newEmail("fan")
        // This user is signed in before the feed opens, unlike the tests that sign in through the
        // screens.
        PostsSteps.signedIn(email)
        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(PostsSteps.itemWith(feed.view(R.id.rvPosts), "Follow my journey").findViewById(R.id.iv_actions))
        AppDriver.click(PostsSteps.find<PostsActionBottomDialogFragment>(main).view(R.id.tvSubscribe))
        val profile = authorProfile(main, feed, "Follow my journey")
        // The subscription count in the profile's header item opens the followers list.
        AppDriver.click(PostsSteps.itemWith(profile.view(R.id.rvPosts), authorName).findViewById(R.id.tvSubscriptionCount))
        // The follower is listed under the part of the address before '@'.
        PostsSteps.itemWith(PostsSteps.open<ProfileFollowersFragment>(main).view(R.id.rvFollowers), email.substringBefore('@'))
    }

    @Test
    fun blockedAuthorIsUnblockedFromTheBlackList() {
        publish("Buy my stuff")
        val email = PostsSteps.newEmail()
        val token = PostsSteps.member(email)
        val (main, start) = PostsSteps.openFeed()
        val feed = PostsSteps.signIn(main, start, email)
        AppDriver.click(authorProfile(main, feed, "Buy my stuff").view(R.id.ivMore))
        AppDriver.click(PostsSteps.find<PostUserActionBottomDialogFragment>(main).view(R.id.tvBlock))
        // The block is checked on the server: the user's blacklist holds one entry.
        assertEquals(1, PostsSteps.call("GET", "api/blacklist", token, null).get("count").asInt)

        // Two back steps leave the profile and the post, returning to the feed.
        repeat(2) { PostsSteps.back(main) }
        AppDriver.click(PostsSteps.ownSettings(main, PostsSteps.open<AllPostsFragment>(main)).view(R.id.tvBlackList))
        val blackList = PostsSteps.open<ProfileBlackListFragment>(main)
        AppDriver.click(PostsSteps.itemWith(blackList.view(R.id.rvBlackList), authorName).findViewById(R.id.ivDeleteAction))
        // Removal from the blacklist takes effect only after the sheet's primary button is
        // pressed.
        AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnPrimary))
        assertEquals(0, PostsSteps.call("GET", "api/blacklist", token, null).get("count").asInt)
    }
}
