/*
 * Edits the baby's name, date and gender, and sends each change to the presenter, which then
 * refreshes the fields through the view methods. The name is committed when the field loses focus.
 * The date is picked in a DialogDate that is created once and uses bounds supplied by the
 * presenter. The gender is picked from a bottom-sheet list built from the Gender values.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.databinding.FragmentBabyProfileBinding
import com.ralvidor.babyinside.mvp.presenter.settings.BabySettingsPresenter
import com.ralvidor.babyinside.mvp.view.BabySettingsView
import com.ralvidor.babyinside.platform.BottomSheetDialogFactory
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.util.DialogDate

import moxy.ktx.moxyPresenter

class BabySettingsFragment : BaseMvpFragment<BabySettingsPresenter, BabySettingsView, FragmentBabyProfileBinding>(R.layout.fragment_baby_profile), BabySettingsView {
    override val presenter: BabySettingsPresenter by moxyPresenter { presenterProvider.get() }

    override fun getAppbarTitle(): String = getString(R.string.baby_settings_profile_title)

    override val binding: FragmentBabyProfileBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlRoot.setTouchEventListener {
            hideKeyboard()
        }

        // The name goes to the presenter only when the field loses focus, not on each keystroke.
        binding.etBabyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                presenter.updateName(binding.etBabyName.text.toString())
            }
        }
        binding.flMyBabyDate.setOnClickListener {
            presenter.showDateChooserDialog()
        }
        binding.flMyBabyGender.setOnClickListener {
            // The labels follow the order of Gender.values(), and the chosen index is mapped back
            // through the same array, so the list and the lookup must keep the same order.
            BottomSheetDialogFactory.createFromList(this, "Выберите пол", Gender.values().map {
                when (it) {
                    Gender.Boy -> "Мальчик"
                    Gender.Girl -> "Девочка"
                    Gender.Unknown -> "Не определено"
                }
            }) {
                presenter.updateGender(Gender.values()[it])
            }.show()
        }
    }

    override fun updateName(name: String) {
        binding.etBabyName.setText(name)
    }

    override fun updateDates(dates: String) {
        with(binding) {
            tvMyBabyDateDescription.text = dates
        }
    }

    override fun updateGender(gender: Gender) {
        // The else branch covers Unknown, whose label here ("Не выбран") differs from the one in
        // the picker list.
        binding.tvMyBabyGenderDescription.text = when(gender) {
            Gender.Boy -> "Мальчик"
            Gender.Girl -> "Девочка"
            else -> "Не выбран"
        }
    }

    /**
     * The dialog is built lazily once per fragment, so its listener is set once; each picked date
     * goes straight to the presenter.
     */
    private val dialogSelectDate: DialogDate by lazy {
        val dialog = DialogDate()
        dialog.setListener { _, date ->
            presenter.updateDate(date)
        }
        dialog
    }

    /**
     * The presenter supplies the allowed range and the preselected value, and this method only
     * opens the dialog with them.
     */
    override fun showDateChooser(minDate: Long, maxDate: Long, current: Long) {
        dialogSelectDate.show(context, minDate, maxDate, current)
    }

    companion object {
        fun newInstance() = BabySettingsFragment()
    }
}
