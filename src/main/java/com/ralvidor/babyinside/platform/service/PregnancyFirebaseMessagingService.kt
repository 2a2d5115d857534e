package com.ralvidor.babyinside.platform.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.work.HandleNotificationWorker
import com.yandex.metrica.push.firebase.MetricaMessagingService
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Receives push messages, stores each new registration token and passes every incoming message
 * first to the AppMetrica push handler, then, when it is about the posts, to
 * HandleNotificationWorker.
 */
class PregnancyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var repositoryPreferences: RepositoryPreferences

    /**
     * Every incoming message is forwarded to this one instance, whether or not it turns out to be
     * a post notification.
     */
    private val metricaMessagingService = MetricaMessagingService()

    override fun onCreate() {
        // Injection runs before super.onCreate so repositoryPreferences is set before any callback
        // can use it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new token overwrites the stored one, so only the latest token is kept.
        repositoryPreferences.firebaseToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        metricaMessagingService.processPush(this, message)

        // Only messages carrying a "type" key are post notifications.
        val data = message.data
        if (data.containsKey(HandleNotificationWorker.TYPE)) {
            // The message is handed to WorkManager instead of being handled here, because the
            // worker blocks on a network refresh.
            HandleNotificationWorker.enqueue(this, data)
        }
    }
}
