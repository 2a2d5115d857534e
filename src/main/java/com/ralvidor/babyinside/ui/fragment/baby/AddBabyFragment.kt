/*
 * Bottom sheet that collects a baby's birth date from a date picker and passes it to its
 * presenter. The presenter sets the picker's allowed range through updateDatePicker, and the
 * calculate button sends the picked day, month and year to the presenter before closing the sheet.
 */
package com.ralvidor.babyinside.ui.fragment.baby

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.databinding.FragmentAddBabyBinding
import com.ralvidor.babyinside.mvp.presenter.baby.AddBabyPresenter
import com.ralvidor.babyinside.mvp.view.AddBabyView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment

import java.util.Calendar

import moxy.ktx.moxyPresenter

class AddBabyFragment : BaseMvpBottomSheetFragment<AddBabyPresenter, AddBabyView, FragmentAddBabyBinding>(), AddBabyView {
    companion object {
        fun newInstance(): AddBabyFragment = AddBabyFragment()
    }

    /**
     * Moxy keeps the presenter across configuration changes, and the instance comes from the
     * injected provider.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentAddBabyBinding by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnCalculate.setOnClickListener {
                // The picker's month is zero-based, so March reaches the presenter as 2.
                presenter.saveBabyBirthday(dpPicker.dayOfMonth, dpPicker.month, dpPicker.year)
                dismiss()
            }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun updateDatePicker(minDate: Long, maxDate: Long) {
        binding.run {
            dpPicker.run {
                val today = Calendar.getInstance()
                today.timeInMillis = System.currentTimeMillis()
                // The picker starts on today's date before the presenter's bounds are applied.
                init(
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH)
                )
                setMinDate(minDate)
                setMaxDate(maxDate)
            }
        }
    }
}
