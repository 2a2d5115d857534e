/*
 * Loads the affirmations for the current language from the DAO and, each time the Single emits a
 * list, maps one entry chosen by a random index to a SplashAffirmationModel.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.dao.SplashAffirmationDao
import com.ralvidor.babyinside.data.model.SplashAffirmationModel
import com.ralvidor.babyinside.data.repository.RepositoryLang
import io.reactivex.Single
import kotlin.random.Random
import kotlin.random.nextInt

internal class RepositorySplashImpl(
    private val dao: SplashAffirmationDao,
    private val repositoryLang: RepositoryLang
) : RepositorySplash {

    override fun getAffirmation(): Single<SplashAffirmationModel> {
        return dao.getList(repositoryLang.getLang()).map {
            it[Random.nextInt(RANDOM_RANGE)].toModel()
        }
    }

    companion object {
        /**
         * Inclusive range: Random.nextInt with an IntRange can return both ends, 0 and 80.
         */
        internal val RANDOM_RANGE = 0..80
    }
}
