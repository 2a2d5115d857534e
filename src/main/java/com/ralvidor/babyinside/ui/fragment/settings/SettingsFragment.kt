/*
 * Shows the main settings list. Each row's click is passed to one presenter action, such as
 * navigation, switching the theme, starting billing or opening subscription info. The presenter
 * then calls the update methods to set the version text, the theme and mode labels, and which rows
 * and cards are shown. Nothing else is decided here, except that the language row is shown only in
 * Pregnancy mode.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.databinding.FragmentSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter
import com.ralvidor.babyinside.mvp.view.SettingsView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment

import moxy.ktx.moxyPresenter

class SettingsFragment : BaseMvpFragment<SettingsPresenter, SettingsView, FragmentSettingsBinding>(R.layout.fragment_settings), SettingsView {

    /**
     * The moxyPresenter delegate builds the presenter from presenterProvider.
     */
    override val presenter: SettingsPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentSettingsBinding by viewBinding()

    override fun getAppbarTitle(): String {
        return getString(R.string.new_settings_title)
    }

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
                // The billing flow needs the host Activity. Clicks only happen while the view
                // exists, so requireActivity has an Activity to return.
                presenter.startBillingFlow(requireActivity())
            }

            tvDisableSubscription.setOnClickListener {
                presenter.openDisableSubscription()
            }

            llNeedSubs.setOnClickListener {
                presenter.showPremiumRequire()
            }
        }
    }

    override fun updateVersion(version: String) {
        binding.tvVersion.text = version
    }

    override fun updateTheme(theme: ApplicationTheme) {
        // This when is used as an argument, so it must cover every ApplicationTheme value. A new
        // theme will not compile until it is given a label here.
        binding.tvTheme.setText(
            when (theme) {
                ApplicationTheme.GREEN -> R.string.calendar_theme_green
                ApplicationTheme.PINK -> R.string.calendar_theme_pink
            }
        )
    }

    override fun updateAppMode(mode: AppMode) {
        with(binding) {
            // This when must cover every AppMode case, so any new mode needs its own label here.
            tvModeSettings.text = when (mode) {
                AppMode.Pregnancy -> resources.getString(R.string.new_settings_personality_description)
                AppMode.Baby -> resources.getString(R.string.baby_settings_profile_title)
            }

            // The language row is hidden when the mode is Baby and shown when it is Pregnancy.
            tvLanguage.isVisible = mode == AppMode.Pregnancy
        }
    }

    /**
     * isVisible = false sets the view to GONE, so a hidden row takes up no space in the list.
     */
    override fun updateNotificationsVisibility(visible: Boolean) {
        binding.tvNotifications.isVisible = visible
    }

    override fun updateDisableAdsVisibility(visible: Boolean) {
        // This hides the whole card around tvDisableAds, not just its text.
        binding.cvDisableAds.isVisible = visible
    }

    override fun updateDisableSubscriptionVisibility(visible: Boolean) {
        binding.cvDisableSubscription.isVisible = visible
    }

    override fun updateNeedSubscriptionVisibility(visible: Boolean) {
        // llNeedSubs is the row whose click calls showPremiumRequire, so hiding it also removes
        // that action.
        binding.llNeedSubs.isVisible = visible
    }
}
