package com.ralvidor.babyinside.data.repository

import android.content.Context

/**
 * Factory named like the interface so callers never reference the internal implementation.
 */
fun SmallRepositoryPreferences(context: Context): SmallRepositoryPreferences {
    return SmallRepositoryPreferencesImpl(context)
}
