/*
 * Shows one breathing technique's HTML description under an app bar titled with its name, reusing
 * the kegel info layout with its banner hidden, and logs a read event once the view exists. The
 * technique travels only in the fragment arguments, so instances must come from newInstance.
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
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import javax.inject.Inject

class FragmentBreathTechniqueGuide : FragmentBase() {

    /**
     * Read back from the arguments on every access; requireArguments throws if the fragment was
     * created without newInstance.
     */
    private val technique: BreathTechnique
        get() = requireArguments().getSerializable(BREATH_TECHNIQUE_EXTRA) as BreathTechnique

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val appbarTitle: String
        get() = technique.title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_kegel_info, container, false)
        v.findViewById<View>(R.id.flBanner).visibility = View.GONE
        (v.findViewById<View>(R.id.tvInfo) as TextView).text = Html.fromHtml(technique.description)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so recreating the view logs the event again.
        trackerHelper.trackEvent(R.string.breath_technique_screen, R.string.breath_technique_read_event)
    }

    companion object {
        private const val BREATH_TECHNIQUE_EXTRA = "breath_technique"

        fun newInstance(technique: BreathTechnique): FragmentBreathTechniqueGuide {
            val f = FragmentBreathTechniqueGuide()
            // The technique is stored as a Serializable so it fits in the bundle and survives
            // fragment recreation.
            f.arguments = bundleOf(BREATH_TECHNIQUE_EXTRA to technique)
            return f
        }
    }
}
