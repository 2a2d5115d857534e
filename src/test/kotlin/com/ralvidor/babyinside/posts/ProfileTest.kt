/*
 * Tests the signed-in user's profile through the app's own screens and checks what was saved
 * through the HTTP API. The form is reached from the feed's profile button. The password change is
 * reached from profile settings after signing in through the app's e-mail form.
 */
package com.ralvidor.babyinside.posts

import android.widget.NumberPicker
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.fragment.posts.AllPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChangeProfilePasswordFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChooseChildrenInProfileDialog
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileDataFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's own community profile: its form and its settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun profileFormIsFilledAndSaved() {
        // The token is kept so the saved profile can be read back; signedIn also stores it in the
        // app's preferences.
        val token = PostsSteps.signedIn()
        val (main, feed) = PostsSteps.openFeed()
        AppDriver.click(feed.view(R.id.ivProfile))
        val form = PostsSteps.open<ProfileDataFragment>(main)
        PostsSteps.type(form.view(R.id.ailName), "Anna")
        AppDriver.click(form.view(R.id.ailChildren))
        // The children picker is a dialog, so it is found with find, which also searches dialogs
        // and child fragments.
        val children = PostsSteps.find<ChooseChildrenInProfileDialog>(main)
        // The month picker's value is set directly rather than by scrolling it.
        children.view<NumberPicker>(R.id.month).value = 2
        AppDriver.click(children.view(R.id.btnOk))
        // After Done the name must be on the backend, and the feed must be shown again or open
        // throws.
        AppDriver.click(form.view(R.id.btnDone))
        val user = PostsSteps.call("GET", "api/users/current", token, null)
        assertEquals("Anna", user.get("name").asString)
        PostsSteps.open<AllPostsFragment>(main)
    }

    @Test
    fun passwordIsChangedFromTheProfileSettings() {
        val email = PostsSteps.newEmail()
        // The account exists only on the backend, so the app starts signed out.
        PostsSteps.member(email)
        val (main, start) = PostsSteps.openFeed()
        // signIn returns the feed shown after login, and ownSettings goes from its profile button
        // to the settings screen.
        AppDriver.click(PostsSteps.ownSettings(main, PostsSteps.signIn(main, start, email)).view(R.id.tvChangePassword))
        val change = PostsSteps.open<ChangeProfilePasswordFragment>(main)
        PostsSteps.type(change.view(R.id.ailCurrentPassword), PostsSteps.PASSWORD)
        PostsSteps.type(change.view(R.id.ailPassword), "changed99")
        PostsSteps.type(change.view(R.id.ailPasswordRepeat), "changed99")
        AppDriver.click(change.view(R.id.btnChange))
        // find waits for the info sheet that must follow the change.
        PostsSteps.find<PostInfoBottomSheetDialogFragment>(main)
        // login throws unless the backend accepts the new password, which shows that the change
        // was saved.
        PostsSteps.login(email, "changed99")
    }
}
