/*
 * Handles Firebase Cloud Messaging callbacks. Each new registration token is saved to preferences.
 * Each incoming message goes first to the Yandex Metrica push handler and then to
 * PostNotificationsProcessService.processMessage, which ignores messages it does not handle.
 */
package com.ralvidor.babyinside.platform.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.yandex.metrica.push.firebase.MetricaMessagingService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class CalendarFirebaseMessagingService extends FirebaseMessagingService {
    @Inject
    RepositoryPreferences repositoryPreferences;

    private MetricaMessagingService metricaMessagingService;

    @Override
    public void onCreate() {
        // Fields are injected before anything else, so repositoryPreferences is set before
        // onNewToken can write the token through it.
        AndroidInjection.inject(this);

        super.onCreate();

        metricaMessagingService = new MetricaMessagingService();
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);

        repositoryPreferences.setFirebaseToken(newToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        metricaMessagingService.processPush(this, message);

        PostNotificationsProcessService.processMessage(this, message);
    }
}
