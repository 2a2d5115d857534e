/*
 * Contract for the breath training screen. It covers progress with its maximum; title, description
 * and duration text; circle grow and shrink animations with a target progress and duration; a
 * relax progress run; and an end of training dialog.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView

interface BreathTrainingView : MvpView {
    fun updateProgress(progress: Long, max: Long)
    fun updateTitle(title: String)
    fun updateDescription(description: String)
    fun updateDuration(duration: String)
    fun animateCircleIncrease(progress: Int, duration: Long)
    fun animateCircleReduction(progress: Int, duration: Long)
    fun startRelaxProgress(progress: Int, duration: Long)
    fun showTrainingEndDialog()
}
