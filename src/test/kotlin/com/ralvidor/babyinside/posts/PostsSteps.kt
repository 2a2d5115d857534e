package com.ralvidor.babyinside.posts

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.posts.AllPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.AuthByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChooseAuthMethodFragment
import com.ralvidor.babyinside.presentation.view.AuthInputLayout
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Shadows.shadowOf

/**
 * Steps the posts tests share: other members of the community (made through the backend stand-in's
 * own HTTP API, as their apps would), the signed-in state, reaching the feed from the app's start,
 * and the user's taps and typing.
 */
object PostsSteps {

    const val PASSWORD = "secret12"
    /**
     * Shared by every test in the JVM, so no two e-mails of a run repeat.
     */
    private val counter = AtomicInteger()

    /** An e-mail nobody has used yet in this run (the stand-in lives as long as the JVM). */
    fun newEmail(name: String = "user") = "$name${counter.incrementAndGet()}.${System.nanoTime() % 100000}@example.com"

    /** Another member of the community: signs up on the backend and returns her token. */
    fun member(email: String = newEmail("member")): String {
        AppDriver.backend
        // call fails if sign-up is refused, for example on an e-mail already taken.
        return call("POST", "api/users/auth/email/signup", null, JsonObject().apply {
            addProperty("email", email)
            addProperty("password", PASSWORD)
            addProperty("language", "en")
        }).get("token").asString
    }

    /** Signs in on the backend (fails unless the password is right); returns the token. */
    fun login(email: String, password: String): String =
        call("POST", "api/users/auth/email/login", null, JsonObject().apply {
            addProperty("email", email)
            addProperty("password", password)
        }).get("token").asString

    /** A member publishes a post; returns its id. */
    fun publish(token: String, text: String): Int =
        call("POST", "api/posts", token, JsonObject().apply {
            addProperty("content", text)
            addProperty("language", "en")
        }).get("id").asInt

    fun like(token: String, postId: Int) {
        call("POST", "api/posts/likes", token, JsonObject().apply { addProperty("post", postId) })
    }

    /** A member reports a post to the moderators. */
    fun report(token: String, postId: Int, text: String) {
        call("POST", "api/complain/create", token, JsonObject().apply {
            addProperty("post", postId)
            addProperty("content", text)
        })
    }

    /** The user's own profile settings, from the feed's profile button (she is signed in through the app). */
    fun ownSettings(main: MainActivity, feed: Fragment): PostProfileSettingsFragment {
        // The profile button must lead to the profile, so the user must be signed in. Otherwise
        // open fails.
        AppDriver.click(feed.view(R.id.ivProfile))
        AppDriver.click(open<PostProfileFragment>(main).view(R.id.ivSettings))
        return open(main)
    }

    fun memberId(token: String): Int = call("GET", "api/users/current", token, null).get("id").asInt

    /** The state a user has after signing in by e-mail: the app holds her token. Returns it. */
    fun signedIn(email: String = newEmail()): String =
        member(email).also { RepositoryPreferences(AppDriver.app).jwt = it }

