/*
 * Screen for editing an existing post comment or reply: it reads the post id, comment id and edit
 * mode from its arguments, asks the presenter to load the comment, and shows the text and attached
 * images the presenter sends back. Images are added through an external picker and removed from a
 * horizontal list, and the fragment forwards both actions to the presenter. Sending goes one of
 * two ways: with no files attached it edits at once, and with files it first shows a warning
 * dialog in the child fragment manager. That dialog's result, caught by a listener on the same
 * manager, then triggers the edit with the user's choice.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.databinding.FragmentEditCommentBinding
import com.ralvidor.babyinside.mvp.presenter.posts.EditCommentPresenter
import com.ralvidor.babyinside.mvp.view.EditCommentView
import com.ralvidor.babyinside.ui.adapters.AdapterPostVariationImages
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.view.ClickSpan
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener

import moxy.ktx.moxyPresenter

class EditCommentFragment(
) : BaseMvpFragment<EditCommentPresenter, EditCommentView, FragmentEditCommentBinding>(
    R.layout.fragment_edit_comment
), EditCommentView, BackButtonListener {

    /**
     * Stored in the fragment arguments, so it must be set through newInstance before the fragment
     * is added, and read only after that.
     */
    private var editMode: EditMode by argument()

    private var postId: Int by argument()

    private var commentId: Int by argument()

    /**
     * Main-thread handler passed to KeyboardHelper for showing and hiding the soft keyboard.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a field initializer so that the launcher exists before the fragment starts;
     * every picked batch goes to the presenter in one call.
     */
    private val imagePickLauncher = registerImagePicker { images ->
        presenter.addImages(images)
    }

    /**
     * Tapping the list header opens the same picker as ivChooseImage, and the remove action passes
     * the item straight to the presenter.
     */
    private val adapterPostVariationImages = AdapterPostVariationImages(
        AdapterPostVariationImages.HeaderItemClickListener {
            openImagePicker()
        },
        AdapterPostVariationImages.ItemRemover {
            presenter.removeFile(it)
        }
    )

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentEditCommentBinding>()

    /**
     * The when covers both EditMode values, so a new mode must add its own title here.
     */
    override fun getAppbarTitle(): String {
        return when (editMode) {
            EditMode.Comment -> getString(R.string.comment_edit_title)
            EditMode.Reply -> getString(R.string.reply_edit_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The wrapper sends send-icon taps to this fragment's onClick, which filters rapid
            // repeat taps.
            ivAppbarSend.setOnClickListener(DebouncedOnClickListener(this@EditCommentFragment))

            rvImages.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(rvImages.context, RecyclerView.HORIZONTAL, false)
                adapter = adapterPostVariationImages
            }

            ivChooseImage.setOnClickListener { openImagePicker() }

            ClickSpan.clickify(
                tvPrivacyPolicy,
                "правила сообщества",
                true
            ) {
                presenter.openCommunityRules()
            }
        }

        // Called after the list has its adapter, so images the presenter pushes through
        // updateComment or addImage go into a bound list.
        presenter.init(postId, commentId)

        // Listens on childFragmentManager, the manager the warning dialog is shown in from
        // onClick.
        childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { key, bundle ->
            when (key) {
                "register_success_request_key" -> {
                    // A result with neither flag is ignored. If only is_tap_secondary is present,
                    // getBoolean gives false, so the edit runs with isTapPrimary false.
                    if (bundle.containsKey("is_tap_primary") || bundle.containsKey("is_tap_secondary")) {
                        val isTapPrimary = bundle.getBoolean("is_tap_primary")
                        presenter.editComment(commentId, binding.etComment.text.toString(), isTapPrimary)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.ivAppbarSend -> {
                // With one or more attached files the edit is deferred until the dialog answers.
                // With zero files it uses the two-argument editComment with no choice flag.
                if (presenter.getFilesCount() > 0) {
                    val registerDialog = PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ShockContentWarning)
                    registerDialog.show(childFragmentManager, "RegisterSuccessDialog")
                } else {
                    presenter.editComment(commentId, binding.etComment.text.toString())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard that updateComment opened, using the shared main-thread handler.
        KeyboardHelper.hideSoftwareKeyboard(binding.etComment, handler)
    }

    override fun onBackPressed(): Boolean {
        // Returns true so the back press is consumed here and the presenter alone decides where to
        // navigate.
        presenter.backClick()
        return true
    }

    override fun updateComment(comment: PostComment) {
        // Replaces whatever is in the field, then focuses it and opens the keyboard so the user
        // can edit at once.
        binding.etComment.setText(comment.content)
        binding.etComment.requestFocus()
        KeyboardHelper.showSoftwareKeyboard(binding.etComment, handler)
        // Replaces the whole image list with each attached image's image value.
        adapterPostVariationImages.setItems(comment.images.map { it.image })
    }

    override fun showError(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show()
    }

    override fun addImage(filePath: String) {
        adapterPostVariationImages.addItem(filePath)
    }

    override fun removeImage(filePath: String) {
        adapterPostVariationImages.removeItem(filePath)
    }

    // At most 5 images can be attached to a comment
    private fun openImagePicker() {
        // For example, 4 attached gives 4 + 1 = 5, which is not over 5, so the picker opens. With
        // 5 attached the error toast is shown instead.
        if (presenter.getFilesCount() + 1 > 5) {
            showError(R.string.calendar_post_create_error_max_images)
        } else {
            // Remaining free slots become the picker limit. For example, 2 attached gives limit 3.
            val units = 5 - presenter.getFilesCount()

            val config = ImagePickerConfig(
                isFolderMode = true,
                folderTitle = getString(R.string.calendar_post_create_select_image_folder),
                imageTitle = getString(R.string.calendar_post_create_select_tap_to_select),
                limit = units,
                theme = presenter.getTheme().getTheme(),
            )
            imagePickLauncher.launch(config)
        }
    }

    companion object {
        /**
         * Sets each value through its argument delegate, so they are kept with the fragment's
         * arguments.
         */
        fun newInstance(postId: Int, commentId: Int, editMode: EditMode): EditCommentFragment {
            val fragment = EditCommentFragment()
            fragment.editMode = editMode
            fragment.postId = postId
            fragment.commentId = commentId
            return fragment
        }
    }

    enum class EditMode {
        Comment,
        Reply
    }

}
