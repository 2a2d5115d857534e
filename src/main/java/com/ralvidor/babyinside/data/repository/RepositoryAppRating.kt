package com.ralvidor.babyinside.data.repository

interface RepositoryAppRating {

    /**
     * True on the third start and on every fifth start after it, until the rating is recorded.
     */
    fun isNeedAppRating(): Boolean

    /**
     * Call this when app is instanced
     */
    fun onAppStarted()

    /**
     * Call this when rating completed
     */
    fun onAppRatted()

    /**
     * Call this when rating dialog dismissed
     */
    fun onApRateDismiss()
}
