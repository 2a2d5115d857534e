/*
 * Reports analytics events to AppMetrica. Each event is named by the category, followed by an
 * underscore and the action when the action is non-empty. The overloads differ in whether category
 * and action arrive as plain strings or as string resource ids resolved through the held context,
 * and in how extra parameters are passed. The two overloads that take both values as resource ids
 * catch any failure and print its stack trace. The all-string version and the id-plus-string
 * version let exceptions reach the caller.
 */
package com.ralvidor.babyinside.platform.tracker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

public class TrackerHelper {
    private final Context context;

    public TrackerHelper(Context context) {
        this.context = context;
    }

    public void trackEvent(String categoryResource, String actionResource, Map<String, String> additionalParamsMap) {
        // The String map is copied into a HashMap with Object values because that is the map type
        // reportEvent receives here; a null map stays null and selects the report without
        // parameters.
        final HashMap<String, Object> additionalParamsHashMap = additionalParamsMap != null ? new HashMap<String, Object>(additionalParamsMap) : null;

        String event = categoryResource;
        if (!TextUtils.isEmpty(actionResource)) {
            // Example: category "feed" with action "open" gives the event name "feed_open"; a null
            // or empty action leaves just "feed".
            event += "_" + actionResource;
        }
        if (additionalParamsHashMap != null) {
            AppMetrica.reportEvent(event, additionalParamsHashMap);
        } else {
            AppMetrica.reportEvent(event);
        }
    }

    public void trackEvent(@StringRes int categoryResourceId, @StringRes int actionResourceId) {
        trackEvent(categoryResourceId, actionResourceId, null);
    }

    public void trackEvent(
            @StringRes int categoryResourceId,
            @StringRes int actionResourceId,
            Map<String, String> additionalParamsMap) {
        final HashMap<String, Object> additionalParamsHashMap = additionalParamsMap != null ? new HashMap<String, Object>(additionalParamsMap) : null;
        // Catching Throwable means an unknown resource id, which makes getString throw
        // Resources.NotFoundException, or any reporting error is printed instead of reaching the
        // caller.
        try {
            String category = context.getString(categoryResourceId);
            String action = context.getString(actionResourceId);
            String event = category;
            if (!TextUtils.isEmpty(action)) {
                event += "_" + action;
            }
            if (additionalParamsHashMap != null) {
                AppMetrica.reportEvent(event, additionalParamsHashMap);
            } else {
                AppMetrica.reportEvent(event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike trackEvent, the attributes map is passed to AppMetrica as given, without copying, and
     * its values are already typed as Object.
     */
    public void trackEventWithEmbeddedParams(@StringRes int categoryResourceId, @StringRes int actionResourceId, Map<String, Object> eventAttributes) {
        try {
            String category = context.getString(categoryResourceId);
            String action = context.getString(actionResourceId);
            String event = category;
            if (!TextUtils.isEmpty(action)) {
                event += "_" + action;
            }
            if (eventAttributes != null) {
                AppMetrica.reportEvent(event, eventAttributes);
            } else {
                AppMetrica.reportEvent(event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * No try block here, so a bad category id throws to the caller; this overload never sends
     * extra parameters.
     */
    public void trackEvent(@StringRes int categoryResourceId, String action) {
        String category = context.getString(categoryResourceId);
        String event = category;
        if (!TextUtils.isEmpty(action)) {
            event += "_" + action;
        }
        AppMetrica.reportEvent(event);
    }
}
