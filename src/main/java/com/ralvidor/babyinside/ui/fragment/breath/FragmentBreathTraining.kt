/*
 * Runs a breathing-exercise screen. It reads a breath technique from the fragment arguments,
 * passes it to the presenter, and turns presenter commands into circle and ring animations and
 * text updates. When the view is created, a fixed warm-up plays first, and only when that chain
 * finishes is presenter.startTraining() called. From then on, each inhale, exhale or hold
 * animation reports its end back to the presenter, which picks the next step. onStart and onStop
 * are forwarded to the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining
import com.ralvidor.babyinside.mvp.view.BreathTrainingView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.CircularProgressBar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FragmentBreathTraining : FragmentBase(), BreathTrainingView {

    /**
     * Filled by Dagger inside providePresenter, and also marked for Moxy, whose binder assigns the
     * presenter instance it keeps.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterBreathTraining

    /**
     * These views are bound in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDescription: TextView
    private lateinit var pbDurationProgress: ProgressBar
    private lateinit var tvTypeTitle: TextView
    private lateinit var tvDuration: TextView
    private lateinit var vOutCircle: View
    private lateinit var pbHoldTheBreath: CircularProgressBar

    /**
     * Throws if the arguments are missing or the stored value is not a BreathTechnique;
     * newInstance is what sets this argument.
     */
    private fun getTechnique(): BreathTechnique {
        return requireArguments().getSerializable(BREATH_TECHNIQUE_EXTRA) as BreathTechnique
    }

    @ProvidePresenter
    fun providePresenter(): PresenterBreathTraining {
        // Injection has to happen before the return, or the lateinit presenter would still be
        // unset.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_breath_training, container, false)
        tvTypeTitle = view.findViewById(R.id.tvTypeTitle)
        tvDuration = view.findViewById(R.id.tvDuration)
        tvDescription = view.findViewById(R.id.tvDescription)
        vOutCircle = view.findViewById(R.id.vOutCircle)
        pbDurationProgress = view.findViewById(R.id.pbDurationProgress)
        pbHoldTheBreath = view.findViewById(R.id.pbHoldTheBreath)

        // The presenter receives the technique before the warm-up begins, but training itself
        // waits for the warm-up chain to finish.
        presenter.onCreateView(getTechnique())
        startStartAnimation()
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Warm-up of three chained 2000 ms steps: grow to MAX_SCALE, shrink to MIN_SCALE, then fill
     * the ring to 100. Each step starts from the previous step's onAnimationEnd, so about 6 s pass
     * before training starts.
     */
    private fun startStartAnimation() {
        tvDescription.setText(R.string.breath_training_start_animation_incrase_description)
        vOutCircle.animate()
                .scaleX(MAX_SCALE)
                .scaleY(MAX_SCALE)
                .setDuration(2000)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        tvDescription.setText(R.string.breath_training_start_animation_reduction_description)
                        vOutCircle.animate()
                                .scaleX(MIN_SCALE)
                                .scaleY(MIN_SCALE)
                                .setDuration(2000)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        tvDescription.setText(R.string.breath_training_start_animation)
                                        pbHoldTheBreath.setProgressWithAnimation(100f, 2000, object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                // Clears the ring so the first real hold phase
                                                // starts from zero.
                                                pbHoldTheBreath.setProgress(0f)
                                                presenter.startTraining()
                                            }
                                        })
                                    }
                                })
                                .start()

                    }
                })
                .start()
    }

    /**
     * progress is ignored here; the circle always grows to full scale, and its end is reported as
     * the end of inhalation.
     */
    override fun animateCircleIncrease(progress: Int, duration: Long) {
        vOutCircle.animate()
                .scaleX(MAX_SCALE)
                .scaleY(MAX_SCALE)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        presenter.onInhalationAnimationEnd()
                    }
                })
                .start()
    }

    /**
     * The target scale depends on progress (see calculateReductionScale); the end is reported as
     * the end of the exhale.
     */
    override fun animateCircleReduction(progress: Int, duration: Long) {
        vOutCircle.animate()
                .scaleX(calculateReductionScale(progress))
                .scaleY(calculateReductionScale(progress))
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        presenter.onExhaleAnimationEnd()
                    }
                })
                .start()

    }

    override fun startRelaxProgress(progress: Int, duration: Long) {
        pbHoldTheBreath.setProgressWithAnimation(progress.toFloat(), duration, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only a full ring (100) is cleared; for any other value the ring keeps its filled
                // amount.
                if (progress == 100) {
                    pbHoldTheBreath.setProgress(0f)
                }
                presenter.onHoldBreathAnimationEnd()
            }
        })

    }

    override fun updateDuration(duration: String) {
        tvDuration.text = duration
    }

    /**
     * Both Long values are narrowed to Int. max is set first because ProgressBar clamps progress
     * to the current max.
     */
    override fun updateProgress(progress: Long, max: Long) {
        pbDurationProgress.max = max.toInt()
        pbDurationProgress.progress = progress.toInt()
    }

    override fun updateTitle(title: String?) {
        tvTypeTitle.text = title
    }

    override fun updateDescription(description: String?) {
        tvDescription.text = description
    }

    /**
     * The dialog can't be dismissed by back or an outside tap, so the Yes button, which calls
     * onBackPress, is the only way out.
     */
    override fun showTrainingEndDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.breath_training_alert_title)
                .setMessage(R.string.breath_training_alert_message)
                .setPositiveButton(R.string.common_yes) { _, _ -> onBackPress() }
                .setCancelable(false)
        alertDialog.show()
    }

    /**
     * Maps progress 0..100 linearly onto MAX_SCALE..MIN_SCALE. For example, 50 gives 1 - 50 * 0.3
     * / 100 = 0.85, and 100 gives 0.7. Values outside 0..100 go past those bounds.
     */
    private fun calculateReductionScale(progress: Int): Float {
        return MAX_SCALE - progress * (MAX_SCALE - MIN_SCALE) / 100
    }

    companion object {
        private const val MAX_SCALE = 1f
        private const val MIN_SCALE = 0.7f
        private const val BREATH_TECHNIQUE_EXTRA = "breath_technique_extra"

        /**
         * Stores the technique in the arguments under BREATH_TECHNIQUE_EXTRA, where getTechnique
         * reads it back with getSerializable.
         */
        fun newInstance(technique: BreathTechnique) = FragmentBreathTraining().apply {
            arguments = bundleOf(
                    BREATH_TECHNIQUE_EXTRA to technique
            )
        }
    }
}
