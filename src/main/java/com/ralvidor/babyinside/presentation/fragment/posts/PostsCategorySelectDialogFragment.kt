/*
 * Shows a small dialog pinned to the top-left corner that lists three post categories and
 * highlights the one passed in. Tapping another category sends it back as a fragment result under
 * REQUEST_CODE, with the value under CATEGORY_EXTRA, and then closes the dialog. Tapping the
 * header row closes the dialog without sending a result. The dialog should be created through
 * newInstance, because onViewCreated reads selectedCategory to build its rows.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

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
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpDialogFragment

import moxy.ktx.moxyPresenter

class PostsCategorySelectDialogFragment : BaseMvpDialogFragment<PostsCategorySelectPresenter,
        PostsCategorySelectView, DialogFragmentPostsSelectCategoryBinding>(),
    PostsCategorySelectView {
    /**
     * The currently active category; newInstance sets it before the dialog is shown.
     */
    private var selectedCategory: PostsCategory by argument()

    override val presenter: PostsCategorySelectPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: DialogFragmentPostsSelectCategoryBinding by viewBinding(createMethod = CreateMethod.INFLATE)


    /**
     * Anchors the window to the top-left corner and makes its background transparent, so only the
     * inflated layout's own background is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                setGravity(Gravity.START or Gravity.TOP)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The header row shows the label of the current category, is always marked selected,
            // and only closes the dialog when tapped.
            tvCurrentTab.setText(
                when (selectedCategory) {
                    PostsCategory.Last -> R.string.calendar_posts_category_last
                    PostsCategory.MySubscription -> R.string.calendar_posts_category_my
                    PostsCategory.Favorites -> R.string.calendar_posts_category_favorites
                    else -> -1
                }
            )
            tvCurrentTab.isSelected = true
            tvCurrentTab.setOnClickListener {
                dismiss()
            }
            // Of the three option rows, only the one that matches selectedCategory is marked
            // selected.
            tvLast.isSelected = selectedCategory == PostsCategory.Last
            tvLast.setOnClickListener {
                selectCategory(PostsCategory.Last)
            }
            tvMy.isSelected = selectedCategory == PostsCategory.MySubscription
            tvMy.setOnClickListener {
                selectCategory(PostsCategory.MySubscription)
            }
            tvFavorites.isSelected = selectedCategory == PostsCategory.Favorites
            tvFavorites.setOnClickListener {
                selectCategory(PostsCategory.Favorites)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog to the full screen width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Whoever listens on REQUEST_CODE reads the chosen category from the bundle under
     * CATEGORY_EXTRA; the dialog closes right after the result is posted.
     */
    private fun selectCategory(category: PostsCategory) {
        setFragmentResult(REQUEST_CODE, bundleOf(CATEGORY_EXTRA to category))
        dismiss()
    }

    companion object {
        const val TAG = "PostsCategorySelectDialogFragment"
        const val REQUEST_CODE = "posts_category_select"
        const val CATEGORY_EXTRA = "category"

        /**
         * Sets selectedCategory on the new instance before it is returned.
         */
        fun newInstance(selectedCategory: PostsCategory): PostsCategorySelectDialogFragment {
            return PostsCategorySelectDialogFragment().apply {
                this.selectedCategory = selectedCategory
            }
        }
    }
}
