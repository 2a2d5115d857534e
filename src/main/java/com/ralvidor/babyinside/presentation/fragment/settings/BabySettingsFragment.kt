/*
 * Lets the user edit a baby's name, birth-related date and gender, sending each edit to the Moxy
 * presenter and showing the values the presenter pushes back. The name is sent only when its text
 * field loses focus. A date is picked in a lazily built DialogDate whose listener calls
 * presenter.updateDate. The gender is picked from a bottom sheet built from Gender.values(). The
 * presenter decides when the date picker opens by calling showDateChooser with the bounds and
 * preselected value, and it refreshes the screen through updateName, updateDates and updateGender.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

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
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.util.DialogDate
import moxy.ktx.moxyPresenter

class BabySettingsFragment :
    BaseMvpFragment<BabySettingsPresenter, BabySettingsView, FragmentBabyProfileBinding>(R.layout.fragment_baby_profile),
    BabySettingsView {

    companion object {
        fun newInstance(): BabySettingsFragment {
            return BabySettingsFragment()
        }
    }

    override val binding by viewBinding<FragmentBabyProfileBinding>(CreateMethod.BIND)

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Built on first use and then reused for every showDateChooser call, so the listener is
     * attached once.
     */
    private val dialogSelectDate: DialogDate by lazy {
        val dialogDate = DialogDate()
        dialogDate.setListener { _, date -> presenter.updateDate(date) }
        dialogDate
    }

    override val appbarTitle: String
        get() = getString(R.string.baby_settings_profile_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlRoot.setTouchEventListener { hideKeyboard() }
        // Sending only on focus loss avoids a presenter call per keystroke; text still being
        // edited in a focused field is not sent.
        binding.etBabyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                presenter.updateName(binding.etBabyName.text.toString())
            }
        }
        binding.flMyBabyDate.setOnClickListener {
            presenter.showDateChooserDialog()
        }
        binding.flMyBabyGender.setOnClickListener {
            // Labels are built in Gender.values() order, and the callback indexes that same array,
            // so position i always maps back to Gender.values()[i].
            val items = Gender.values().map {
                when (it) {
                    Gender.Girl -> "Девочка"
                    Gender.Boy -> "Мальчик"
                    Gender.Unknown -> "Не определено"
                }
            }
            BottomSheetDialogFactory.createFromList(
                fragment = this,
                description = "Выберите пол",
                items = items
            ) { position ->
                presenter.updateGender(Gender.values()[position])
            }.show()
        }
    }

    override fun updateName(name: String) {
        binding.etBabyName.setText(name)
    }

    override fun updateDates(dates: String) {
        binding.tvMyBabyDateDescription.text = dates
    }

    override fun updateGender(gender: Gender) {
        // Gender.Unknown falls to else, so its label here differs from the one shown in the picker
        // list.
        binding.tvMyBabyGenderDescription.text = when (gender) {
            Gender.Girl -> "Девочка"
            Gender.Boy -> "Мальчик"
            else -> "Не выбран"
        }
    }

    override fun showDateChooser(minDate: Long, maxDate: Long, current: Long) {
        dialogSelectDate.show(context, minDate, maxDate, current)
    }
}
