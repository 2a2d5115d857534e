/*
 * A bottom sheet lets the user pick the comment sort order and highlights the order passed to
 * newInstance. A tap returns the chosen CommentsSortOrder through the Fragment Result API under
 * SORT_ORDER_KEY, stored in the bundle as SORT_ORDER_EXTRA, and then closes the sheet. The caller
 * has to register a result listener for that key to receive the choice.
 */
package com.ralvidor.babyinside.ui.fragment.posts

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
        const val TAG = "PostsActionBottomDialogFragment"
        /**
         * The request key and bundle key that the result listener must use.
         */
        const val SORT_ORDER_KEY = "sort_order_key"
        const val SORT_ORDER_EXTRA = "sort_order_extra"

        /**
         * The order is set through the argument delegate right after construction, before the
         * fragment is shown.
         */
        fun newInstance(sortOrder: CommentsSortOrder) =
            PostSortingBottomDialogFragment().also { fragment ->
                fragment.sortOrder = sortOrder
            }
    }

    private var sortOrder by argument<CommentsSortOrder>()

    /**
     * CreateMethod.INFLATE makes the delegate inflate the layout itself, which is why onCreateView
     * only returns binding.root.
     */
    private val binding by viewBinding<FragmentPostSortingBinding>(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The option matching the current order is marked selected. Any other CommentsSortOrder
        // value leaves both options unselected.
        binding.tvFirst.isSelected = sortOrder == CommentsSortOrder.First
        binding.tvRecent.isSelected = sortOrder == CommentsSortOrder.Recent

        binding.tvFirst.setOnClickListener { setNewSortOrder(CommentsSortOrder.First) }
        binding.tvRecent.setOnClickListener { setNewSortOrder(CommentsSortOrder.Recent) }

    }

    private fun setNewSortOrder(order: CommentsSortOrder) {
        // The enum goes into the bundle as a Serializable. Tapping the option that is already
        // selected still sends a result.
        setFragmentResult(SORT_ORDER_KEY, bundleOf(SORT_ORDER_EXTRA to order))
        dismiss()
    }

}
