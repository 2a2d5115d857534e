/*
 * Returns the configuration's primary locale, using the locale list on API 24 and later and the
 * single locale field before that.
 */
package com.ralvidor.babyinside.platform.extensions

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

fun Configuration.getLocaleCompat(): Locale =
    when (isAtLeastSdkVersion(Build.VERSION_CODES.N)) {
        true -> locales[0]
        false -> locale
    }

fun isAtLeastSdkVersion(versionCode: Int): Boolean = Build.VERSION.SDK_INT >= versionCode
