/*
 * Shows the welcome screen, where each button forwards a tap to the matching WelcomePresenter
 * navigation method, so the fragment holds no navigation logic itself. The presenter comes from
 * the Moxy delegate built with presenterProvider from BaseMvpFragment, and the view binding
 * delegate supplies the layout's views.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentWelcomeBinding
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter
import com.ralvidor.babyinside.mvp.view.WelcomeView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener

import moxy.ktx.moxyPresenter

class WelcomeFragment :
	BaseMvpFragment<WelcomePresenter, WelcomeView, FragmentWelcomeBinding>(R.layout.fragment_welcome),
	WelcomeView,
	BackButtonListener {

	override val binding: FragmentWelcomeBinding by viewBinding()
	/**
	 * The lambda supplies the instance that Moxy binds to this view.
	 */
	override val presenter: WelcomePresenter by moxyPresenter { presenterProvider.get() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			super.onViewCreated(view, savedInstanceState)
			btnDateLastPeriod.setOnClickListener {
				presenter.navigateToSelectLastPeriodScreen()
			}
			btnSelectWeek.setOnClickListener {
				presenter.navigateToSelectWeekScreen()
			}
			btnDatePragnency.setOnClickListener {
				presenter.navigateToSelectBirthScreen()
			}
			btnSelectWeek.setOnClickListener {
				presenter.navigateToSelectWeekScreen()
			}
			btnDatePlant.setOnClickListener {
				presenter.navigateToSelectConceptionScreen()
			}
			btnUltrosound.setOnClickListener {
				presenter.navigateToSelectUltrasoundScreen()
			}
		}
	}

	/**
	 * Returning true marks the back press as consumed, so what back does is left entirely to
	 * presenter.backClick.
	 */
	override fun onBackPressed(): Boolean {
		presenter.backClick()
		return true
	}

}
