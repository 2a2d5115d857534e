/*
 * Counter kept in appPostsCounter; whether a prompt is due depends on the language returned by
 * RepositoryLang.
 */
package com.ralvidor.babyinside.data.repository.counters

import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

class RepositoryPostsQuestion(

        private val repositoryPreferences: RepositoryPreferences,
        private val repositoryLang: RepositoryLang

) : AbstractCounterRepository() {

    override var currentCount: Int
        get() = repositoryPreferences.appPostsCounter
        set(value) {
            repositoryPreferences.appPostsCounter = value
        }

    override val maxCount: Int = Int.MAX_VALUE



    /**
     * Only for "ru" is the prompt ever due: at 0, 1 and multiples of 5. Any other language never
     * needs it, so start keeps incrementing on every call.
     */
    override fun isNeed(count: Int): Boolean =
            when (repositoryLang.getLang()) {
                "ru" -> count == 1 || (count % 5 == 0)
                else -> false
            }

}
