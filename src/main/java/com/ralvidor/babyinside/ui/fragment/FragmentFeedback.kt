/*
 * Feedback screen whose send icon records the entered email and message, along with the stored
 * language and current week, as one tracking event and then navigates back.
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
import javax.inject.Inject

class FragmentFeedback : FragmentBase() {

    private lateinit var binding: FragmentFeedbackBinding

    @Inject
    lateinit var trackerHelper: TrackerHelper

    @Inject
    lateinit var repositoryLang: RepositoryLang

    @Inject
    lateinit var repositoryUser: RepositoryUser

    override fun getAppbarTitle() = getString(R.string.feedback_new_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding inflates without the container, so the root is not attached here and the
        // fragment framework adds it.
        binding = FragmentFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAppbarSend.setOnClickListener {
            // The category and action names are localized strings, so the event labels change with
            // the app language.
            trackerHelper.trackEvent(getString(R.string.settings), getString(R.string.settings_feedback), mapOf("Request" to getFeedbackTrackString()))
            onBackPress()
        }
    }

    /**
     * Fields are read when send is tapped, and empty ones still appear. For example, an empty
     * email gives a string starting "email:  // lang: ...".
     */
    private fun getFeedbackTrackString(): String {
        return "email: ${binding.etEmail.text}" +
                " // lang: ${repositoryLang.getLang()}" +
                " // week: ${repositoryUser.currentWeek}" +
                " // message: ${binding.etMessage.text}"
    }

}
