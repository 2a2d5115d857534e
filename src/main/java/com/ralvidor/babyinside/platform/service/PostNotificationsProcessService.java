/*
 * Turns post-related push messages into system notifications off the main thread. processMessage
 * keeps only FCM data that has a type key, converts its string fields to int extras and enqueues
 * work. onHandleWork runs only when a JWT is stored. It maps the type index to a
 * PostRemoteNotificationType, checks the ids that type needs and builds the PostScopeActivity
 * intent. It then posts the notification and refreshes the stored unread count. The three
 * repositories are injected in onCreate, before any work is handled.
 */
package com.ralvidor.babyinside.platform.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostRemoteNotificationType;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.platform.NotificationHelper;
import com.ralvidor.babyinside.platform.StringUtil;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.ui.activity.ActivityMain;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity;
import com.ralvidor.babyinside.ui.util.ActivityUtil;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

public class PostNotificationsProcessService extends JobIntentService {
    public static final String NOTIFICATION_TYPE = "type";
    public static final String NOTIFICATION_ID = "notification";

    public static final String POST_ID_KEY = "post_id";
    public static final String COMMENT_ID_KEY = "comment_id";

    public static final String OPEN_POST_COMMENT_ACTION = "open_post_comment";
    /**
     * Id passed to enqueueWork; JobIntentService expects the same id on every enqueue for the same
     * service class.
     */
    public static int JOB_ID = 1;
    private static final String PROCESS_PUSH_ACTION = "process_push";
    @Inject
    IRepositoryNotifications repositoryNotifications;
    @Inject
    RepositoryPreferences repositoryPreferences;
    @Inject
    RepositoryLang repositoryLang;

    /**
     * Messages without a type key return here and never reach the job; any other key missing from
     * the map defaults to "-1", which onHandleWork treats as absent.
     */
    public static void processMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();

        if (data.containsKey(NOTIFICATION_TYPE)) {
            Intent intent = new Intent(context, PostNotificationsProcessService.class);
            intent.setAction(PROCESS_PUSH_ACTION);

            // Example: data {type="1", post_id="42"} yields extras type 1, post_id 42, comment_id
            // -1 and notification -1.
            intent.putExtra(NOTIFICATION_TYPE, StringUtil.toInt(data.getOrDefault(NOTIFICATION_TYPE, "-1")));
            intent.putExtra(POST_ID_KEY, StringUtil.toInt(data.getOrDefault(POST_ID_KEY, "-1")));
            intent.putExtra(COMMENT_ID_KEY, StringUtil.toInt(data.getOrDefault(COMMENT_ID_KEY, "-1")));
            intent.putExtra(NOTIFICATION_ID, StringUtil.toInt(data.getOrDefault(NOTIFICATION_ID, "-1")));

            // The intent is queued rather than handled here, so onHandleWork runs later on a
            // background thread, not inside the FCM callback.
            enqueueWork(context, PostNotificationsProcessService.class, JOB_ID, intent);
        }
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);

        super.onCreate();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // With no stored JWT the push is dropped: no notification is shown and the unread count is
        // left as it was.
        if (TextUtils.isEmpty(repositoryPreferences.getJwt())) {
            return;
        }

        // Intents carrying any other action are ignored.
        if (PROCESS_PUSH_ACTION.equals(intent.getAction())) {
            int typeIdx = intent.getIntExtra(NOTIFICATION_TYPE, -1);
            // -1 marks a type that was missing from the push data.
            if (typeIdx == -1) {
                return;
            }

            // With N enum constants, any index of N or more returns here instead of failing on the
            // array lookup below.
            if (typeIdx >= PostRemoteNotificationType.values().length) {
                return;
            }

            // The type is picked by ordinal position, so the numbers the server sends must follow
            // the declaration order of PostRemoteNotificationType.
            PostRemoteNotificationType type = PostRemoteNotificationType.values()[typeIdx];

            int postId = intent.getIntExtra(POST_ID_KEY, -1);
            int commentId = intent.getIntExtra(COMMENT_ID_KEY, -1);
            int notificationId = intent.getIntExtra(NOTIFICATION_ID, -1);

            Intent appIntent = new Intent(this, PostScopeActivity.class);
            appIntent.setAction(OPEN_POST_COMMENT_ACTION);
            // The enum goes in as a Serializable extra, while the ids stay plain ints.
            appIntent.putExtra(NOTIFICATION_TYPE, type);
            appIntent.putExtra(NOTIFICATION_ID, notificationId);

            // Comment types need both ids and the blocked type needs a post id; if a required id
            // is -1 the method returns before any notification is built or the count refreshed.
            switch (type) {
                case CommentAnswer:
                case CommentCreated:
                    if (postId == -1 || commentId == -1) {
                        return;
                    }

                    appIntent.putExtra(POST_ID_KEY, postId);
                    appIntent.putExtra(COMMENT_ID_KEY, commentId);

                    break;
                case PostModerationBlocked:
                    if (postId == -1) {
                        return;
                    }

                    appIntent.putExtra(POST_ID_KEY, postId);

                    break;
                default:
                    break;
            }

            // The notification is posted before the count lookup, so an error thrown while reading
            // the count cannot stop it from appearing.
            createNotification(type, appIntent);

            updateUnreadNotificationsCount();
        }
    }

    /**
     * Blocks the job's background thread until the repository yields the count, then stores it in
     * preferences; an error from the source is rethrown by blockingGet.
     */
    private void updateUnreadNotificationsCount() {
        int unreadPostNotificationsCount = repositoryNotifications.getUnReadNotificationsCount().blockingGet();
        repositoryPreferences.setUnreadPostNotificationsCount(unreadPostNotificationsCount);
    }

    private void createNotification(PostRemoteNotificationType type, Intent appIntent) {
        // When ActivityMain is not running it is placed beneath appIntent in the launched stack,
        // so Back from PostScopeActivity lands on the main screen; otherwise only appIntent is
        // launched.
        boolean isActivityRunning = ActivityUtil.isActivityRunning(this, ActivityMain.class);
        Intent[] intents = isActivityRunning ? new Intent[]{appIntent} : new Intent[]{new Intent(this, ActivityMain.class), appIntent};

        // Request code 0, the same action and the same target class make every notification share
        // one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras, so taps carry the latest
        // ids.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationHelper.getBaseNotificationBuilder(this)
                .setContentText(getNotificationContentByType(type))
                .setContentIntent(pendingIntent)
                .build();

        NotificationHelper.notify(this, notification);
    }

    /**
     * Text comes from a context localized to the app's chosen locale; any type without a case here
     * throws IllegalArgumentException.
     */
    private String getNotificationContentByType(PostRemoteNotificationType type) {
        switch (type) {
            case CommentAnswer:
                return getContext().getString(R.string.post_push_notification_new_reply);
            case CommentCreated:
                return getContext().getString(R.string.post_push_notification_new_comment);
            case PostModerationBlocked:
                return getContext().getString(R.string.post_push_notification_blocked);
            default:
                throw new IllegalArgumentException("Invalid type[" + type + "]");
        }
    }

    private Context getContext() {
        // The locale is read from RepositoryLang on each call, so a language change applies to the
        // next notification built.
        return LocaleUtil.getLocalizedContext(this, repositoryLang.getLocale());
    }
}
