/*
 * Counter kept in preferences as appBabyCounter, with no practical cap.
 */
package com.ralvidor.babyinside.data.repository.counters

import com.ralvidor.babyinside.data.repository.RepositoryPreferences

class RepositoryBabyDisplay(

        private val repositoryPreferences: RepositoryPreferences

) : AbstractCounterRepository() {

    override var currentCount: Int
        get() = repositoryPreferences.appBabyCounter
        set(value) {
            repositoryPreferences.appBabyCounter = value
        }

    override val maxCount: Int = Int.MAX_VALUE



    /**
     * Needed at 0 and every multiple of 5. A fresh counter of 0 is needed at once, so start leaves
     * it there until dismiss or submit.
     */
    override fun isNeed(count: Int): Boolean =
            count == 0 || (count % 5 == 0)
}
