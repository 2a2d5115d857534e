/*
 * Rating counter kept in preferences as appStartCounter, with no practical cap.
 */
package com.ralvidor.babyinside.data.repository.counters

import com.ralvidor.babyinside.data.repository.RepositoryPreferences

class RepositoryAppRating(

        private val repositoryPreferences: RepositoryPreferences

) : AbstractCounterRepository() {

    override var currentCount: Int
        get() = repositoryPreferences.appStartCounter
        set(value) {
            repositoryPreferences.appStartCounter = value
        }

    override val maxCount: Int = Int.MAX_VALUE



    /**
     * Needed at 3, 8, 13 and every fifth count after. For 1 and 2, (count - 3) % 5 gives -2 and
     * -1, so no prompt.
     */
    override fun isNeed(count: Int): Boolean =
            count == 3 || (count > 0 && ((count - 3) % 5 == 0))
}
