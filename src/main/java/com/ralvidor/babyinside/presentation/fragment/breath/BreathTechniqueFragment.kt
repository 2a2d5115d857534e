/*
 * Shows the breathing techniques for a stage as a horizontal ViewPager2 carousel with peeking,
 * dimmed neighbours. The presenter fills it through setTechniques, setDuration and
 * setStageOfLabor. The page-change callback reports each newly selected technique back to the
 * presenter. The guide and training clicks act on whichever page is current.
 * selectedTechniquePosition remembers the selected page so a new list does not send the user back
 * to the first one.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.databinding.FragmentBreathTechniqueBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique
import com.ralvidor.babyinside.mvp.view.BreathTechniqueView
import com.ralvidor.babyinside.presentation.adapters.AdapterBreathTechniques
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class BreathTechniqueFragment :
    BaseMvpFragment<PresenterBreathTechnique, BreathTechniqueView, FragmentBreathTechniqueBinding>(
        R.layout.fragment_breath_technique,
    ),
    BreathTechniqueView {
    private val adapterBreathTechniques by lazy {
        AdapterBreathTechniques(true)
    }

    /**
     * Updated on every page selection and reapplied in setTechniques; it lives on the fragment
     * instance, not the view, so it outlasts a rebuilt view.
     */
    private var selectedTechniquePosition = 0

    override val presenter: PresenterBreathTechnique by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentBreathTechniqueBinding by viewBinding(CreateMethod.BIND)

    /**
     * Returns whatever the adapter's getItem gives for the current page, which can be null, for
     * example before any techniques are set.
     */
    private fun getCurrentTechnique(): BreathTechnique? {
        return adapterBreathTechniques.getItem(binding.vpStageTechnique.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            llTechniqueGuide.setOnClickListener(this@BreathTechniqueFragment)
            tvStartTraining.setOnClickListener(this@BreathTechniqueFragment)
        }

        initViewPager()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks are ignored while there is no current technique, so the presenter never gets a
        // null technique from a click.
        val currentTechnique = getCurrentTechnique() ?: return

        when (v.id) {
            R.id.ll_technique_guide -> {
                presenter.onClickShowTechniqueGuide(currentTechnique)
            }

            R.id.tvStartTraining -> {
                // Passes the child fragment manager along with the technique, so the presenter
                // gets this fragment's own manager.
                presenter.onClickStartTraining(childFragmentManager, currentTechnique)
            }
        }
    }

    private fun initViewPager() {
        val pageOffset = resources
            .getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_offset)
            .toFloat()
        val pageMargin = resources
            .getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_margin)
            .toFloat()

        binding.vpStageTechnique.apply {
            // Turning off clipping lets neighbouring pages draw outside the padded area, which is
            // what makes them visible at the edges.
            clipToPadding = false
            clipChildren = false
            orientation = RecyclerView.HORIZONTAL
            // Shift neighbouring pages so they peek in at the edges and dim every page but the current one
            setPageTransformer { page, position ->
                val myOffset = position * -(2 * pageOffset + pageMargin)
                // position is the page's distance from the current page in page widths. Say
                // pageOffset is 20px and pageMargin 10px: the page at position 1 moves by -50px,
                // toward the centre. In right-to-left layouts the pages are laid out mirrored, so
                // the sign is flipped.
                if (ViewCompat.getLayoutDirection(this) == RecyclerView.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -myOffset
                } else {
                    page.translationX = myOffset
                }
                // Only a page at exactly position 0 stays fully opaque, so while a swipe is in
                // progress even the outgoing page fades toward 0.5. Each transform call starts a
                // new 500 ms alpha animation.
                page
                    .animate()
                    .alpha(if (position == 0f) 1.0f else 0.5f)
                    .setDuration(500L)
                    .start()
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The position is saved before the presenter is told, so a setTechniques call
                    // made in response restores this page and not the old one.
                    selectedTechniquePosition = position
                    presenter.onTechniqueChange(adapterBreathTechniques.getItem(position))
                }
            })
            adapter = adapterBreathTechniques
        }
    }

    override fun setTechniques(techniques: List<BreathTechnique>) {
        binding.apply {
            adapterBreathTechniques.updateTechniques(techniques)
            // The offscreen limit equals the list size, so every technique page stays laid out and
            // the transformer can move and dim all of them.
            vpStageTechnique.offscreenPageLimit = techniques.size
            // Jumps back to the remembered page without animating, so reloading the list keeps the
            // user's selection.
            vpStageTechnique.setCurrentItem(selectedTechniquePosition, false)
        }
    }

    override fun setDuration(mins: Int) {
        // getQuantityString chooses the plural form from mins and formats mins into it as well, so
        // 1 and 5 can use different wordings.
        binding.tvDuration.text = resources.getQuantityString(R.plurals.plurals_mins, mins, mins)
    }

    override fun setStageOfLabor(laborStage: String) {
        binding.tvStageOfLabor.text = laborStage
    }
}
