/*
 * Contract for loading the list of breath techniques as one RxJava Single.
 */
package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import io.reactivex.Single

interface RepositoryBreathTechnique  {

    fun getBreathTechniques(): Single<List<BreathTechnique>>
}
