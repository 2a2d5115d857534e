/*
 * Shows a loading screen that names the app mode being switched to, then starts the presenter's
 * loading timer. newInstance puts the mode in the fragment arguments as a Serializable, and
 * onViewCreated reads it back. Pressing back finishes the whole activity.
 */
package com.ralvidor.babyinside.presentation.fragment.baby

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.databinding.FragmenChangeAppModeLoadingBinding
import com.ralvidor.babyinside.mvp.presenter.baby.ChangeAppModeLoadingPresenter
import com.ralvidor.babyinside.mvp.view.ChangeAppModeLoadingView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class ChangeAppModeLoadingFragment :
    BaseMvpFragment<ChangeAppModeLoadingPresenter, ChangeAppModeLoadingView, FragmenChangeAppModeLoadingBinding>(R.layout.fragmen_change_app_mode_loading),
    ChangeAppModeLoadingView,
    BackButtonListener {

    companion object {

        private const val MODE_EXTRA = "app_mode"

        /**
         * Use this factory: getAppMode calls requireArguments, so a fragment built without
         * arguments throws IllegalStateException when its view is created.
         */
        fun newInstance(mode: AppMode): ChangeAppModeLoadingFragment {
            return ChangeAppModeLoadingFragment().apply {
                arguments = bundleOf(MODE_EXTRA to mode)
            }
        }
    }

    override val presenter: ChangeAppModeLoadingPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmenChangeAppModeLoadingBinding by viewBinding(CreateMethod.BIND)

    private fun getAppMode(): AppMode = requireArguments().getSerializable(MODE_EXTRA) as AppMode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // The when is used as an expression with no else branch, so a new AppMode value will not
        // compile here until it gets a label.
        tvMode.text = when (getAppMode()) {
            AppMode.Baby -> "Развитие малыша"
            AppMode.Pregnancy -> "Беременность"
        }
        presenter.startLoadingTimer()
    }

    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }
}
