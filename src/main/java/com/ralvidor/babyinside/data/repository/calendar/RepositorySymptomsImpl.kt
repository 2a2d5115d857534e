/*
 * Forwards each symptom request to the DAO along with the current language from RepositoryLang,
 * then converts database rows to SymptomModel with toModel; titles pass through as plain strings.
 * The language is read when a method is called, not when its Single is subscribed, so a language
 * change between the two is not picked up.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.dao.SymptomsDao
import com.ralvidor.babyinside.data.model.SymptomModel
import com.ralvidor.babyinside.data.repository.RepositoryLang
import io.reactivex.Single

internal class RepositorySymptomsImpl(
    private val symptomsDao: SymptomsDao,
    private val repositoryLang: RepositoryLang
) : RepositorySymptoms {

    override fun getSymptomTitles(): Single<List<String>> {
        return symptomsDao.getSymptomTitles(repositoryLang.getLang())
    }

    override fun getSymptoms(): Single<List<SymptomModel>> {
        return symptomsDao.getSymptoms(repositoryLang.getLang()).map {
            it.map { it.toModel() }
        }
    }

    override fun getSymptom(title: String): Single<SymptomModel> {
        return symptomsDao.getSymptom(repositoryLang.getLang(), title).map { it.toModel() }
    }

    override fun searchSymptoms(query: String): Single<List<SymptomModel>> {
        // Search uses the DAO's getSymptoms overload that takes the query alongside the language.
        return symptomsDao.getSymptoms(repositoryLang.getLang(), query).map {
            it.map { it.toModel() }
        }
    }
}
