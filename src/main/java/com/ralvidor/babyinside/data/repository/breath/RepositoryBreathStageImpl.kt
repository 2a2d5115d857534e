/*
 * Implements the stage lookup: it queries the DAO by the labor type's stage and the current
 * language, then maps each row to a model.
 */
package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao
import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.repository.RepositoryLang
import io.reactivex.Single

internal class RepositoryBreathStageImpl(private val repositoryLang: RepositoryLang,
                                         private val breathStageInfoDao: BreathStageInfoDao) :
    RepositoryBreathStage {

    override fun getStagesInfoList(type: BreathStageLaborType): Single<List<BreathStageInfo>> {
        // The language is read once, when this method is called, not when the Single is
        // subscribed.
        return breathStageInfoDao.getList(type.stage, repositoryLang.getLang())
            .map {
                it.map { it.toModel() }
            }
    }
}
