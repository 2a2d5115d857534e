/*
 * Runs a guided breathing session as a back-and-forth between the fragment and its Moxy presenter.
 * After an intro animation, the presenter asks the view to grow the circle, shrink it or fill the
 * hold ring. The end listener of each animation reports back to the presenter, which then chooses
 * the next phase. The technique travels in the arguments and is passed to the presenter before the
 * intro starts. The presenter also drives the duration, progress, title and description texts, and
 * the end-of-training dialog.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.databinding.FragmentBreathTrainingBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining
import com.ralvidor.babyinside.mvp.view.BreathTrainingView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter
import android.os.Bundle
import android.view.View

class BreathTrainingFragment :
    BaseMvpFragment<PresenterBreathTraining, BreathTrainingView, FragmentBreathTrainingBinding>(R.layout.fragment_breath_training),
    BreathTrainingView {

    /**
     * The Moxy delegate creates the presenter once through presenterProvider and keeps it across
     * view recreation.
     */
    override val presenter: PresenterBreathTraining by moxyPresenter { presenterProvider.get() }
    /**
     * BIND attaches the binding to the view already inflated from the layout given to the base
     * constructor.
     */
    override val binding by viewBinding<FragmentBreathTrainingBinding>(CreateMethod.BIND)

    private fun getTechnique() = requireArguments().getSerializable(BREATH_TECHNIQUE_EXTRA) as BreathTechnique

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so after recreation the kept presenter receives the
        // technique again.
        presenter.initialize(getTechnique())

        // The intro only starts after initialize, so the presenter already holds the technique
        // when startTraining is called.
        startStartAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Forwards visibility changes so the presenter can react when the screen becomes visible.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so each start is paired with a stop.
        presenter.onStop()
    }

    // Intro: grow the circle, shrink it, fill the hold progress, then start the training
    private fun startStartAnimation() {
        with(binding) {
            tvDescription.setText(R.string.breath_training_start_animation_incrase_description)

            // Each step starts inside the previous step's end listener, so the steps run strictly
            // in sequence. Each lasts START_ANIMATION_DURATION, which gives 2000 + 2000 + 2000 =
            // 6000 ms before training begins.
            vOutCircle.animate()
                .scaleX(MAX_SCALE)
                .scaleY(MAX_SCALE)
                .setDuration(START_ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        tvDescription.setText(R.string.breath_training_start_animation_reduction_description)

                        vOutCircle.animate()
                            .scaleX(MIN_SCALE)
                            .scaleY(MIN_SCALE)
                            .setDuration(START_ANIMATION_DURATION)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    tvDescription.setText(R.string.breath_training_start_animation)

                                    pbHoldTheBreath.setProgressWithAnimation(
                                        100f,
                                        START_ANIMATION_DURATION,
                                        object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                // Empties the hold ring so the first hold phase of
                                                // the training fills it from zero.
                                                pbHoldTheBreath.setProgress(0f)

                                                // Control passes to the presenter only after all
                                                // three intro steps have finished.
                                                presenter.startTraining()
                                            }
                                        }
                                    )
                                }
                            })
                            .start()
                    }
                })
                .start()
        }
    }

    /**
     * Always scales to MAX_SCALE over the given duration. The end listener then tells the
     * presenter that the inhalation has finished.
     */
    override fun animateCircleIncrease(progress: Int, duration: Long) {
        binding.vOutCircle.animate()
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
     * The target scale depends on progress (see calculateReductionScale), and the end listener
     * reports the finished exhale.
     */
    override fun animateCircleReduction(progress: Int, duration: Long) {
        binding.vOutCircle.animate()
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

    /**
     * Animates the hold ring from its current value to progress.
     */
    override fun startRelaxProgress(progress: Int, duration: Long) {
        with(binding) {
            pbHoldTheBreath.setProgressWithAnimation(
                progress.toFloat(),
                duration,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Only a full ring is reset, so the next cycle starts empty. Partial
                        // values remain, and a later call continues from them.
                        if (progress == 100) {
                            pbHoldTheBreath.setProgress(0f)
                        }

                        presenter.onHoldBreathAnimationEnd()
                    }
                }
            )
        }
    }

    override fun updateDuration(duration: String) {
        binding.tvDuration.text = duration
    }

    override fun updateProgress(progress: Long, max: Long) {
        // Both Long values are narrowed with toInt, which keeps only the low 32 bits for values
        // beyond the Int range.
        binding.pbDurationProgress.max = max.toInt()
        binding.pbDurationProgress.progress = progress.toInt()
    }

    override fun updateTitle(title: String) {
        binding.tvTypeTitle.text = title
    }

    override fun updateDescription(description: String) {
        binding.tvDescription.text = description
    }

    /**
     * The dialog cannot be cancelled, so the user can only leave it through the yes button, which
     * navigates back.
     */
    override fun showTrainingEndDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.breath_training_alert_title)
            .setMessage(R.string.breath_training_alert_message)
            .setPositiveButton(R.string.common_yes) { _, _ -> onBackPress() }
            .setCancelable(false)
            .show()
    }

    /**
     * Maps progress 0 to 100 linearly onto a scale from 1.0 down to 0.7. For example, 0 gives 1.0,
     * 50 gives 1 - 15/100 = 0.85 and 100 gives 0.7. Values above 100 go below 0.7.
     */
    private fun calculateReductionScale(progress: Int): Float {
        return (MAX_SCALE - (progress * 0.3f) / 100)
    }

    companion object {
        private const val BREATH_TECHNIQUE_EXTRA = "breath_technique_extra"
        /**
         * Equals the reduction scale at progress 100, so the intro's shrink matches a full exhale.
         */
        private const val MIN_SCALE = 0.7f
        private const val MAX_SCALE = 1f
        /**
         * Milliseconds, used for each of the three intro steps.
         */
        private const val START_ANIMATION_DURATION = 2000L

        /**
         * A null technique is stored as it is, and getTechnique then throws when the view is
         * created.
         */
        fun newInstance(technique: BreathTechnique?): BreathTrainingFragment {
            return BreathTrainingFragment().apply {
                arguments = bundleOf(BREATH_TECHNIQUE_EXTRA to technique)
            }
        }
    }
}
