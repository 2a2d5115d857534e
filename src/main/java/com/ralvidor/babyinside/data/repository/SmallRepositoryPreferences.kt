/*
 * Declares read-only language and theme settings, with a factory that builds the implementation
 * from a context.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context

interface SmallRepositoryPreferences {

  val language: String
  val currentTheme: Int
}

fun SmallRepositoryPreferences(context: Context): SmallRepositoryPreferences {
    return SmallRepositoryPreferencesImpl(context)
}
