/*
 * Provides a factory named like the interface, so callers write RepositoryBreathStage(...) while
 * the internal implementation stays hidden; Java calls it through RepositoryBreathStageKt.
 */
@file:JvmName("RepositoryBreathStageKt")

package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao
import com.ralvidor.babyinside.data.repository.RepositoryLang

fun RepositoryBreathStage(repositoryLang: RepositoryLang,
                          breathStageInfoDao: BreathStageInfoDao): RepositoryBreathStage {

    return RepositoryBreathStageImpl(repositoryLang, breathStageInfoDao)
}
