/*
 * A bottom sheet that offers to start a premium course or close. Both tappable views use the
 * fragment itself as their click listener. onClick then dispatches on the view id, either handing
 * the host activity to the presenter's premium flow or dismissing the sheet.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBreathSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings
import com.ralvidor.babyinside.mvp.view.BreathSettingsView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class FragmentBreathSettings :
    BaseMvpBottomSheetFragment<PresenterBreathSettings, BreathSettingsView, FragmentBreathSettingsBinding>(), BreathSettingsView {

    override val presenter: PresenterBreathSettings by moxyPresenter { presenterProvider.get() }
    /**
     * INFLATE makes the binding inflate its own layout rather than binding to a view that already
     * exists.
     */
    override val binding by viewBinding<FragmentBreathSettingsBinding>(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both views share this fragment as their listener, so all taps arrive in onClick
            // below.
            tvStartPremiumCourse.setOnClickListener(this@FragmentBreathSettings)
            ivClose.setOnClickListener(this@FragmentBreathSettings)
        }
    }

    override fun onClick(v: View) {
        // The base handling runs first. After it, ids other than these two cause no action here.
        super.onClick(v)

        when (v.id) {
            // The host activity is required here, so a tap while the fragment is detached throws.
            R.id.tvStartPremiumCourse -> presenter.startPremiumFlow(requireActivity())
            R.id.ivClose -> dismiss()
        }
    }
}
