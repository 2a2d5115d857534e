package com.ralvidor.babyinside.tools

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.weight.AddWeightFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlGraphFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlHistoryFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightControlTest {

    /** Opens a picker dialog by its field, sets its wheels and saves. */
    private fun pick(settings: Fragment, field: Int, vararg wheels: Pair<Int, Int>) {
        Tools.tap(settings.requireView(), field)
        // The picker dialog is the newest DialogFragment child of the settings screen.
        val dialog = AppDriver.waitFor(5) { settings.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }!!
        val view = dialog.requireView()
        wheels.forEach { (id, value) -> view.findViewById<NumberPicker>(id).value = value }
        Tools.tap(view, R.id.tvSave)
    }

    /** A finger put down on the view at (x, y), moved by dx in five steps and lifted. */
    private fun drag(view: View, dx: Float, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val time = SystemClock.uptimeMillis()
        // A down at 0, five moves at dx / 5 steps and an up at dx make seven events. For dx =
        // -100, the moves are at -20, -40, -60, -80 and -100.
        val steps = listOf(MotionEvent.ACTION_DOWN to 0f) +
            (1..5).map { MotionEvent.ACTION_MOVE to dx * it / 5 } + (MotionEvent.ACTION_UP to dx)
        steps.forEachIndexed { i, (action, offset) ->
            val event = MotionEvent.obtain(time, time + 20L * i, action, x + offset, y, 0)
            view.dispatchTouchEvent(event)
            // Returns the event to the pool once it has been dispatched.
            event.recycle()
        }
        AppDriver.idle()
    }

    private fun history(main: androidx.fragment.app.FragmentActivity): List<String> {
        val list = AppDriver.shown<WeightControlHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWeightHistory)
        AppDriver.idle()
        // Only laid-out rows are read.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvWeight).text.toString() }
    }

    @Test
    fun weightsAreSetAddedShownOnTheGraphAndDeleted() {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.tvAddNewWeight)
        val settings = AppDriver.shown<WeightControlSettingsFragment>(main)!!
        // Sets the weight before pregnancy to 60.0 kg, the current weight to 62.5 kg and the
        // height to 170.
        pick(settings, R.id.tvWeightBeforePregnancyValue, R.id.npWeightFull to 60, R.id.npWeightPart to 0)
        pick(settings, R.id.tvCurrentWeightValue, R.id.npWeightFull to 62, R.id.npWeightPart to 5)
        pick(settings, R.id.tvHeightValue, R.id.npHeight to 170)
        assertEquals("170.0", settings.requireView().findViewById<TextView>(R.id.tvHeightValue).text.toString())
        Tools.tap(settings.requireView(), R.id.tvSaveSettings)

        // The history: the current weight, then the weight before pregnancy.
        assertEquals(listOf("62.5 kg", "60.0 kg"), history(main))

        // A new weight: the ruler starts at the last one and is dragged two marks up.
        Tools.tap(AppDriver.shown<WeightControlFragment>(main)!!.requireView(), R.id.fabAddNewWeigh)
        val add = AppDriver.shown<AddWeightFragment>(main)!!.requireView()
        // Drags the ruler 24 dp to the left, scaled to pixels by the density. Starting from 62.5
        // kg, this lands on 64.5 kg.
        drag(add.findViewById(R.id.rvWeight), -add.resources.displayMetrics.density * 24)
        assertEquals("64", add.findViewById<TextView>(R.id.tvWeightFull).text.toString())
        Tools.tap(add, R.id.tvAddNewWeight)
        assertEquals(listOf("64.5 kg", "62.5 kg", "60.0 kg"), history(main))

        // The graph: the weights against the normal band.
        val tabs = AppDriver.shown<WeightControlFragment>(main)!!.requireView().findViewById<TabLayout>(R.id.tlWeightControlActions)
        tabs.getTabAt(1)!!.select()
        val graph = AppDriver.shown<WeightControlGraphFragment>(main)!!.requireView()
        AppDriver.idle()
        assertEquals("64.5 kg", graph.findViewById<TextView>(R.id.tvCurrentWeight).text.toString())
        val chart = graph.findViewById<LineChart>(R.id.lcWeight).data.dataSets
        assertEquals(3, chart.size)
        // The third data set must hold two entries.
        assertEquals(2, chart[2].entryCount)

        // Swiping the newest weight away deletes it, once confirmed.
        tabs.getTabAt(0)!!.select()
        // Called only for its idle, so the rows are laid out before the newest one is read.
        history(main)
        val list = AppDriver.shown<WeightControlHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWeightHistory)
        val newest = list.getChildAt(0)
        // The swipe starts at 90% of the list's width, level with the middle of the newest row,
        // and moves left by 80% of the width.
        drag(list, -list.width * 0.8f, x = list.width * 0.9f, y = newest.top + newest.height / 2f)
        // The row is only removed once the dialog is confirmed.
        Tools.confirm(Tools.dialog()!!)
        assertEquals(listOf("62.5 kg", "60.0 kg"), history(main))
    }
}
