/*
 * Factory function that returns the internal implementation typed as RepositorySymptoms,
 * forwarding the DAO and language repository unchanged.
 */
@file:JvmName("RepositorySymptomsKt")

package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.db.dao.SymptomsDao
import com.ralvidor.babyinside.data.repository.RepositoryLang

fun RepositorySymptoms(
    symptomsDao: SymptomsDao,
    repositoryLang: RepositoryLang
): RepositorySymptoms = RepositorySymptomsImpl(symptomsDao, repositoryLang)
