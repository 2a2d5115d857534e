/*
 * Builds resources and contexts that resolve in a chosen locale without changing the caller's own
 * configuration: getLocalizedResources calls getLocalizedContext, which copies the current
 * configuration, sets the locale and derives a new context from it.
 */
package com.ralvidor.babyinside.platform.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtil {
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Context conf = getLocalizedContext(context, desiredLocale);
        return conf.getResources();
    }

    public static Context getLocalizedContext(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // The copy comes before setLocale so the configuration object still held by the caller's
        // resources is not changed in place.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        return context.createConfigurationContext(conf);
    }
}
