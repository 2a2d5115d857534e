/*
 * Two loops run side by side. A one-second clock on a main-thread handler counts elapsedMillis up
 * to the technique's duration. A step loop starts the next step each time the view reports an
 * animation end. startTraining begins both once initialize has stored a technique. onStop halts
 * the clock and holds back step changes, and onStart resumes them. The flags keep repeated or late
 * callbacks from starting a second clock or running steps after completion.
 */
package com.ralvidor.babyinside.mvp.presenter.breath

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueKind
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.mvp.view.BreathTrainingView
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import moxy.InjectViewState
import moxy.MvpPresenter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs a breathing training: the steps of the technique (inhale, exhale, relax) repeat in sortId
 * order, each as one animation of the view, until the technique's duration has passed on the
 * clock. The clock stands still while the screen is stopped.
 */
@InjectViewState
class PresenterBreathTraining(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BreathTrainingView>() {

    private val resources: Resources
        get() = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())

    private val handler = Handler(Looper.getMainLooper())

    private var technique: BreathTechnique? = null
    private var stepIndex = 0
    /**
     * The count rises in whole ticks; the part of a tick cut short by onStop is not counted,
     * because onStart schedules a full new tick.
     */
    private var elapsedMillis = 0L
    private var isStarted = false
    private var isRunning = false
    private var isCompleted = false
    /**
     * A step that ended while the screen was stopped; the next one starts on resume.
     */
    private var isStepPending = false

    private val totalMillis: Long
        get() = technique?.duration ?: 0L

    private val clockRunnable = object : Runnable {
        override fun run() {
            elapsedMillis += TICK_MILLIS
            updateClock()
            // With a duration of 5000 ms, the fifth tick brings elapsedMillis to 5000, the clock
            // shows 00:00 and the training completes.
            if (elapsedMillis >= totalMillis) {
                completeTraining()
            } else {
                handler.postDelayed(this, TICK_MILLIS)
            }
        }
    }

    fun initialize(technique: BreathTechnique) {
        // Only the first technique is kept, so a recreated view can neither swap it nor reset the
        // clock.
        if (this.technique != null) return
        this.technique = technique
        updateClock()
    }

    /**
     * Called when the intro animation ends; the intro replays with every new view, so a training
     * that already runs only shows its current step again.
     */
    fun startTraining() {
        if (technique == null || isCompleted) return
        if (!isStarted) {
            isStarted = true
            trackerHelper.trackEvent(R.string.breath_training_screen, R.string.breath_training_start_event)
        }
        // This guard keeps a replayed intro from posting the runnable a second time, which would
        // make the clock run twice as fast.
        if (!isRunning) {
            isRunning = true
            handler.postDelayed(clockRunnable, TICK_MILLIS)
        }
        // A step held back by onStop is dropped here, since runStep shows the current step again
        // anyway.
        isStepPending = false
        runStep()
    }

    fun onStart() {
        // Nothing resumes before the first start or after completion. A held-back step moves on to
        // the next one, because its animation had already ended.
        if (isStarted && !isCompleted && !isRunning) {
            isRunning = true
            handler.postDelayed(clockRunnable, TICK_MILLIS)
            if (isStepPending) {
                isStepPending = false
                nextStep()
            }
        }
    }

    fun onStop() {
        if (isRunning) {
            isRunning = false
            handler.removeCallbacks(clockRunnable)
        }
    }

    fun onInhalationAnimationEnd() = onStepEnd()

    fun onExhaleAnimationEnd() = onStepEnd()

    fun onHoldBreathAnimationEnd() = onStepEnd()

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(clockRunnable)
    }

    private fun onStepEnd() {
        if (!isStarted || isCompleted) return
        if (!isRunning) {
            isStepPending = true
            return
        }
        nextStep()
    }

    private fun nextStep() {
        stepIndex++
        runStep()
    }

    private fun runStep() {
        // A technique without steps shows no step, but its clock still runs to the end.
        val steps = technique?.techniqueTypes.orEmpty()
        if (steps.isEmpty() || isCompleted) return
        // stepIndex only grows and wraps through the modulo: with three steps, index 4 shows
        // steps[1].
        val step = steps[stepIndex % steps.size]

        when (step.kind) {
            BreathTechniqueKind.Inhale -> {
                viewState.updateTitle(resources.getString(R.string.breath_training_inhalation_title))
                viewState.updateDescription(resources.getString(R.string.breath_training_inhalation_description))
                viewState.animateCircleIncrease(step.progressPercent, step.duration)
            }
            BreathTechniqueKind.Exhale -> {
                viewState.updateTitle(resources.getString(R.string.breath_training_exhale_title))
                viewState.updateDescription(resources.getString(R.string.breath_training_exhale_description))
                viewState.animateCircleReduction(step.progressPercent, step.duration)
            }
            BreathTechniqueKind.Relax -> {
                viewState.updateTitle(resources.getString(R.string.breath_training_relax_title))
                viewState.updateDescription(resources.getString(R.string.breath_training_relax_description))
                viewState.startRelaxProgress(step.progressPercent, step.duration)
            }
        }
    }

    private fun updateClock() {
        val total = totalMillis
        // The remaining time is clamped at zero. With 95000 ms left this gives 1 minute and 95 %
        // 60 = 35 seconds, so the clock shows "01:35".
        val left = (total - elapsedMillis).coerceAtLeast(0L)
        viewState.updateDuration(
            String.format(
                Locale.US, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(left),
                TimeUnit.MILLISECONDS.toSeconds(left) % 60
            )
        )
        viewState.updateProgress(TimeUnit.MILLISECONDS.toSeconds(elapsedMillis), TimeUnit.MILLISECONDS.toSeconds(total))
    }

    private fun completeTraining() {
        isCompleted = true
        isRunning = false
        handler.removeCallbacks(clockRunnable)
        trackerHelper.trackEvent(R.string.breath_training_screen, R.string.breath_training_complete_event)
        viewState.showTrainingEndDialog()
    }

    companion object {
        private const val TICK_MILLIS = 1000L
    }
}
