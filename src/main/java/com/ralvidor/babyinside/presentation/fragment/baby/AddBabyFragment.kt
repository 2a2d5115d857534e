package com.ralvidor.babyinside.presentation.fragment.baby

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.databinding.FragmentAddBabyBinding
import com.ralvidor.babyinside.mvp.presenter.baby.AddBabyPresenter
import com.ralvidor.babyinside.mvp.view.AddBabyView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import java.util.Calendar
import moxy.ktx.moxyPresenter

class AddBabyFragment : BaseMvpBottomSheetFragment<AddBabyPresenter, AddBabyView, FragmentAddBabyBinding>(), AddBabyView {

    companion object {
        fun newInstance(): AddBabyFragment = AddBabyFragment()
    }

    override val presenter: AddBabyPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentAddBabyBinding by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            btnCalculate.setOnClickListener {
                // DatePicker months are zero-based (January is 0) and are passed on unchanged. The
                // sheet closes right after saving.
                presenter.saveBabyBirthday(dpPicker.dayOfMonth, dpPicker.month, dpPicker.year)
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The picker opens on today, then is bounded to [minDate, maxDate] in epoch millis; if today
     * falls outside that range, the picker moves it inside.
     */
    override fun updateDatePicker(minDate: Long, maxDate: Long) {
        binding.dpPicker.run {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            init(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                null
            )
            setMinDate(minDate)
            setMaxDate(maxDate)
        }
    }
}