    /**
     * Any response of 400 or more throws, with the method, path, code and body.
     */
    fun call(method: String, path: String, token: String?, body: JsonObject?): JsonObject {
        // The path is appended as is, so the property's value must end with a slash.
        val url = System.getProperty("babyinside.api.url") + path
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Sent as "JWT <token>"; with a null token the request carries no Authorization header.
        token?.let { connection.setRequestProperty("Authorization", "JWT $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // errorStream may be null; orEmpty then gives an empty body.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            ?.use { String(it.readBytes()) }.orEmpty()
        check(connection.responseCode < 400) { "$method $path: ${connection.responseCode} $text" }
        // An empty body gives an empty object. A body that is not a JSON object throws.
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /** Starts the app with dates set and opens the posts tab of the bottom bar. */
    fun openFeed(): Pair<MainActivity, AllPostsFragment> {
        // Done before launch, so the app starts past its first screens.
        AppDriver.confirmPregnancy()
        val main = AppDriver.launch().get()
        // !! fails here if the bottom bar never appears.
        val bar = AppDriver.waitFor { main.findViewById<BottomNavigationView>(R.id.bn_calendar) }!!
        bar.selectedItemId = R.id.action_posts
        // Lets the tab switch settle before the feed is looked up.
        AppDriver.idle()
        return main to AppDriver.shown<AllPostsFragment>(main)!!
    }

    /**
     * Fails with the list of fragments shown, to tell which screen is up instead.
     */
    inline fun <reified T : Fragment> open(activity: FragmentActivity): T =
        AppDriver.shown<T>(activity) ?: error("${T::class.simpleName} not shown: ${AppDriver.shownFragments(activity)}")

    /** A fragment of the type that is up now anywhere in the activity, dialogs and sheets included. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T =
        AppDriver.waitFor(10) { all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null } }
            ?: error("${T::class.simpleName} not up: ${AppDriver.shownFragments(activity)}")

    /**
     * Depth first, each fragment before its children.
     */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * An AuthInputLayout is filled through its edit text. Anything else must be an EditText, or
     * the cast throws.
     */
    fun type(field: View, text: String) {
        when (field) {
            is AuthInputLayout -> field.editText.setText(text)
            else -> (field as EditText).setText(text)
        }
        AppDriver.idle(200)
    }

    /** The user presses the device's back key. */
    fun back(activity: Activity) {
        // A key down followed by a key up, as one press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppDriver.idle()
    }

    /** Taps the link in a text (a clickable span). */
    fun tapLink(view: TextView) {
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).first().onClick(view)
        AppDriver.idle()
    }

    /**
     * Signs in by e-mail through the app, from the feed's profile button, as a user who already has
     * an account; returns the feed shown after.
     */
    fun signIn(main: MainActivity, feed: Fragment, email: String): AllPostsFragment {
        AppDriver.click(feed.view(R.id.ivProfile))
        AppDriver.click(open<ChooseAuthMethodFragment>(main).view(R.id.btnEmail))
        val signIn = open<AuthByEmailFragment>(main)
        type(signIn.view(R.id.ailEmail), email)
        // Only accounts made with PASSWORD can sign in here.
        type(signIn.view(R.id.ailPassword), PASSWORD)
        AppDriver.click(signIn.view(R.id.btnLogin))
        return open(main)
    }

    /** The system's photo picker answers the app's request with pictures (solid PNGs in the app's cache). */
    fun pickImages(activity: Activity, count: Int) {
        // Peeks first, so a missing picker gives a clear error.
        val request = AppDriver.waitFor(5) { shadowOf(activity).peekNextStartedActivityForResult() }
            ?: error("no picker was started")
        // Takes the request off the queue, so a later peek does not find it again.
        shadowOf(activity).nextStartedActivityForResult
        val uris = (1..count).map { n ->
            val file = File(activity.cacheDir, "picked$n.png")
            // Red differs per picture: 40 for the first, 80 for the second, so the files differ.
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * n, 120, 200)) }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        val data = Intent().apply {
            // data holds the first picture and clipData all of them. A count of 0 makes first()
            // throw.
            this.data = uris.first()
            clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        AppDriver.idle(2000)
    }

    /** The item of the list that shows the text, once it does. */
    fun itemWith(list: RecyclerView, text: String): View =
        AppDriver.waitFor(10) { items(list).firstOrNull { item -> texts(item).any { text in it } } }
            ?: error("no item with \"$text\" among ${items(list).map(::texts)}")

    /** The comments of a post as the backend holds them, replies included. */
    fun comments(postId: Int): List<JsonObject> =
        call("GET", "api/comments?post=$postId&limit=100", null, null).getAsJsonArray("results").map { it.asJsonObject }

    fun post(postId: Int, token: String? = null): JsonObject = call("GET", "api/posts/$postId", token, null)

    /** The item views a list shows now. */
    fun items(list: RecyclerView): List<View> {
        // Measures 1080 wide and up to 4000 high, then lays out, so children exist under
        // Robolectric. Items below that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** The texts a view holds, all of them, from its text views down. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
