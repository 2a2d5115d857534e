// Stand-in for AppMetrica Push (com.yandex.metrica.push), the push analytics service, not rebuilt here: pushes are not reported anywhere.
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/** Hands a received push to the push analytics; here nothing receives it. */
public class MetricaMessagingService {
    public void processPush(Context context, RemoteMessage message) {
        // no push analytics here
    }
}
