/*
 * Shows a bottom sheet with a wheel listing every UserChildren value by its display name.
 * newInstance stores the current choice, and the wheel opens on children.count. OK sends the value
 * under the wheel back as a fragment result, keyed by SELECT_CHILDREN_REQUEST_KEY and
 * SELECTED_CHILDREN_EXTRA, then closes the sheet.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.user.UserChildren
import com.ralvidor.babyinside.databinding.FragmentChooseChildrenProfileBinding

class ChooseChildrenInProfileDialog: BottomSheetDialogFragment() {

    private var binding: FragmentChooseChildrenProfileBinding? = null
    /**
     * Set only through newInstance and read in onViewCreated to place the wheel.
     */
    private var children by argument<UserChildren>()

    companion object {

        fun newInstance(children: UserChildren): ChooseChildrenInProfileDialog {
            return ChooseChildrenInProfileDialog().also {
                it.children = children
            }
        }

        const val TAG = "ChooseChildrenInProfileDialog"

        const val SELECT_CHILDREN_REQUEST_KEY = "select_children_request_key"
        const val SELECTED_CHILDREN_EXTRA = "selected_children"
    }

    val items: Map<String, UserChildren> = UserChildren.values().associateBy { it.name }

    /**
     * Lazy because requireContext needs an attached fragment. Pairs keep enum declaration order,
     * so wheel index i maps to the i-th value.
     */
    private val childrenItems by lazy {
        UserChildren.values().map { it to it.fullName(requireContext()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_children_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentChooseChildrenProfileBinding.bind(view)

        binding.wvChildren.id = R.id.month
        binding.wvChildren.apply {
            minValue = 0
            // With four enum values, the wheel runs from 0 to 3.
            maxValue = childrenItems.size - 1
            displayedValues = childrenItems.map { it.second }.toTypedArray()
            // The start position comes from children.count, which is treated as an index into
            // childrenItems.
            value = children.count
            setOnLongPressUpdateInterval(200)
            setOnValueChangedListener { _, _, _ ->

            }
        }

        binding.btnOk.setOnClickListener {
            // getOrNull guards the index. If it is out of range, no result is sent and the sheet
            // stays open.
            childrenItems.getOrNull(binding.wvChildren.value)?.first?.let { selectedChildren ->
                setFragmentResult(SELECT_CHILDREN_REQUEST_KEY, bundleOf(SELECTED_CHILDREN_EXTRA to selectedChildren))
                dismiss()
            }
        }

        // Stored only after every listener is attached.
        this.binding = binding
    }
}
