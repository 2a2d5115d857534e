/*
 * Contract through which a presenter pushes the technique list, the labor stage text and a
 * duration in minutes to a screen.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import moxy.MvpView

interface BreathTechniqueView : MvpView {
    fun setTechniques(techniques: List<BreathTechnique>)
    fun setStageOfLabor(laborStage: String)
    fun setDuration(mins: Int)
}
