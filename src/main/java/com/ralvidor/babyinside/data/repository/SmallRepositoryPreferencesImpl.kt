/*
 * Exposes the stored language and theme from the app's default shared preferences, each property
 * backed by a PreferencesDelegate keyed by a PrefsType entry with its own default.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.ralvidor.babyinside.data.device.PreferencesDelegate
import com.ralvidor.babyinside.data.model.PrefsType

internal class SmallRepositoryPreferencesImpl(context: Context) :
    SmallRepositoryPreferences {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Declared val, so this repository only reads the language; an empty string is the default
     * handed to the delegate.
     */
    override val language: String by PreferencesDelegate(
        preferences,
        PrefsType.CURRENT_LANGUAGE,
        ""
    )

    /**
     * Declared var, so assigning a theme goes through the delegate; 0 is the default handed to it.
     */
    override var currentTheme: Int by PreferencesDelegate(
        preferences,
        PrefsType.CURRENT_THEME,
        0
    )
}
