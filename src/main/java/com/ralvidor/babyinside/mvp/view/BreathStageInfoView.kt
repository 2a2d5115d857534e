/*
 * Contract through which a presenter hands a screen its list of breath stage entries.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import moxy.MvpView

interface BreathStageInfoView : MvpView {
    fun updateList(list: List<BreathStageInfo>)
}
