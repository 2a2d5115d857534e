/*
 * Builds a feedback form screen whose send button records the form contents, the current language
 * and the user's current week as one analytics event, and then leaves the screen. The view binding
 * is created in onCreateView and is read only later, by the click handler and
 * getFeedbackTrackString, so those must run after the view exists.
 */
package com.ralvidor.babyinside.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.databinding.FragmentFeedbackBinding
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment

import javax.inject.Inject

class FeedbackFragment : BaseFragment() {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    @Inject
    lateinit var repositoryLang: RepositoryLang

    @Inject
    lateinit var repositoryUser: RepositoryUser

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentFeedbackBinding

    override fun getAppbarTitle(): String = getString(R.string.feedback_new_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        binding = FragmentFeedbackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking happens before navigating back, so the text fields are still readable when the
        // event string is built.
        binding.ivAppbarSend.setOnClickListener {
            trackerHelper.trackEvent(
                    getString(R.string.settings),
                    getString(R.string.settings_feedback),
                    mapOf("Request" to getFeedbackTrackString())
            )
            onBackPress()
        }
    }

    /**
     * Yields "email: E // lang: L // week: W // message: M". Each nested let receives the " // "
     * literal it is called on, so the separators land between the fields; for example, email a@b,
     * lang en, week 12 and message hi give "email: a@b // lang: en // week: 12 // message: hi".
     */
    private fun getFeedbackTrackString(): String {
        return String().let { it + "email: " + binding.etEmail.text + " // "
                .let { it + "lang: " + repositoryLang.getLang() + " // "
                .let { it + "week: " + repositoryUser.getCurrentWeek() + " // "
                .let { it + "message: " + binding.etMessage.text } } } }
    }
}
