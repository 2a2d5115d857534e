/*
 * Shows the profile settings menu, where most rows pass navigation straight to
 * PostProfileSettingsPresenter. Logout and profile deletion first open a
 * PostInfoBottomSheetDialogFragment warning. The dialog's answer comes back as a fragment result
 * on the child fragment manager. Only a primary-button tap on one of those two warnings reaches
 * the presenter's logout or deleteProfile.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentPostProfileSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfileSettingsPresenter
import com.ralvidor.babyinside.mvp.view.PostProfileSettingsView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener

import moxy.ktx.moxyPresenter

class PostProfileSettingsFragment : BaseMvpFragment<PostProfileSettingsPresenter, PostProfileSettingsView, FragmentPostProfileSettingsBinding>(
    R.layout.fragment_post_profile_settings
), PostProfileSettingsView, BackButtonListener {

    override val presenter: PostProfileSettingsPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentPostProfileSettingsBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tvLogout.setOnClickListener {
                // Both warnings use the same tag and the same result key, so the dialog_type in
                // the returned bundle is what tells them apart.
                PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ProfileLogoutWarning)
                    .show(childFragmentManager, "RegisterSuccessDialog")
            }

            tvHiddenPosts.setOnClickListener {
                presenter.openHiddenPosts()
            }

            tvChangePassword.setOnClickListener {
                presenter.openChangePasswordScreen()
            }

            tvCommunityRules.setOnClickListener {
                presenter.openCommunityRulesDialog()
            }

            tvTerms.setOnClickListener {
                presenter.openTermsOfUse()
            }

            tvDelete.setOnClickListener {
                PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ProfileDeleteWarning)
                    .show(childFragmentManager, "RegisterSuccessDialog")
            }

            tvBlackList.setOnClickListener {
                presenter.openBlackList()
            }

            tvSupport.setOnClickListener {
                presenter.openSupport()
            }

            tvRulesCenter.setOnClickListener {
                presenter.openRulesCenter()
            }

            with(childFragmentManager) {
                // Tied to viewLifecycleOwner, so results are handled only while the view exists.
                // For example, tapping the primary button on the logout warning gives
                // is_tap_primary true and dialog_type ProfileLogoutWarning, which leads to
                // presenter.logout().
                setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { requestKey, bundle ->
                    when (requestKey) {
                        "register_success_request_key" -> {
                            // A missing is_tap_primary defaults to false, so closing the dialog
                            // without the primary button leaves the account unchanged.
                            val isAccept = bundle.getBoolean("is_tap_primary", false)
                            if (isAccept.not())
                                return@setFragmentResultListener

                            // Dialog types other than the two warnings opened from this screen
                            // fall through to the else branch and do nothing.
                            when (bundle.getSerializable("dialog_type") as PostInfoDialogType) {
                                is PostInfoDialogType.ProfileLogoutWarning -> {
                                    presenter.logout()
                                }
                                is PostInfoDialogType.ProfileDeleteWarning -> {
                                    presenter.deleteProfile()
                                }
                                else -> return@setFragmentResultListener
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The presenter handles leaving the screen. Returning true marks the back press as
        // handled.
        presenter.back()

        return true
    }

    /**
     * The app bar title is a fixed literal rather than a string resource.
     */
    override fun getAppbarTitle(): String {
        return "Настройки"
    }
}
