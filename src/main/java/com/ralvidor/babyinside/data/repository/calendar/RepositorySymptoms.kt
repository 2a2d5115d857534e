/*
 * Contract for reading symptom data, where each call returns an RxJava Single that emits once, for
 * whole lists, a lookup by title, or a search query.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.model.SymptomModel
import io.reactivex.Single

interface RepositorySymptoms {

    fun getSymptomTitles(): Single<List<String>>

    fun getSymptoms(): Single<List<SymptomModel>>

    fun getSymptom(title: String): Single<SymptomModel>

    fun searchSymptoms(query: String): Single<List<SymptomModel>>
}
