/*
 * Provides a factory named like the interface, so callers write RepositoryBreathTechnique(...)
 * without seeing the internal implementation; Java reaches it through RepositoryBreathTechniqueKt.
 */
@file:JvmName("RepositoryBreathTechniqueKt")

package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao
import com.ralvidor.babyinside.data.repository.RepositoryLang

fun RepositoryBreathTechnique(repositoryLang: RepositoryLang,
                              breathTechniqueDao: BreathTechniqueDao): RepositoryBreathTechnique {

    return RepositoryBreathTechniqueImpl(repositoryLang, breathTechniqueDao)
}
