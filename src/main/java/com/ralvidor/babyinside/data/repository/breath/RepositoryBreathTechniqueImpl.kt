/*
 * Loads breath techniques for the current language from the DAO and maps each stored row to its
 * model, keeping the list order.
 */
package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.data.repository.RepositoryLang
import io.reactivex.Single

internal class RepositoryBreathTechniqueImpl(private val repositoryLang: RepositoryLang,
                                             private val breathTechniqueDao: BreathTechniqueDao) :
    RepositoryBreathTechnique {

    override fun getBreathTechniques(): Single<List<BreathTechnique>> {
        // getLang runs at call time, so a later language change needs a new call.
        return breathTechniqueDao.getTechniques(repositoryLang.getLang())
            .map {
                it.map { it.toModel() }
            }
    }
}
