// Stand-in for AppMetrica's entry point (io.appmetrica.analytics.AppMetrica), with only the members
// the app calls. The AppMetrica library is on the class path without the libraries it needs at run
// time, so its own entry point fails on the first event (NoClassDefFoundError). No AppMetrica
// server is reachable here and the tree holds no API key: events and ad revenue go nowhere, as
// with an SDK that is not activated. The library's AppMetricaConfig and AdRevenue stay in use.
package io.appmetrica.analytics;

import android.content.Context;

import java.util.Map;

public final class AppMetrica {

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void reportEvent(String eventName) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
    }
}
