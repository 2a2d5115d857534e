/*
 * Builds a bottom sheet dialog that shows a list of strings, optionally with a description and
 * divider above it. Choosing an item reports its position to onClick and then closes the dialog.
 * The dialog is returned unshown, and once shown it is forced into its expanded state.
 */
package com.ralvidor.babyinside.platform

import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.BottomSheetListBinding

class BottomSheetDialogFactory {
    companion object {
        fun createFromList(fragment: Fragment,
                 description: String = "",
                items: List<String>,
                onClick: (Int) -> Unit) : BottomSheetDialog {

            val context = fragment.requireContext()
            val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomDialogStyle)
            bottomSheetDialog.setOnShowListener {
                // The non-null assertion relies on the material dialog's container view being
                // present once the dialog is showing, and it throws if it is not.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Setting the expanded state opens the sheet at full height instead of at the
                // behavior's peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            val binding = BottomSheetListBinding.bind(fragment.layoutInflater.inflate(R.layout.bottom_sheet_list, null))
            binding.apply {
                // An empty description hides both the divider and the description view, so the
                // list starts at the top of the sheet.
                divider.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
                this.description.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
                this.description.text = description
                bottomSheetList.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
                bottomSheetList.setOnItemClickListener { _, _, i, _ ->
                    onClick.invoke(i)
                    bottomSheetDialog.dismiss()
                }
            }

            bottomSheetDialog.setContentView(binding.root)

            return bottomSheetDialog
        }
    }
}
