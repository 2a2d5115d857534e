/*
 * Shows one breath technique's HTML description in a reused info layout with its banner hidden,
 * and logs a read event when the view is ready. newInstance puts the technique into the arguments,
 * and getTechnique reads it back for both the app bar title and the body text. The fragment must
 * therefore be created through newInstance before it is attached.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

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
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import javax.inject.Inject

class BreathTechniqueGuideFragment : BaseFragment() {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    /**
     * The title comes from the technique in the arguments, so it is only available once
     * newInstance has set them.
     */
    override fun getAppbarTitle(): String = getTechnique().title

    /**
     * If the entry is missing or holds another type, the cast throws instead of returning null.
     */
    private fun getTechnique() = requireArguments().getSerializable(EXTRA_TECHNIQUE) as BreathTechnique

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the kegel info layout, so only the text is filled in and the banner is hidden.
        return inflater.inflate(R.layout.fragment_kegel_info, container, false).apply {
            findViewById<View>(R.id.flBanner).visibility = View.GONE
            // The description is parsed as HTML, so its tags render as styled text rather than
            // appearing literally.
            findViewById<TextView>(R.id.tvInfo).text = Html.fromHtml(getTechnique().description)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning to this screen from the back stack logs
        // the event again.
        trackerHelper.trackEvent(R.string.breath_technique_screen, R.string.breath_technique_read_event)
    }

    companion object {
        private const val EXTRA_TECHNIQUE = "breath_technique"

        fun newInstance(technique: BreathTechnique): BreathTechniqueGuideFragment {
            return BreathTechniqueGuideFragment().apply {
                arguments = bundleOf(EXTRA_TECHNIQUE to technique)
            }
        }
    }
}
