/*
 * Shows the posts-profile settings, where most rows open a screen through the presenter. Logout
 * and account deletion first show a confirmation bottom sheet instead. Both sheets go to
 * childFragmentManager under the same tag and answer on the same result key. The result listener
 * tells them apart by the serialized dialog type and acts only on a primary tap. Back is always
 * consumed and handed to the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentPostProfileSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfileSettingsPresenter
import com.ralvidor.babyinside.mvp.view.PostProfileSettingsView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class PostProfileSettingsFragment :
    BaseMvpFragment<PostProfileSettingsPresenter, PostProfileSettingsView, FragmentPostProfileSettingsBinding>(
        R.layout.fragment_post_profile_settings
    ),
    PostProfileSettingsView,
    BackButtonListener {

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentPostProfileSettingsBinding>(CreateMethod.BIND)

    override val appbarTitle: String
        get() = stringRes(R.string.post_profile_settings_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logout is not sent to the presenter here; the warning sheet must be confirmed first, and
        // the confirmation arrives in the result listener below.
        binding.tvLogout.setOnClickListener {
            PostInfoBottomSheetDialogFragment
                .newInstance(PostInfoDialogType.ProfileLogoutWarning)
                .show(childFragmentManager, "RegisterSuccessDialog")
        }
        binding.tvHiddenPosts.setOnClickListener {
            presenter.openHiddenPosts()
        }
        binding.tvChangePassword.setOnClickListener {
            presenter.openChangePasswordScreen()
        }
        binding.tvCommunityRules.setOnClickListener {
            presenter.openCommunityRulesDialog()
        }
        binding.tvTerms.setOnClickListener {
            presenter.openTermsOfUse()
        }
        // Deletion uses the same sheet and tag as logout and differs only by dialog type, which
        // the result listener switches on.
        binding.tvDelete.setOnClickListener {
            PostInfoBottomSheetDialogFragment
                .newInstance(PostInfoDialogType.ProfileDeleteWarning)
                .show(childFragmentManager, "RegisterSuccessDialog")
        }
        binding.tvBlackList.setOnClickListener {
            presenter.openBlackList()
        }
        binding.tvSupport.setOnClickListener {
            presenter.openSupport()
        }
        binding.tvRulesCenter.setOnClickListener {
            presenter.openRulesCenter()
        }

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // added again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "register_success_request_key") {
                // A missing flag counts as false, so closing the sheet without the primary action
                // changes nothing.
                if (bundle.getBoolean("is_tap_primary", false).not())
                    return@setFragmentResultListener

                val infoType = bundle.getSerializable(
                    "dialog_type"
                ) as PostInfoDialogType

                // Any other dialog type reaching this key is ignored.
                if (infoType is PostInfoDialogType.ProfileLogoutWarning) {
                    presenter.logout()
                } else if (infoType is PostInfoDialogType.ProfileDeleteWarning) {
                    presenter.deleteProfile()
                }
            }
        }
    }

    /**
     * Returns true so the host treats back as handled, and navigation is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.back()
        return true
    }
}
