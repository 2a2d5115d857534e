/*
 * Inflates its view binding in onCreateView, wires the close button in onViewCreated and drops the
 * binding in onDestroyView. The binding is therefore held only while the view exists.
 */
package com.ralvidor.babyinside.presentation.fragment.baby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.databinding.DialogFragmentChecklistInfoBinding

/**
 * Tells how the baby checklist works; opened by the question mark of the checklist screen.
 */
class ChecklistInfoBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is null outside the view's lifetime. The fragment can outlive its view, and clearing it
     * keeps the old view from being held.
     */
    private var binding: DialogFragmentChecklistInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogFragmentChecklistInfoBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close only dismisses the sheet and reports nothing back.
        binding?.btnClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
