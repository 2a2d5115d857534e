/*
 * Shows a feedback form whose send icon only reports what was typed to the tracker and then leaves
 * the screen. The binding is inflated in onCreateView and must be in place before onViewCreated
 * attaches the click listener. At click time getFeedbackTrackString reads both text fields through
 * that binding, adds the language and week from the injected repositories, and passes the result
 * as the single property of one tracker event.
 */
package com.ralvidor.babyinside.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.databinding.FragmentFeedbackBinding
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import javax.inject.Inject

class FeedbackFragment : BaseFragment() {

    @Inject
    lateinit var repositoryLang: RepositoryLang

    @Inject
    lateinit var repositoryUser: RepositoryUser

    @Inject
    lateinit var trackerHelper: TrackerHelper

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFeedbackBinding


    override fun getAppbarTitle(): String {
        return getString(R.string.feedback_new_title)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's view is added to the container by the
        // fragment machinery, not here.
        binding = FragmentFeedbackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivAppbarSend.setOnClickListener {
            // Category and action come from string resources, and the whole form goes in one
            // "Request" property.
            trackerHelper.trackEvent(
                getString(R.string.settings),
                getString(R.string.settings_feedback),
                mapOf("Request" to getFeedbackTrackString())
            )

            // Fields are not checked first, so empty email or message text is tracked as empty and
            // the screen still closes.
            onBackPress()
        }
    }


    private fun getFeedbackTrackString(): String {
        return "email: " +
                "${binding.etEmail.text}" +
                " // lang: " +
                "${repositoryLang.lang}" +
                " // week: " +
                "${repositoryUser.currentWeek}" +
                " // message: " +
                "${binding.etMessage.text}"
    }

}
