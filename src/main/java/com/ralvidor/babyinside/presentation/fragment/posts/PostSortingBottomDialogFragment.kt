/*
 * Bottom sheet that lets the user choose a comment sort order and returns it to the caller as a
 * fragment result. The current order is passed in through newInstance and stored as a fragment
 * argument. It is used only to mark the matching option as selected. Tapping either option
 * publishes that order under SORT_ORDER_KEY and closes the sheet, even if the order did not
 * change.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.databinding.FragmentPostSortingBinding
import moxy.MvpBottomSheetDialogFragment

class PostSortingBottomDialogFragment : MvpBottomSheetDialogFragment() {

    companion object {
        const val SORT_ORDER_KEY = "sort_order_key"
        const val SORT_ORDER_EXTRA = "sort_order_extra"

        const val TAG = "PostsActionBottomDialogFragment"

        fun newInstance(sortOrder: CommentsSortOrder): PostSortingBottomDialogFragment {
            return PostSortingBottomDialogFragment().apply {
                this.sortOrder = sortOrder
            }
        }
    }

    /**
     * Reads from and writes to the fragment's arguments, so newInstance must set it before the
     * fragment is shown.
     */
    private var sortOrder: CommentsSortOrder by argument()

    /**
     * INFLATE lets the binding build its own view, which onCreateView simply returns.
     */
    private val binding: FragmentPostSortingBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvFirst.isSelected = sortOrder == CommentsSortOrder.First
            tvRecent.isSelected = sortOrder == CommentsSortOrder.Recent
            tvFirst.setOnClickListener {
                setNewSortOrder(CommentsSortOrder.First)
            }
            tvRecent.setOnClickListener {
                setNewSortOrder(CommentsSortOrder.Recent)
            }
        }
    }

    private fun setNewSortOrder(order: CommentsSortOrder) {
        // A caller listening for SORT_ORDER_KEY reads the chosen order from the bundle under
        // SORT_ORDER_EXTRA.
        setFragmentResult(SORT_ORDER_KEY, bundleOf(SORT_ORDER_EXTRA to order))
        dismiss()
    }
}
