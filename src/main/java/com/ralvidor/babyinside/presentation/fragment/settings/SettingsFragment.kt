/*
 * Settings screen in Moxy MVP form. The fragment forwards taps on each settings row to
 * SettingsPresenter. The presenter answers through the SettingsView update methods, which set the
 * version text, theme label and mode-dependent labels, and show or hide the notification,
 * ad-removal and subscription blocks. A hidden gesture on the appbar title launches
 * DebugScopeActivity.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.databinding.FragmentSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter
import com.ralvidor.babyinside.mvp.view.SettingsView
import com.ralvidor.babyinside.platform.extensions.getDisposableObserver
import com.ralvidor.babyinside.presentation.activity.DebugScopeActivity
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class SettingsFragment : BaseMvpFragment<SettingsPresenter, SettingsView, FragmentSettingsBinding>(
    R.layout.fragment_settings
), SettingsView {

    override val appbarTitle: String
        get() = getString(R.string.new_settings_title)

    /**
     * Moxy creates the presenter once from presenterProvider and keeps it across configuration
     * changes, so view state is re-applied through the update methods.
     */
    override val presenter: SettingsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentSettingsBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvModeSettings.setOnClickListener {
                presenter.navigateToModeSettings()
            }
            tvNotifications.setOnClickListener {
                presenter.navigateToNotifications()
            }
            tvRatingApp.setOnClickListener {
                presenter.navigateToAppRatting()
            }
            tvFeedback.setOnClickListener {
                presenter.navigateToFeedBack()
            }

            tvLanguage.setOnClickListener {
                presenter.navigateToChangeLanguage()
            }

            llTheme.setOnClickListener {
                presenter.switchTheme()
            }

            tvDisableAds.setOnClickListener {
                // The billing flow needs the host activity; requireActivity throws if the fragment
                // is detached, which cannot happen inside a click on its own view.
                presenter.startBillingFlow(requireActivity())
            }

            tvDisableSubscription.setOnClickListener {
                presenter.openDisableSubscription()
            }

            // The need-subscription block always starts hidden; only
            // updateNeedSubscriptionVisibility can show it later.
            llNeedSubs.isVisible = false
        }

        // Ten taps on the appbar title open the debug screen
        val tvAppbarTitle = view.findViewById<View>(R.id.tvAppbarTitle)
        // buffer(10) collects clicks into non-overlapping batches of ten, so taps 10, 20 and 30
        // each trigger the screen, not every tap after the tenth. The size filter drops a shorter
        // final batch that buffer emits if the click stream ends.
        tvAppbarTitle.clicks()
            .buffer(10)
            .map { it.size }
            .filter { it == 10 }
            .subscribe(
                getDisposableObserver(
                    onNext = {
                        val intent =
                            Intent(requireContext(), DebugScopeActivity::class.java)
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            // Reached only when the package manager resolves the intent, since
                            // starting an unresolvable intent throws ActivityNotFoundException.
                            startActivity(intent)
                        }
                    },
                )
            )
    }

    override fun updateVersion(version: String) {
        with(binding) {
            tvVersion.text = version
        }
    }

    override fun updateTheme(theme: ApplicationTheme) {
        // The when is exhaustive over ApplicationTheme, so a new theme value fails to compile
        // until it gets a label here.
        val colorRes = when (theme) {
            ApplicationTheme.PINK -> R.string.calendar_theme_pink
            ApplicationTheme.GREEN -> R.string.calendar_theme_green
        }
        binding.tvTheme.setText(colorRes)
    }

    override fun updateAppMode(mode: AppMode) {
        with(binding) {
            // The same row shows a different caption per mode: the personality description in
            // Pregnancy and the profile title in Baby.
            tvModeSettings.text = when (mode) {
                AppMode.Pregnancy -> resources.getString(R.string.new_settings_personality_description)
                AppMode.Baby -> resources.getString(R.string.baby_settings_profile_title)
            }
            // The language row is offered only in Pregnancy mode and is removed from layout
            // otherwise.
            tvLanguage.visibility = if (mode == AppMode.Pregnancy) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun updateNotificationsVisibility(visible: Boolean) {
        binding.tvNotifications.isVisible = visible
    }

    override fun updateDisableAdsVisibility(visible: Boolean) {
        // Toggles the whole card around tvDisableAds rather than the row itself.
        binding.cvDisableAds.isVisible = visible
    }

    override fun updateDisableSubscriptionVisibility(visible: Boolean) {
        binding.cvDisableSubscription.isVisible = visible
    }

    override fun updateNeedSubscriptionVisibility(visible: Boolean) {
        binding.llNeedSubs.isVisible = visible
    }
}
