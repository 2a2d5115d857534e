/*
 * Lets the user edit an existing comment or reply, including its text and up to five attached
 * images. newInstance stores postId, commentId and editMode as arguments, and onViewCreated passes
 * the ids to presenter.init, which fills the form through updateComment. The presenter holds the
 * attached files: picked URIs go to it, and the view callbacks addImage and removeImage keep the
 * horizontal image list in step. Sending with images first shows a warning sheet, and its result
 * arrives through the child fragment manager under "register_success_request_key" to trigger the
 * edit.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.databinding.FragmentEditCommentBinding
import com.ralvidor.babyinside.mvp.presenter.posts.EditCommentPresenter
import com.ralvidor.babyinside.mvp.view.EditCommentView
import com.ralvidor.babyinside.presentation.adapters.AdapterPostVariationImages
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.ClickSpan
import com.ralvidor.babyinside.presentation.view.DebouncedOnClickListener
import moxy.ktx.moxyPresenter

class EditCommentFragment : BaseMvpFragment<EditCommentPresenter, EditCommentView, FragmentEditCommentBinding>(R.layout.fragment_edit_comment), EditCommentView, BackButtonListener {

    override val presenter: EditCommentPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentEditCommentBinding by viewBinding(CreateMethod.BIND)

    /**
     * Main-thread handler that KeyboardHelper uses to show and hide the soft keyboard.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These argument-backed values must be set before use, as newInstance does.
     */
    private var editMode: EditMode by argument()
    private var postId: Int by argument()
    private var commentId: Int by argument()

    /**
     * Picks the toolbar title from editMode, and the when covers both enum values.
     */
    override val appbarTitle: String get() = when (editMode) {
        EditMode.Comment -> getString(R.string.comment_edit_title)
        EditMode.Reply -> getString(R.string.reply_edit_title)
    }

    /**
     * The launcher is registered as a property initializer so registration happens before the
     * fragment is created. The contract caps a single pick at 5 items, and the chosen URIs go
     * straight to the presenter, even when the list is empty.
     */
    private val imagePickLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { selectedUris ->
        presenter.addImages(selectedUris)
    }

    /**
     * The first callback opens the picker and the second removes an image; the second throws if
     * the adapter passes null.
     */
    private val adapterPostVariationImages = AdapterPostVariationImages(
        {
            openImagePicker()
        },
        {
            presenter.removeFile(it!!)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The debounced listener forwards taps to onClick below.
            ivAppbarSend.setOnClickListener(DebouncedOnClickListener(this@EditCommentFragment))
            rvImages.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = adapterPostVariationImages
            }

            ivChooseImage.setOnClickListener { openImagePicker() }

            ClickSpan.clickify(tvPrivacyPolicy, stringRes(R.string.edit_comment_rules), true) {
                presenter.openCommunityRules()
            }
        }
        // Runs after the views are wired, so updateComment can fill them.
        presenter.init(postId, commentId)
        // Scoped to viewLifecycleOwner so the listener is dropped with the view.
        childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { key, bundle ->
            when (key) {
                "register_success_request_key" -> {
                    // Acts only when the sheet reports a tap. With only is_tap_secondary present,
                    // getBoolean returns false, so the edit is sent with isPrimary false.
                    if (bundle.containsKey("is_tap_primary") || bundle.containsKey("is_tap_secondary")) {
                        val isPrimary = bundle.getBoolean("is_tap_primary")
                        presenter.editComment(commentId, binding.etComment.text.toString(), isPrimary)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivAppbarSend -> {
                // Attached images require a content warning confirmation before sending
                if (presenter.filesCount > 0) {
                    // Shown on childFragmentManager so its result reaches the listener registered
                    // in onViewCreated.
                    PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ShockContentWarning).show(childFragmentManager, "RegisterSuccessDialog")
                } else {
                    // With no images, the edit is sent at once without the warning flag.
                    presenter.editComment(commentId, binding.etComment.text.toString())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard that updateComment opened.
        KeyboardHelper.hideSoftwareKeyboard(binding.etComment, handler)
    }

    /**
     * Returns true so the back press is consumed, and the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.backClick()
        return true
    }

    override fun updateComment(comment: PostComment) {
        with(binding) {
            etComment.setText(comment.content)
            etComment.requestFocus()
            KeyboardHelper.showSoftwareKeyboard(etComment, handler)
            // The adapter receives image paths. The list is made visible only when there are
            // images and is otherwise left as it was.
            adapterPostVariationImages.setItems(comment.images.map { it.image })
            if (comment.images.isNotEmpty()) {
                rvImages.visibility = View.VISIBLE
            }
        }
    }

    override fun showError(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show()
    }

    override fun addImage(filePath: String) {
        with(binding) {
            adapterPostVariationImages.addItem(filePath)
            if (!rvImages.isVisible) {
                rvImages.visibility = View.VISIBLE
            }
        }
    }

    override fun removeImage(filePath: String) {
        with(binding) {
            adapterPostVariationImages.removeItem(filePath)
            // Hides the list once the last image is removed.
            if (adapterPostVariationImages.itemCount == 0) {
                rvImages.visibility = View.GONE
            }
        }
    }

    private fun openImagePicker() {
        // Rejects a new pick once 5 files are held: for example, 5 files give nextCount 6, which
        // shows the limit error.
        val nextCount = presenter.filesCount + 1
        if (nextCount > 5) {
            showError(R.string.calendar_post_create_error_max_images)
            return
        }
        imagePickLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    enum class EditMode {
        Comment, Reply
    }

    companion object {
        /**
         * Sets the arguments on a fresh instance, in place of constructor parameters.
         */
        fun newInstance(postId: Int, commentId: Int, editMode: EditMode): EditCommentFragment {
            return EditCommentFragment().also {
                it.editMode = editMode
                it.postId = postId
                it.commentId = commentId
            }
        }
    }
}
