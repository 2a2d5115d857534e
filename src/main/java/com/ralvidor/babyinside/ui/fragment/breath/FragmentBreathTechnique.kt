/*
 * Shows breathing techniques in a horizontal pager where neighbouring pages peek in dimmed, next
 * to the stage of labor and the duration. The Moxy presenter pushes data in through the
 * BreathTechniqueView methods. Swipes and taps on the guide and start-training views report back
 * to it with the technique on screen. initViewPager runs from onCreateView and must set
 * vpTechniques before setTechniques or any click reads it.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique
import com.ralvidor.babyinside.mvp.view.BreathTechniqueView
import com.ralvidor.babyinside.ui.adapters.AdapterBreathTechniques
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentBreathTechnique : FragmentBase(), BreathTechniqueView {

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterBreathTechnique

    @ProvidePresenter
    fun providePresenter(): PresenterBreathTechnique {
        // Injection must run before the return, because presenter is lateinit and would throw if
        // read unset; Moxy calls this method to get the instance it then manages.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    private val adapterBreathTechniques: AdapterBreathTechniques by lazy {
        AdapterBreathTechniques(true)
    }

    private lateinit var vpTechniques: ViewPager2
    private lateinit var tvStageOfLabor: TextView
    private lateinit var tvDuration: TextView
    /**
     * Lives on the fragment rather than the view, so it outlasts view recreation; setTechniques
     * uses it to reopen the last chosen page.
     */
    private var selectedTechniquePosition: Int = 0

    /**
     * Null when the adapter has no item at the pager's current index, for example before any
     * techniques have arrived.
     */
    private val currentTechnique: BreathTechnique?
        get() = adapterBreathTechniques.getItem(vpTechniques.currentItem)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_breath_technique, container, false)

        tvStageOfLabor = v.findViewById(R.id.tvStageOfLabor)
        tvDuration = v.findViewById(R.id.tvDuration)

        v.findViewById<View>(R.id.ll_technique_guide).setOnClickListener(this)
        v.findViewById<View>(R.id.tvStartTraining).setOnClickListener(this)

        initViewPager(v)
        return v
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks are ignored while no technique is shown.
        val breathTechnique = currentTechnique ?: return
        if (v.id == R.id.ll_technique_guide) {
            presenter.onClickShowTechniqueGuide(breathTechnique)
        } else if (v.id == R.id.tvStartTraining) {
            presenter.onClickStartTraining(childFragmentManager, breathTechnique)
        }
    }

    private fun initViewPager(view: View) {
        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_margin).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.margin_breathing_technique_page_offset).toFloat()

        val viewPager = view.findViewById<ViewPager2>(R.id.vpStageTechnique)
        viewPager.apply {
            clipToPadding = false
            clipChildren = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        viewPager.setPageTransformer { page, position ->
            val pageOffset = (position * -(2 * offsetPx + pageMarginPx))
            if (ViewCompat.getLayoutDirection(vpTechniques) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -pageOffset
            } else {
                page.translationX = pageOffset
            }

            page.animate()
                .alpha(if (position != 0f) 0.5f else 1f)
                .setDuration(500).start()
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTechniquePosition = position
                presenter.onTechniqueChange(adapterBreathTechniques.getItem(position))
            }
        })

        viewPager.adapter = adapterBreathTechniques
        this.vpTechniques = viewPager
    }

    override fun setTechniques(techniques: List<BreathTechnique>) {
        adapterBreathTechniques.updateTechniques(techniques)
        // Keeping every page alive lets all neighbours render with their transform applied.
        vpTechniques.offscreenPageLimit = techniques.size
        // Jumps back to the stored page without animation after the list is replaced.
        vpTechniques.setCurrentItem(selectedTechniquePosition, false)
    }

    override fun setDuration(mins: Int) {
        tvDuration.text = resources.getQuantityString(R.plurals.plurals_mins, mins, mins)
    }

    override fun setStageOfLabor(laborStage: String) {
        tvStageOfLabor.text = laborStage
    }
}
