/*
 * Walks the e-mail sign-up, sign-in and password-recovery screens of the community section,
 * starting from the feed's profile button. PostsSteps does the taps, typing and screen lookups.
 * Success is judged by the JWT stored in RepositoryPreferences. chooseAuthMethod and signInScreen
 * build on each other, and each returns the activity with the screen reached, so a test can start
 * from the step it needs.
 */
package com.ralvidor.babyinside.posts

import android.widget.Button
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.posts.PostsSteps.view
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.AuthByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChooseAuthMethodFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryConfirmStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryEmailStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileDataFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.RegisterByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.UserAgreementFragment
import com.ralvidor.babyinside.presentation.view.AuthInputLayout
import com.ralvidor.babyinside.presentation.view.AuthInputState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in by e-mail against the backend stand-in, from the feed's profile button. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    /**
     * A new RepositoryPreferences is made on each read, so the value is whatever the app last
     * stored.
     */
    private val jwt get() = RepositoryPreferences(AppDriver.app).jwt

    /**
     * Returns the activity paired with the auth-method screen reached from the feed's profile
     * button.
     */
    private fun chooseAuthMethod() = PostsSteps.openFeed().let { (main, feed) ->
        AppDriver.click(feed.view(R.id.ivProfile))
        main to PostsSteps.open<ChooseAuthMethodFragment>(main)
    }

    private fun signInScreen() = chooseAuthMethod().let { (main, choose) ->
        AppDriver.click(choose.view(R.id.btnEmail))
        main to PostsSteps.open<AuthByEmailFragment>(main)
    }

    @Test
    fun registerByEmailRefusesEmptyAndMalformedFieldsThenLeadsToTheProfileForm() {
        val (main, choose) = chooseAuthMethod()
        PostsSteps.tapLink(choose.view(R.id.tvRegister))
        val agreement = PostsSteps.find<UserAgreementFragment>(main)
        // The agreement is ticked before Next, which then leads to the registration form.
        AppDriver.click(agreement.view(R.id.ivConfirm))
        AppDriver.click(agreement.view(R.id.btnNext))
        val register = PostsSteps.open<RegisterByEmailFragment>(main)
        val signup = register.view<Button>(R.id.btnSignup)
        // Sign-up stays disabled while the fields are empty.
        assertFalse(signup.isEnabled)

        // The address has no domain ending, while both passwords are valid. This lets the failure
        // be traced to the e-mail field alone.
        PostsSteps.type(register.view(R.id.ailEmail), "mama@nowhere")
        PostsSteps.type(register.view(R.id.ailPassword), PostsSteps.PASSWORD)
        PostsSteps.type(register.view(R.id.ailPasswordRepeat), PostsSteps.PASSWORD)
        AppDriver.click(signup)
        // The e-mail field shows an error and the JWT is still empty, so no account was created.
        assertTrue(register.view<AuthInputLayout>(R.id.ailEmail).state is AuthInputState.Error)
        assertEquals("", jwt)

        // A new address from PostsSteps.newEmail, with the same passwords still typed in.
        PostsSteps.type(register.view(R.id.ailEmail), PostsSteps.newEmail())
        AppDriver.click(signup)
        // The info sheet's primary button must be pressed before the profile form opens.
        AppDriver.click(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).view(R.id.btnPrimary))
        PostsSteps.open<ProfileDataFragment>(main)
        // A token is stored only after a successful sign-up.
        assertTrue(jwt.isNotEmpty())
    }

    @Test
    fun signInByEmailReturnsToTheFeedSignedIn() {
        val email = PostsSteps.newEmail()
        // The account is registered beforehand, so signIn has an existing member to use.
        PostsSteps.member(email)
        val (main, feed) = PostsSteps.openFeed()
        PostsSteps.signIn(main, feed, email)
        assertTrue(jwt.isNotEmpty())
    }

    @Test
    fun passwordIsRecoveredByTheCodeSentToTheEmail() {
        val email = PostsSteps.newEmail()
        PostsSteps.member(email)
        val (main, signIn) = signInScreen()
        AppDriver.click(signIn.view(R.id.tvRecoverPassword))
        val emailStep = PostsSteps.open<PasswordRecoveryEmailStepFragment>(main)
        PostsSteps.type(emailStep.view(R.id.ailEmail), email)
        AppDriver.click(emailStep.view(R.id.btnNext))
        val confirm = PostsSteps.open<PasswordRecoveryConfirmStepFragment>(main)
        // The recovery code is read from AppDriver.backend for this address and typed as the user
        // would type it. The idle call lets pending work run before the passwords are typed.
        PostsSteps.type(confirm.view(R.id.ailCode), AppDriver.backend.passwordRecoveryCode(email).toString())
        AppDriver.idle()
        PostsSteps.type(confirm.view(R.id.ailPassword), "newsecret1")
        PostsSteps.type(confirm.view(R.id.ailPasswordRepeat), "newsecret1")
        AppDriver.click(confirm.view(R.id.btnNext))
        assertTrue(PostsSteps.find<PostInfoBottomSheetDialogFragment>(main).isAdded)
        // Logging in with the new password shows that the backend accepted the change.
        PostsSteps.login(email, "newsecret1")
    }
}
