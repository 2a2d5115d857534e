/*
 * Provides the screen for writing a new post or editing an existing one: a text field, a
 * horizontal strip of attached images (at most 5), and a create button. The presenter owns the
 * list of attached files and pushes changes back through `addImage` and `removeImage`; the adapter
 * only mirrors them. `postId` decides the mode: `DEFAULT_POST_ID` means a new post, and any other
 * id is handed to `presenter.init` for loading. On create, attached images first raise a warning
 * dialog. That dialog's fragment result then leads to `createPost` with the button choice; with no
 * images, `createPost` is called at once with false.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argumentNullable
import com.ralvidor.babyinside.databinding.FragmentPostVariationBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation
import com.ralvidor.babyinside.mvp.view.PostVariationView
import com.ralvidor.babyinside.ui.adapters.AdapterPostVariationImages
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.view.ClickSpan.Companion.clickify
import moxy.ktx.moxyPresenter

class PostVariationFragment : BaseMvpFragment<PresenterPostVariation, PostVariationView,
        FragmentPostVariationBinding>(R.layout.fragment_post_variation), PostVariationView, BackButtonListener {

    /**
     * Read from the arguments, falling back to `DEFAULT_POST_ID` (-1) when absent; `newInstance`
     * always sets it.
     */
    private var postId: Int? by argumentNullable(DEFAULT_POST_ID)

    /**
     * The first callback opens the picker and the second asks the presenter to drop a file. The
     * adapter's items change only through `addImage` and `removeImage`.
     */
    private val adapterPostVariationImages = AdapterPostVariationImages(
        { openImagePicker() },
        { filePath ->
            presenter.removeFile(filePath)
        }
    )

    /**
     * Main-thread handler passed to `KeyboardHelper` for showing and hiding the keyboard.
     */
    private val handler = Handler(Looper.getMainLooper())

    override val presenter: PresenterPostVariation by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentPostVariationBinding by viewBinding(CreateMethod.BIND)

    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment starts. Picked images go to the presenter, not straight to
     * the adapter.
     */
    private val imagePickLauncher = registerImagePicker { images ->
        presenter.addImages(images)
    }

    override val appbarTitle: String?
        get() = if (postId == DEFAULT_POST_ID) {
            getString(R.string.calendar_post_create_title)
        } else {
            getString(R.string.calendar_post_edit_title)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        with(binding) {
            // Focus comes first so that the keyboard opens on the content field.
            etPostContent.requestFocus()
            KeyboardHelper.showSoftwareKeyboard(etPostContent, handler)
            with(rvImages) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = adapterPostVariationImages
            }

            ivCreate.setOnClickListener {
                // Any attached image routes through the warning dialog; the dialog is shown on
                // `childFragmentManager` so that the listener below receives its result.
                if (presenter.getFilesCount() > 0) {
                    PostInfoBottomSheetDialogFragment
                        .newInstance(PostInfoDialogType.ShockContentWarning)
                        .show(childFragmentManager, "RegisterSuccessDialog")
                } else {
                    presenter.createPost(etPostContent.text.toString(), false)
                }
            }

            ivChooseImage.setOnClickListener { openImagePicker() }
            tvPrivacyPolicy.clickify("правила сообщества", true) {
                presenter.openCommunityRules()
            }

            // Bound to `viewLifecycleOwner`, so the listener is dropped when the view is destroyed
            // and re-added when it is created again.
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                viewLifecycleOwner
            ) { key, result ->
                when(key) {
                    "register_success_request_key" -> {
                        // A post is created only if the dialog reported a tap on one of its
                        // buttons. With only `is_tap_secondary` present, `getBoolean` returns
                        // false.
                        if (result.containsKey("is_tap_primary") ||
                            result.containsKey("is_tap_secondary")
                        ) {
                            val isTapPrimary = result.getBoolean("is_tap_primary")
                            presenter.createPost(etPostContent.text.toString(), isTapPrimary)
                        }
                    }
                }

            }


        }

        // `postId` is -1 in create mode, so `init` also receives the sentinel then.
        postId?.let { presenter.init(it) }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard shown in `onViewCreated` when the screen leaves the foreground.
        KeyboardHelper.hideSoftwareKeyboard(binding.etPostContent, handler)
    }

    override fun isProgressCancelable(): Boolean = false

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.backPressed()
        return true
    }

    private fun openImagePicker() {
        // With 5 files, 6 > 5 shows the error. With 3 files, the picker opens with a limit of 5 -
        // 3 = 2.
        if (presenter.getFilesCount() + 1 > 5) {
            showError(R.string.calendar_post_create_error_max_images)
        } else {
            val selectCount = (5 - presenter.getFilesCount())
            val config = ImagePickerConfig(
                folderTitle = getString(R.string.calendar_post_create_select_image_folder),
                imageTitle = getString(R.string.calendar_post_create_select_tap_to_select),
                limit = selectCount,
                theme = presenter.getTheme().getTheme(),
                isExcludeVideos = true
            )

            imagePickLauncher.launch(config)
        }
    }

    /**
     * `res` is a string resource id, shown as a long toast.
     */
    override fun showError(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show()
    }

    override fun addImage(filePath: String) {
        adapterPostVariationImages.addItem(filePath)
    }

    override fun removeImage(filePath: String) {
        adapterPostVariationImages.removeItem(filePath)
    }

    override fun setContent(content: String) {
        binding.etPostContent.setText(content)
    }

    /**
     * Passes the fragment's root view rather than the content field.
     */
    override fun hideKeyboard() {
        KeyboardHelper.hideSoftwareKeyboard(view, handler)
    }

    companion object {
        private const val DEFAULT_POST_ID = -1

        /**
         * Creating the fragment this way stores `postId` in its arguments before it is attached.
         */
        fun newInstance(postId: Int): PostVariationFragment {
            return PostVariationFragment().apply {
                this.postId = postId
            }
        }
    }
}
