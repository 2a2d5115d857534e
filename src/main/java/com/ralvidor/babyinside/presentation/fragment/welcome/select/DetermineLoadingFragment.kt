/*
 * Shows a loading screen and starts the presenter's loading timer as soon as the view exists; what
 * happens when the timer ends is up to PresenterDetermineLoading. The presenter and binding come
 * from the Moxy and view binding delegates, with presenterProvider taken from BaseMvpFragment.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentDetermineLoadingBinding
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading
import com.ralvidor.babyinside.mvp.view.DetermineLoadingView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener

import moxy.ktx.moxyPresenter

class DetermineLoadingFragment :
	BaseMvpFragment<PresenterDetermineLoading, DetermineLoadingView, FragmentDetermineLoadingBinding>(R.layout.fragment_determine_loading),
	DetermineLoadingView,
	BackButtonListener {

	override val presenter: PresenterDetermineLoading by moxyPresenter { presenterProvider.get() }
	override val binding: FragmentDetermineLoadingBinding by viewBinding()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			super.onViewCreated(view, savedInstanceState)
			presenter.startLoadingTimer()
		}
	}

	/**
	 * Back closes the whole activity instead of returning to an earlier screen, and true marks the
	 * press as handled.
	 */
	override fun onBackPressed(): Boolean {
		requireActivity().finish()
		return true
	}
}
