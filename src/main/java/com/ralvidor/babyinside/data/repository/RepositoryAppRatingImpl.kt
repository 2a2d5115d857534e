/*
 * Tracks launches in a stored counter to decide when to ask for a rating. onAppStarted advances it
 * until a prompt is due, dismissal moves it past that point, and rating pins it at Int.MAX_VALUE,
 * which stops all prompts.
 */
package com.ralvidor.babyinside.data.repository

internal class RepositoryAppRatingImpl(

    private val repositoryPreferences: RepositoryPreferences

) : RepositoryAppRating {

    override fun isNeedAppRating(): Boolean {
        val appStartCounter = repositoryPreferences.appStartCounter
        return if (appStartCounter == RATING_DISPLAY_VALUE) {
            false
        } else {
            when {
                appStartCounter == 3 -> true
                // Prompts fall at 3, 8, 13 and so on. The counter stays at 3 until a dismissal
                // moves it to 4.
                appStartCounter > 0 -> (appStartCounter - 3) % 5 == 0
                else -> false
            }
        }
    }

    override fun onAppStarted() {
        if (!isNeedAppRating()) {
            repositoryPreferences.appStartCounter = repositoryPreferences.appStartCounter + 1
        }
    }

    override fun onAppRatted() {
        repositoryPreferences.appStartCounter = RATING_DISPLAY_VALUE
    }

    override fun onApRateDismiss() {
        repositoryPreferences.appStartCounter = repositoryPreferences.appStartCounter + 1
    }

    companion object {

        private const val RATING_DISPLAY_VALUE = Int.MAX_VALUE

    }

}
