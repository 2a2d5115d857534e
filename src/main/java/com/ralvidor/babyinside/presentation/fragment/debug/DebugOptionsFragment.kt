/*
 * Shows a list of debug options that the presenter pushes through showOptions. Tapping an option
 * calls presenter.onOptionClick with the fragment's context, so the presenter can act on the
 * chosen option. The adapter is built lazily and attached in onViewCreated.
 */
package com.ralvidor.babyinside.presentation.fragment.debug

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.debug.DebugOption
import com.ralvidor.babyinside.databinding.FragmentDebugOptionsBinding
import com.ralvidor.babyinside.mvp.presenter.debug.DebugPresenter
import com.ralvidor.babyinside.mvp.view.DebugView
import com.ralvidor.babyinside.presentation.adapters.DebugOptionsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator
import moxy.ktx.moxyPresenter

class DebugOptionsFragment :
    BaseMvpFragment<DebugPresenter, DebugView, FragmentDebugOptionsBinding>(R.layout.fragment_debug_options),
    DebugView {

    override val binding: FragmentDebugOptionsBinding by viewBinding(CreateMethod.BIND)

    override val presenter: DebugPresenter by moxyPresenter { presenterProvider.get() }
    private val optionsAdapter by lazy {
        // requireContext() is evaluated on each click, not at creation, so clicks must come while
        // the fragment is attached.
        DebugOptionsAdapter {
            presenter.onOptionClick(requireContext(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvOptions.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The builder is used with its defaults, with no width or draw rule, unlike the logs
            // screen.
            rvOptions.addItemDecoration(DividerItemDecorator.Builder(requireContext()).build())
            rvOptions.adapter = optionsAdapter
        }
    }

    override fun showOptions(options: List<DebugOption>) {
        // Hands the whole list to the adapter; this screen has no empty-state view.
        optionsAdapter.submitList(options)
    }

    override val appbarTitle: String get() = "Опции отладки"

}
