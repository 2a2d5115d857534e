/*
 * Reads and writes the app's theme choice as an enum ordinal through either preferences
 * repository, and resolves theme attributes to raw values. applyApplicationTheme reads the stored
 * choice through SmallRepositoryPreferences and sets the matching style on the given wrapper, so
 * the saved ordinal decides which style gets applied.
 */
package com.ralvidor.babyinside.platform

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.annotation.AttrRes

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.SmallRepositoryPreferences

object ApplicationThemeUtil {

    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes res: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // With resolveRefs set to true, attribute references are followed to their final value,
        // and the data field of that value is returned.
        theme.resolveAttribute(res, typedValue, true)
        return typedValue.data
    }

    @JvmStatic
    fun getTheme(repositoryPreferences: RepositoryPreferences): ApplicationTheme {
        // The stored number is the enum ordinal, so reordering the ApplicationTheme entries
        // changes which theme a saved value means. An out-of-range number throws an index
        // exception.
        return ApplicationTheme.values()[repositoryPreferences.currentTheme]
    }

    @JvmStatic
    fun getTheme(repositoryPreferences: SmallRepositoryPreferences): ApplicationTheme {
        return ApplicationTheme.values()[repositoryPreferences.currentTheme]
    }

    fun saveTheme(repositoryPreferences: RepositoryPreferences,
                  applicationTheme: ApplicationTheme) {
        // Saves the ordinal, which both getTheme overloads index back into values().
        repositoryPreferences.currentTheme = applicationTheme.ordinal
    }

    fun applyApplicationTheme(wrapper: ContextWrapper) {
        val theme = getTheme(SmallRepositoryPreferences(wrapper))
        // Any theme other than GREEN or PINK leaves the wrapper's current theme untouched.
        when (theme) {
            ApplicationTheme.GREEN -> wrapper.setTheme(R.style.Theme_App_Green)
            ApplicationTheme.PINK -> wrapper.setTheme(R.style.Theme_App_Pink)
            else -> {}
        }
    }
}
