/*
 * Shows a dialog of post categories with the current one highlighted and sends the picked category
 * back to the caller as a fragment result. The caller gives the current category to newInstance,
 * which stores it in selectedCategory. onViewCreated reads that value to label and mark the rows.
 * A tap on an option calls selectCategory, which posts the result under REQUEST_CODE and
 * CATEGORY_EXTRA and then dismisses the dialog. The window is pinned to the top-start corner with
 * a transparent background when created, and stretched to full width in onStart.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostsCategory
import com.ralvidor.babyinside.databinding.DialogFragmentPostsSelectCategoryBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsCategorySelectPresenter
import com.ralvidor.babyinside.mvp.view.PostsCategorySelectView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpDialogFragment

import moxy.ktx.moxyPresenter

class PostsCategorySelectDialogFragment : BaseMvpDialogFragment<PostsCategorySelectPresenter, PostsCategorySelectView, DialogFragmentPostsSelectCategoryBinding>(), PostsCategorySelectView {

    /**
     * Delegated to argument(). newInstance must set it before the fragment is shown, because
     * onViewCreated reads it to build the UI.
     */
    private var selectedCategory: PostsCategory by argument()

    override val presenter: PostsCategorySelectPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: DialogFragmentPostsSelectCategoryBinding by viewBinding(DialogFragmentPostsSelectCategoryBinding::class.java, CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.apply {
                // Top-start gravity plus a transparent background lets the layout's own shape sit
                // at the top of the screen instead of in a centred default frame.
                setGravity(Gravity.TOP or Gravity.START)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Shows the label of the current category in the header row, chosen from three string
            // resources.
            tvCurrentTab.setText(when(selectedCategory) {
                PostsCategory.MySubscription -> R.string.calendar_posts_category_my
                PostsCategory.Favorites -> R.string.calendar_posts_category_favorites
                PostsCategory.Last -> R.string.calendar_posts_category_last
                else -> -1
            })
            // The header row is always drawn as selected, and tapping it only closes the dialog,
            // so the caller gets no result.
            tvCurrentTab.isSelected = true
            tvCurrentTab.setOnClickListener{ dismiss() }

            // Exactly one option row is marked, the one equal to selectedCategory. Tapping that
            // row still sends a result, even though the category does not change.
            tvLast.isSelected = selectedCategory == PostsCategory.Last
            tvLast.setOnClickListener{ selectCategory(PostsCategory.Last)}

            tvMy.isSelected = selectedCategory == PostsCategory.MySubscription
            tvMy.setOnClickListener{ selectCategory(PostsCategory.MySubscription)}

            tvFavorites.isSelected = selectedCategory == PostsCategory.Favorites
            tvFavorites.setOnClickListener{ selectCategory(PostsCategory.Favorites)}
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // DialogFragment shows its dialog in super.onStart, so the size is set here, after the
            // window exists. The dialog gets full width and a height that wraps its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun selectCategory(category: PostsCategory) {
        // The result is set before dismiss() so the listener registered for REQUEST_CODE gets the
        // bundle. It reads the category under CATEGORY_EXTRA.
        setFragmentResult(REQUEST_CODE, bundleOf(CATEGORY_EXTRA to category))

        dismiss()
    }

    companion object {
        const val REQUEST_CODE = "posts_category_select"

        const val CATEGORY_EXTRA = "category"

        const val TAG = "PostsCategorySelectDialogFragment"

        fun newInstance(
            selectedCategory: PostsCategory
        ): PostsCategorySelectDialogFragment {
            // Factory that stores the current category, which is needed before the dialog is
            // displayed.
            return PostsCategorySelectDialogFragment().also { fragment ->
                fragment.selectedCategory = selectedCategory
            }
        }
    }
}
