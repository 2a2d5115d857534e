/*
 * Displays a computed date and a weeks-and-days duration that ObsetetricDatePresenter pushes
 * through showDate and showWeekDay, and forwards the save and recalculate taps to it. Views are
 * looked up in onCreateView, so they exist before onViewCreated attaches listeners and calls
 * presenter.onViewCreated, which lets the presenter fill them. Back finishes the activity.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter
import com.ralvidor.babyinside.mvp.view.ObsetetricDateView
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ObstetricDateFragment: BaseFragment(), ObsetetricDateView, BackButtonListener {

	@InjectPresenter
	@Inject
	lateinit var presenter : ObsetetricDatePresenter

	/**
	 * Moxy uses this to obtain the presenter; Dagger injection fills the field first.
	 */
	@ProvidePresenter
	fun providePresenter(): ObsetetricDatePresenter {
		AndroidSupportInjection.inject(this)
		return presenter
	}

	private lateinit var tvDate: AppCompatTextView
	private lateinit var tvWeekDay: AppCompatTextView

	private lateinit var btnSave: AppCompatButton
	private lateinit var btnRecalculate: AppCompatButton

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_obstetric_date, container, false)
		tvDate = view.findViewById(R.id.tv_date)
		tvWeekDay = view.findViewById(R.id.tv_week_day)
		btnSave = view.findViewById(R.id.btn_save)
		btnRecalculate = view.findViewById(R.id.btn_recalculate)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		btnSave.setOnClickListener{
			presenter.saveClick()
		}
		btnRecalculate.setOnClickListener {
			presenter.recalculateClick()
		}
		// Called after the listeners are set, so the views the presenter updates have already been
		// found.
		presenter.onViewCreated()
	}

	override fun onBackPressed(): Boolean {
		requireActivity().finish()
		return true
	}

	override fun showDate(date: String) {
		tvDate.text = date
	}

	/**
	 * The text is built from plural resources chosen by count, so week 12 and day 3 pick the
	 * quantity forms for 12 and 3 and insert both numbers into obstetric_date_placeholder.
	 */
	override fun showWeekDay(week: Int, day: Int, weekEnding: String) {
		tvWeekDay.text = getString(R.string.obstetric_date_placeholder,
			resources.getQuantityString(R.plurals.plurals_weeks,week,week),
			resources.getQuantityString(R.plurals.plurals_days,day,day))
	}
}
