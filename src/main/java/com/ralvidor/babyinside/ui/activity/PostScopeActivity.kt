/*
 * Hosts the post screens opened from the app or from comment notifications and relays their launch
 * intents to PresenterPostScope. A post_open intent is read once in onCreate on a fresh start. An
 * open_post_comment intent is handled in onResume and then cleared, while onNewIntent and a saved
 * flag decide whether a pending intent still has to be handled. The navigator is given to the
 * presenter in onResumeFragments and onPause notifies the presenter, which ties navigation to the
 * resumed window. When the activity is destroyed other than for a configuration change and
 * ActivityMain is not running, ActivityMain is started.
 */
package com.ralvidor.babyinside.ui.activity

import android.content.Intent
import android.os.Bundle
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostRemoteNotificationType
import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.model.PostOpenMode
import com.ralvidor.babyinside.ui.util.ActivityUtil
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class PostScopeActivity : ActivityBase() {

    @Inject
    lateinit var presenter: PresenterPostScope

    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(this, supportFragmentManager, R.id.flContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_scope)

        // Without an intent there is nothing to open.
        if (intent == null) {
            finish()
            return
        }

        if (savedInstanceState == null) {
            if (intent.action == POST_OPEN_ACTION) {
                // Missing extras arrive as null, -1 or false and are passed on as such for the
                // presenter to deal with.
                val openMode: PostOpenMode? = intent.getSerializableExtra(
                    POST_OPEN_MODE_EXTRA
                ) as PostOpenMode?

                val postId = intent.getIntExtra(POST_ID_EXTRA, -1)
                val postUserId = intent.getIntExtra(POST_USER_ID_EXTRA, -1)
                val isFeed = intent.getBooleanExtra(IS_FEED_EXTRA, false)
                val comment = intent.getSerializableExtra(
                    POST_COMMENT_EXTRA
                ) as PostComment?

                presenter.onOpenFirstScreen(openMode, postId, isFeed, postUserId, comment)
            } else if (intent.action == "open_post_comment") {
                // Only the post id is checked here; the notification itself is dispatched later in
                // onResume.
                val postId = intent.getIntExtra(POST_ID_EXTRA, -1)
                if (postId == -1) {
                    finish()
                }
            } else {
                finish()
            }
        } else if (savedInstanceState.getBoolean(NOTIFICATION_HANDLED_STATE, false)) {
            // On restore after the notification was already consumed, clearing the intent keeps
            // onResume from handling it twice.
            this.intent = null
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        presenter.onResumeFragments(navigator)
    }

    override fun onResume() {
        super.onResume()

        val intent = intent
        if (intent == null) {
            return
        }

        if (intent.action == "open_post_comment") {
            val type =
                intent.getSerializableExtra("type") as PostRemoteNotificationType?

            val postId = intent.getIntExtra("post_id", -1)
            val commentId = intent.getIntExtra("comment_id", -1)
            val notificationId =
                intent.getIntExtra("notification", -1)

            // A type and a post id are required, while the comment and notification ids may still
            // be -1.
            if (type != null && postId != -1) {
                presenter.onHandleNotification(type, postId, commentId, notificationId)
            }

            // The intent is cleared even when its extras were incomplete, so such a notification
            // is dropped rather than retried.
            this.intent = null
        }
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(NOTIFICATION_HANDLED_STATE, intent == null)
    }

    override fun onDestroy() {
        // Leaving the post flow with no main screen behind it brings the user back to
        // ActivityMain.
        if (!isChangingConfigurations &&
            !ActivityUtil.isActivityRunning(this, ActivityMain::class.java)
        ) {
            startActivity(Intent(this, ActivityMain::class.java))
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        this.intent = intent
    }

    companion object {
        /**
         * Extra keys for intents that start this activity; POST_ID_EXTRA matches the "post_id" key
         * read in onResume.
         */
        const val POST_OPEN_MODE_EXTRA: String = "post_open_mode"
        const val POST_ID_EXTRA: String = "post_id"
        const val IS_FEED_EXTRA: String = "is_feed"
        const val POST_USER_ID_EXTRA: String = "post_user_id"
        const val POST_COMMENT_EXTRA: String = "post_comment"

        const val POST_OPEN_ACTION: String =
            "post_open"

        private const val NOTIFICATION_HANDLED_STATE: String = "notification_handled"
    }
}
