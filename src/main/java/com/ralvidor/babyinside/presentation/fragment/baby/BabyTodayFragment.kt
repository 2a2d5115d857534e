/*
 * Shows the baby "today" screen as a vertical list of feed blocks, with a toolbar whose title
 * opens a mode-change dialog. Every tap on a block or on the settings icon is passed to the Moxy
 * presenter. The presenter sends data back through updateToolbar and updateList. The title stays
 * selected while the dialog is open, and is cleared when the child fragment manager delivers a
 * "DISMISS_RESULT" result.
 */
package com.ralvidor.babyinside.presentation.fragment.baby

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabyFeed
import com.ralvidor.babyinside.databinding.FragmentBabyTodayBinding
import com.ralvidor.babyinside.mvp.presenter.baby.BabyTodayPresenter
import com.ralvidor.babyinside.mvp.view.BabyTodayView
import com.ralvidor.babyinside.presentation.adapters.BabyTodayBlocksAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.ChangeAppModeDialogFragment
import moxy.ktx.moxyPresenter

class BabyTodayFragment :
    BaseMvpFragment<BabyTodayPresenter, BabyTodayView, FragmentBabyTodayBinding>(R.layout.fragment_baby_today),
    BabyTodayView {

    /**
     * Created lazily on first use in onViewCreated. Each callback reads presenter only when a
     * block is tapped, so block actions always reach the presenter.
     */
    private val adapter: BabyTodayBlocksAdapter by lazy {
        BabyTodayBlocksAdapter(
            closeBabyNameQuestion = { presenter.closeBabyNameBlock() },
            openMyBabyInfo = { presenter.openMyBabyInfo() },
            openServicesClick = { presenter.openServices(it) },
            openBabyCalendar = { presenter.openBabyCalendar() },
            openBabySettings = { presenter.openBabySettings() }
        )
    }

    override val presenter: BabyTodayPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun newInstance(): BabyTodayFragment = BabyTodayFragment()
    }

    override val binding: FragmentBabyTodayBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Marking the title selected before showing the dialog keeps that state until the
            // dismiss result below resets it.
            tvTitle.setOnClickListener {
                it.isSelected = true
                ChangeAppModeDialogFragment.newInstance()
                    .show(childFragmentManager, "ChangeAppModeDialogFragment")
            }

            ivSettings.setOnClickListener {
                presenter.openSettings()
            }

            rvBlocks.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            rvBlocks.adapter = adapter
        }
        // Registered on childFragmentManager, the same manager the dialog is shown on, and tied to
        // viewLifecycleOwner. It only gets results set on that manager and is removed when the
        // view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "DISMISS_RESULT",
            viewLifecycleOwner
        ) { requestKey: String, _: Bundle ->
            if (requestKey == "DISMISS_RESULT") {
                binding.tvTitle.isSelected = false
            }
        }
    }

    override fun updateToolbar(title: String, fullName: String) = with(binding) {
        tvTitle.text = title
        tvBabyFullname.text = fullName
    }

    override fun updateList(list: List<BabyFeed>) {
        adapter.submitList(list)
    }
}
