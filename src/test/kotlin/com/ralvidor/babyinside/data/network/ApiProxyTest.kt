/*
 * Checks the app's network client against a BackendStandIn server started for each test: sign-up
 * and sign-in, sending the stored token, refreshing an expired token, and mapping error answers to
 * the app's exceptions. Kotlin creates the fields in order: the API-URL property is saved, the
 * backend is started, and then the client and the repository are built on the shared preferences.
 * Tests sign in through the repository's own auth closure, so tokens and profiles end up in
 * preferences the way the app stores them. tearDown stops the backend and restores the saved URL.
 */
package com.ralvidor.babyinside.data.network

import android.content.Context
import com.ralvidor.babyinside.backend.BackendStandIn
import com.ralvidor.babyinside.data.exception.AuthException
import com.ralvidor.babyinside.data.model.auth.AuthErrors
import com.ralvidor.babyinside.data.network.dto.auth.EmailAuthUserDto
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto
import com.ralvidor.babyinside.data.network.errors.UnauthorizedException
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPostImpl
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPostImplMakeAuthRequestClosure
import com.ralvidor.babyinside.di.module.NetworkModule
import com.ralvidor.babyinside.platform.ShockContentCache
import com.ralvidor.babyinside.platform.files.FileHelper
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiProxyTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Read before startAndUse runs, so tearDown can put the previous value back.
     */
    private val apiUrl: String? = System.getProperty(BackendStandIn.API_URL_PROPERTY)
    private val backend = BackendStandIn.startAndUse()
    private val preferences = RepositoryPreferences(context)
    /**
     * Built after the backend field, because Kotlin initializes properties in declaration order.
     */
    private val api = NetworkModule().provideClient(context, preferences)
    private val repository = RepositoryUserPostImpl(
        context, RepositoryLang(context, preferences), preferences, FileHelper(context), ShockContentCache(), api
    )

    @After
    fun tearDown() {
        backend.stop()
        // The app's own tests go on with the backend they started.
        apiUrl?.let { System.setProperty(BackendStandIn.API_URL_PROPERTY, it) }
    }

    /**
     * The repository's sign-in step once the push token is at hand (getting one needs Firebase's
     * servers).
     */
    private fun authorize(request: (EmailAuthUserDto) -> Single<TokenDto>) {
        // The closure gets the device id, a lambda that turns its device argument into the email
        // request, and the repository. Calling it with a push token runs the repository's sign-in
        // step.
        val step = RepositoryUserPostImplMakeAuthRequestClosure(
            "device", { request(EmailAuthUserDto(it, "en", EMAIL, PASSWORD)) }, repository
        )
        // Single.wrap turns what the step returns into a Single, and blockingGet waits until the
        // sign-in has finished.
        Single.wrap(step("push-token")).blockingGet()
    }

    @Test
    fun registrationThenSignInStoresTheTokenAndSendsIt() {
        authorize(api::makeSignup)
        val afterSignup = preferences.jwt
        // Clearing the token and the profile means the assertions below can only pass if the login
        // itself stores them again.
        preferences.jwt = ""
        preferences.userProfile = null

        authorize(api::makeLogin)

        assertTrue(preferences.jwt.isNotEmpty())
        // The login has to hand out a token different from the sign-up one.
        assertNotEquals(afterSignup, preferences.jwt)
        // The profile could only be read with the token in the Authorization header.
        assertEquals(EMAIL, preferences.userProfile!!.email)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnce() {
        authorize(api::makeSignup)
        val first = preferences.jwt

        // After the backend expires all tokens, getCurrentUser still has to succeed, so the client
        // must refresh the token and retry. The stored jwt then changes.
        backend.expireTokens()
        assertEquals(EMAIL, api.getCurrentUser().blockingGet().email)
        assertNotEquals(first, preferences.jwt)

        // A refreshed token that is refused again is not refreshed a second time.
        backend.tokenLifetimeMillis = 0
        backend.expireTokens()
        // test().await() waits for the Single to terminate before the error is checked.
        api.getCurrentUser().test().await().assertError(UnauthorizedException::class.java)
    }

    @Test
    fun anErrorAnswerMapsToTheAppsExceptions() {
        authorize(api::makeSignup)

        // blockingGet returns the error as the Single's value, not as a thrown failure, which is
        // why it is cast below.
        val error = repository.changeCurrentPassword("wrong", "new password").blockingGet()

        assertEquals(AuthErrors.IncorrectPassword, (error as AuthException).error)
    }

    private companion object {
        const val EMAIL = "anna@example.org"
        const val PASSWORD = "secret1"
    }
}
