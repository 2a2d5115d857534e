/*
 * Lets the user enter a measured value for an ultrasound date and asks
 * CorrectUltrasoundDatePresenter to compute a result from that date and number. The date arrives
 * only through the argument bundle written by newInstance, so the fragment must be created that
 * way. Views are found by id in onCreateView and wired in onViewCreated, where the text watcher
 * keeps the calculate button disabled while the field is empty.
 */
package com.ralvidor.babyinside.presentation.fragment.welcome.select

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter
import com.ralvidor.babyinside.mvp.view.SelectUltrasoundView
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment

import dagger.android.support.AndroidSupportInjection

import java.util.Date

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CorrectUltrasoundDateFragment : BaseFragment(), SelectUltrasoundView {

	companion object {

		private val EXTRA_DATE = "date"

		fun newInstance(date: Date) = CorrectUltrasoundDateFragment().apply {
			arguments = Bundle().apply { putSerializable(EXTRA_DATE, date) }
		}
	}

	@InjectPresenter
	@Inject
	lateinit var presenter: CorrectUltrasoundDatePresenter


	/**
	 * Moxy calls this to get the presenter, and the Dagger injection here fills the lateinit field
	 * before it is returned.
	 */
	@ProvidePresenter
	fun providePresenter(): CorrectUltrasoundDatePresenter {
		AndroidSupportInjection.inject(this)
		return presenter
	}

	lateinit var etCrlInput: AppCompatEditText
	lateinit var btnCalculate: AppCompatButton



	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_correct_ultrasound_date, container, false)
		etCrlInput = view.findViewById(R.id.et_crl_input)
		btnCalculate = view.findViewById(R.id.btn_calculate)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		etCrlInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

			override fun afterTextChanged(input: Editable?) {
				btnCalculate.isEnabled = !input.isNullOrEmpty()
			}
		})

		btnCalculate.setOnClickListener {
			val inputText = etCrlInput.text.toString()
			if (inputText.isEmpty()) {
				showToast(R.string.calendar_correction_week_empty_crl_toast)
			} else {
				// A comma is accepted as the decimal separator, so "12,5" becomes 12.5f; text that
				// still does not parse, such as "abc", is sent as 0f.
				val inputVal = inputText.replace(",", ".").toFloatOrNull() ?: 0f
				presenter.calculateDate(date, inputVal)
			}
		}
	}

	/**
	 * The bundle is read on each access; requireArguments throws if no arguments were set, and the
	 * cast fails if the entry is absent.
	 */
	private val date: Date
		get() = (requireArguments().getSerializable(EXTRA_DATE) as Date)

	override fun showToast(res: Int) {
		Toast.makeText(requireContext(), res, Toast.LENGTH_LONG).show()
	}
}
