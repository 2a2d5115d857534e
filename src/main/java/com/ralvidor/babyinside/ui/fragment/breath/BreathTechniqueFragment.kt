/*
 * Shows the breathing techniques for one labor stage in a horizontal ViewPager2. Neighbouring
 * pages peek in from the sides and unselected pages are faded. The user can open a guide or start
 * training for the technique on screen. The presenter pushes data in through setTechniques,
 * setDuration and setStageOfLabor. Page selections and clicks go back to it with the current
 * technique. selectedTechniquePosition is updated on every page selection and applied again
 * whenever the list is replaced, so a new list keeps the user's place.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.databinding.FragmentBreathTechniqueBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique
import com.ralvidor.babyinside.mvp.view.BreathTechniqueView
import com.ralvidor.babyinside.ui.adapters.AdapterBreathTechniques
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment

import moxy.ktx.moxyPresenter

class BreathTechniqueFragment :
    BaseMvpFragment<PresenterBreathTechnique, BreathTechniqueView, FragmentBreathTechniqueBinding>(R.layout.fragment_breath_technique),
    BreathTechniqueView {
    /**
     * Starts at 0, so the first list to arrive opens on its first technique.
     */
    private var selectedTechniquePosition = 0

    override val presenter: PresenterBreathTechnique by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentBreathTechniqueBinding by viewBinding()

    private val adapterBreathTechniques: AdapterBreathTechniques by lazy {
        AdapterBreathTechniques(true)
    }

    /**
     * This can be null, and onClick then returns without calling the presenter.
     */
    private val currentTechnique: BreathTechnique?
        get() = adapterBreathTechniques.getItem(binding.vpStageTechnique.currentItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llTechniqueGuide.setOnClickListener(this)
        binding.tvStartTraining.setOnClickListener(this)
        initViewPager()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val technique = currentTechnique ?: return

        if (v.id == R.id.ll_technique_guide) {
            presenter.onClickShowTechniqueGuide(technique)
        } else if (v.id == R.id.tvStartTraining) {
            presenter.onClickStartTraining(childFragmentManager, technique)
        }
    }

    private fun initViewPager() {
        val pageOffset = resources
            .getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_offset)
            .toFloat()
        val pageMargin = resources
            .getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_margin)
            .toFloat()

        binding.vpStageTechnique.run {
            clipToPadding = false
            clipChildren = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Neighbouring pages peek in from the sides and are dimmed while not selected
            setPageTransformer { page, position ->
                val translation = (pageMargin + 2 * pageOffset) * -position

                // In right-to-left layouts the sign is flipped, so neighbours are pulled in from
                // the mirrored side.
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL)
                    page.translationX = -translation else page.translationX = translation

                page.animate()
                    .alpha(if (position != 0f) 0.5f else 1f)
                    .setDuration(500)
                    .start()
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectedTechniquePosition = position
                    presenter.onTechniqueChange(adapterBreathTechniques.getItem(position))
                }
            })


            adapter = adapterBreathTechniques
        }
    }

    override fun setTechniques(techniques: List<BreathTechnique>) {
        adapterBreathTechniques.updateTechniques(techniques)
        // Setting the limit to the list size keeps every page built, so the transformer also
        // reaches pages beyond the direct neighbours.
        binding.vpStageTechnique.offscreenPageLimit = techniques.size
        // Because smoothScroll is false, the pager jumps to the remembered page without animating
        // through the pages in between.
        binding.vpStageTechnique.setCurrentItem(selectedTechniquePosition, false)
    }

    override fun setDuration(mins: Int) {
        // mins both chooses the plural form and fills the format argument.
        binding.tvDuration.text = resources.getQuantityString(R.plurals.plurals_mins, mins, mins)
    }

    override fun setStageOfLabor(laborStage: String) {
        binding.tvStageOfLabor.text = laborStage
    }
}
