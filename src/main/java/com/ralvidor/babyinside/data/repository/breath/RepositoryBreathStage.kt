/*
 * Declares the read-only contract for loading breath stage info rows as one RxJava Single.
 */
package com.ralvidor.babyinside.data.repository.breath

import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import io.reactivex.Single

interface RepositoryBreathStage {

    fun getStagesInfoList(type: BreathStageLaborType): Single<List<BreathStageInfo>>
}
