/*
 * Relays presenter calls to attached WeightControlGraphView screens and keeps them in the Moxy
 * command queue for views that attach later. Each method builds a command from its arguments and
 * queues it. It returns early if no view is attached; otherwise it calls every view and then
 * finishes the queue step. Both commands use AddToEndSingleStrategy, so only the latest setWight
 * and the latest setChartData survive. Replay order on attach follows the order of those latest
 * calls.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.data.model.weight.WeightPoint
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WeightControlGraphView$$State` : MvpViewState<WeightControlGraphView>(), WeightControlGraphView {
    /**
     * The arrays in this command and in SetChartDataCommand are held by reference. A replay
     * therefore shows their contents as they are at replay time, not at call time.
     */
    inner class SetWightCommand(
        val beforePregnancyWeight: Float,
        val expectedBirthWeights: FloatArray,
        val currentWeight: Float,
        val systemStrings: WeightControlSystemStrings
    ) :
        ViewCommand<WeightControlGraphView>("setWight", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlGraphView) {
            mvpView.setWight(beforePregnancyWeight, expectedBirthWeights, currentWeight, systemStrings)
        }
    }

    override fun setWight(
        beforePregnancyWeight: Float,
        expectedBirthWeights: FloatArray,
        currentWeight: Float,
        systemStrings: WeightControlSystemStrings
    ) {
        val command =
            SetWightCommand(beforePregnancyWeight, expectedBirthWeights, currentWeight, systemStrings)
        viewCommands.beforeApply(command)
        // With no attached view, the command stays queued and is applied when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.setWight(beforePregnancyWeight, expectedBirthWeights, currentWeight, systemStrings)
        }
        viewCommands.afterApply(command)
    }

    inner class SetChartDataCommand(
        val normalMinWeight: Array<WeightPoint>,
        val normalMaxWeight: Array<WeightPoint>,
        val currentWeights: Array<WeightPoint>
    ) :
        ViewCommand<WeightControlGraphView>("setChartData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlGraphView) {
            mvpView.setChartData(normalMinWeight, normalMaxWeight, currentWeights)
        }
    }

    override fun setChartData(
        normalMinWeight: Array<WeightPoint>,
        normalMaxWeight: Array<WeightPoint>,
        currentWeights: Array<WeightPoint>
    ) {
        // A new chart command replaces the previous one in the queue, so reattaching views draw
        // only the most recent three series.
        val command = SetChartDataCommand(normalMinWeight, normalMaxWeight, currentWeights)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setChartData(normalMinWeight, normalMaxWeight, currentWeights)
        }
        viewCommands.afterApply(command)
    }
}
