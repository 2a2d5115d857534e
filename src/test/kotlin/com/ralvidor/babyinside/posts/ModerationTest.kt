/*
 * Covers complaints, appeals, the rules centre and feedback. A complaint filed in the app is
 * checked through the author's api/restrictions count on the server. Appeal and feedback texts are
 * checked in the lists that AppDriver.backend records. The appeal test files its complaint through
 * PostsSteps.report from another member, so a complaint event is already listed when the author
 * opens the rules centre.
 */
package com.ralvidor.babyinside.posts

import android.widget.EditText
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.fragment.posts.ComplainFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostAppealFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostRulesCenterFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsActionBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reports to the moderators, appeals against their decisions, the rules centre and feedback. */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    @Test
    fun complaintAboutAPostReachesTheModerators() {
        // The author's token is kept so her restrictions can be queried afterwards.
        val author = PostsSteps.member()
        PostsSteps.publish(author, "Cheap pills, write me")
        PostsSteps.signedIn()
        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(PostsSteps.itemWith(feed.view(R.id.rvPosts), "Cheap pills").findViewById(R.id.iv_actions))
        AppDriver.click(PostsSteps.find<PostsActionBottomDialogFragment>(main).view(R.id.tvReport))
        val complain = PostsSteps.open<ComplainFragment>(main)
        // A reason is chosen before sending.
        AppDriver.click(complain.view(R.id.tvSpam))
        AppDriver.click(complain.view(R.id.btnSend))
        // Under the author's token, the server reports exactly one restriction after the
        // complaint.
        assertEquals(1, PostsSteps.call("GET", "api/restrictions", author, null).get("count").asInt)
    }

    @Test
    fun appealIsSentFromTheRulesCentre() {
        val email = PostsSteps.newEmail()
        val postId = PostsSteps.publish(PostsSteps.member(email), "My honest review")
        // A second, new member files the complaint against the post.
        PostsSteps.report(PostsSteps.member(), postId, "Spam")
        val (main, start) = PostsSteps.openFeed()
        val feed = PostsSteps.signIn(main, start, email)
        AppDriver.click(PostsSteps.ownSettings(main, feed).view(R.id.tvRulesCenter))
        val centre = PostsSteps.open<PostRulesCenterFragment>(main)
        // The event is found by the word "complaint" in its item's texts.
        val event = PostsSteps.itemWith(centre.view(R.id.rvEvents), "complaint")
        // The title is tapped first, then the appeal button in the same item.
        AppDriver.click(event.findViewById(R.id.tvTitle))
        AppDriver.click(event.findViewById(R.id.btnAppeal))
        val appeal = PostsSteps.open<PostAppealFragment>(main)
        PostsSteps.type(appeal.view<EditText>(R.id.etContent), "It was a real review")
        AppDriver.click(appeal.view(R.id.ivAppbarSend))
        // The appeal is matched by sender address and by containing the typed text.
        assertTrue(AppDriver.backend.appeals.any { it.email == email && "It was a real review" in it.text })
    }

    @Test
    fun rulesCentreOpensAndFeedbackIsSent() {
        val email = PostsSteps.newEmail()
        PostsSteps.member(email)
        val (main, start) = PostsSteps.openFeed()
        val feed = PostsSteps.signIn(main, start, email)
        AppDriver.click(PostsSteps.ownSettings(main, feed).view(R.id.tvRulesCenter))
        PostsSteps.open<PostRulesCenterFragment>(main)
        // Going back from the rules centre returns to the profile settings, which also hold the
        // support entry.
        PostsSteps.back(main)
        AppDriver.click(PostsSteps.open<com.ralvidor.babyinside.presentation.fragment.posts.PostProfileSettingsFragment>(main).view(R.id.tvSupport))
        val feedback = PostsSteps.open<PostFeedbackFragment>(main)
        PostsSteps.type(feedback.view(R.id.ailEmail), email)
        PostsSteps.type(feedback.view<EditText>(R.id.etContent), "Please add a dark theme")
        AppDriver.click(feedback.view(R.id.ivAppbarSend))
        // The feedback must match the sender address and the exact typed text.
        assertTrue(AppDriver.backend.feedback.any { it.email == email && it.text == "Please add a dark theme" })
    }
}
