/*
 * Bottom sheet that lets the user pick a UserChildren value on a wheel picker and sends it back to
 * the caller as a fragment result. newInstance stores the starting value through the argument
 * delegate. onViewCreated fills the wheel with each constant's fullName and preselects the stored
 * value. OK posts the chosen constant under SELECT_CHILDREN_REQUEST_KEY as
 * SELECTED_CHILDREN_EXTRA, then dismisses the sheet.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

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

class ChooseChildrenInProfileDialog : BottomSheetDialogFragment() {

    private var binding: FragmentChooseChildrenProfileBinding? = null

    private var children: UserChildren by argument()

    val items: Map<String, UserChildren> = UserChildren.values().associateBy { it.name }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_choose_children_profile, container, false)

    /**
     * Lazy because fullName needs requireContext, which works only once the fragment is attached.
     * Positions follow the order of values().
     */
    private val childrenItems: List<Pair<UserChildren, String>> by lazy {
        UserChildren.values().map { children -> children to children.fullName(requireContext()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentChooseChildrenProfileBinding.bind(view)

        with(binding.wvChildren) {
            setId(R.id.month)
            minValue = 0
            // Wheel indices 0 to size-1 match list positions, so the wheel value indexes
            // childrenItems directly.
            maxValue = childrenItems.size - 1
            displayedValues = childrenItems.map { it.second }.toTypedArray()
            // The stored value's count is used as the starting wheel index.
            value = this@ChooseChildrenInProfileDialog.children.count
            setOnLongPressUpdateInterval(200)
            setOnValueChangedListener { _, _, _ -> }
        }

        binding.btnOk.setOnClickListener {
            // getOrNull means an out-of-range wheel value posts nothing and leaves the sheet open.
            childrenItems.getOrNull(binding.wvChildren.value)?.first?.let { children ->
                setFragmentResult(SELECT_CHILDREN_REQUEST_KEY, bundleOf(SELECTED_CHILDREN_EXTRA to children))
                dismiss()
            }
        }

        this.binding = binding
    }

    companion object {
        const val TAG = "ChooseChildrenInProfileDialog"
        const val SELECT_CHILDREN_REQUEST_KEY = "select_children_request_key"
        const val SELECTED_CHILDREN_EXTRA = "selected_children"

        fun newInstance(children: UserChildren) = ChooseChildrenInProfileDialog().apply {
            this.children = children
        }
    }

}
