/*
 * Shows the HTML description of one breathing technique, which is passed in as a Serializable
 * argument. It reuses the fragment_kegel_info layout with the banner hidden, and the app bar shows
 * the technique's title. Build the fragment through newInstance, because the technique getter
 * reads the argument bundle and throws if it is missing. Opening the screen records a read event
 * through trackerHelper.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment

import javax.inject.Inject

class BreathTechniqueGuideFragment : BaseFragment() {
    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val appbarTitle: String
        get() = technique.title

    /**
     * Read from the arguments on every access rather than cached, so the bundle stays the only
     * source.
     */
    private val technique: BreathTechnique
        get() = requireArguments().getSerializable(BREATH_TECHNIQUE_EXTRA) as BreathTechnique

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_kegel_info, container, false)
        // The shared layout's banner is hidden because this screen uses only the text.
        view.findViewById<View>(R.id.flBanner).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvInfo).text = Html.fromHtml(technique.description)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event fires each time the view is created, so coming back from the back stack
        // records it again.
        trackerHelper.trackEvent(R.string.breath_technique_screen, R.string.breath_technique_read_event)
    }

    companion object {
        private const val BREATH_TECHNIQUE_EXTRA = "breath_technique"

        fun newInstance(technique: BreathTechnique) = BreathTechniqueGuideFragment().apply {
            arguments = bundleOf(BREATH_TECHNIQUE_EXTRA to technique)
        }
    }
}
