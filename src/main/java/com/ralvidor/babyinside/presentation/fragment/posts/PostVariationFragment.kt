/*
 * Screen for writing a new post or editing an existing one, with text and up to five images. The
 * post id from newInstance chooses the app bar title and is passed to the presenter, which can
 * fill the screen back through setContent and addImage. Picked images go to the presenter, which
 * calls addImage and removeImage to update the horizontal list. A post with any attached files
 * first shows a shock-content warning dialog, and its answer, returned as a child fragment result,
 * becomes createPost's second flag; a text-only post is created directly with false.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argumentNullable
import com.ralvidor.babyinside.databinding.FragmentPostVariationBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation
import com.ralvidor.babyinside.mvp.view.PostVariationView
import com.ralvidor.babyinside.presentation.adapters.AdapterPostVariationImages
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.ClickSpan
import moxy.ktx.moxyPresenter

class PostVariationFragment :
    BaseMvpFragment<PresenterPostVariation, PostVariationView, FragmentPostVariationBinding>(
        R.layout.fragment_post_variation
    ), PostVariationView, BackButtonListener {

    companion object {
        private const val DEFAULT_POST_ID = -1

        fun newInstance(postId: Int) = PostVariationFragment().apply {
            this.postId = postId
        }
    }

    override val presenter: PresenterPostVariation by moxyPresenter { presenterProvider.get() }

    /**
     * The header item and the choose-image button open the same picker. Removing an item only asks
     * the presenter, and the list changes once the presenter calls removeImage back.
     */
    private val adapterPostVariationImages = AdapterPostVariationImages(
        AdapterPostVariationImages.HeaderItemClickListener {
            openImagePicker()
        },
        AdapterPostVariationImages.ItemRemover {
            presenter.removeFile(it!!)
        }
    )

    override val binding: FragmentPostVariationBinding by viewBinding()

    private var postId: Int? by argumentNullable(DEFAULT_POST_ID)

    /**
     * Compares against DEFAULT_POST_ID: newInstance(7) gives the edit title, while an id equal to
     * -1 gives the create title.
     */
    override val appbarTitle: String? get() {
        return when (postId != DEFAULT_POST_ID) {
            true -> getString(R.string.calendar_post_edit_title)
            false -> getString(R.string.calendar_post_create_title)
        }
    }

    /**
     * Main-thread handler shared by every KeyboardHelper show and hide call in this screen.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment starts. The picker allows up to 5 selections per launch, and the URI list,
     * empty if the user cancels, goes straight to the presenter.
     */
    private val imagePickLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
            presenter.addImages(uris)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Focus plus keyboard lets the user start typing at once.
            etPostContent.requestFocus()
            KeyboardHelper.showSoftwareKeyboard(etPostContent, handler)

            with(rvImages) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = adapterPostVariationImages
            }

            ivCreate.setOnClickListener {
                // Any attached file routes through the warning dialog, and the post is then
                // created from the result listener below. With 0 files, the post is created at
                // once with the flag false.
                if(presenter.filesCount>0){
                    PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ShockContentWarning)
                        .show(childFragmentManager, "RegisterSuccessDialog")
                }else{
                    presenter.createPost(etPostContent.text.toString(), false)
                }
            }

            ivChooseImage.setOnClickListener {
                openImagePicker()
            }
        }
        // Makes the rules text clickable; a tap asks the presenter to open the community rules.
        ClickSpan.clickify(binding.tvPrivacyPolicy,stringRes(R.string.post_variation_rules),true) {
            presenter.openCommunityRules()
        }


        // Tied to viewLifecycleOwner, so the listener goes away with the view. It acts only when
        // the bundle has either tap key. With is_tap_primary true, the flag is true; a bundle with
        // only is_tap_secondary gives getBoolean's default of false.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { key, bundle ->
            when (key) {
                "register_success_request_key" -> {
                    if (bundle.containsKey("is_tap_primary") || bundle.containsKey(
                            "is_tap_secondary"))
                    {
                        presenter.createPost(binding.etPostContent.text.toString(), bundle.getBoolean("is_tap_primary"))
                    }
                }
            }
        }

        // Runs after all listeners are attached, so results the presenter pushes back can update
        // the list and text.
        postId?.let {
            presenter.init(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard each time the screen stops being visible, paired with the show call
        // in onViewCreated.
        KeyboardHelper.hideSoftwareKeyboard(binding.etPostContent, handler)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, leaving the presenter to decide what happens
        // next.
        presenter.backPressed()
        return true
    }

    private fun openImagePicker() {
        // Blocks the picker only when 5 files are already attached: with 4, 4 + 1 = 5 is not above
        // 5 and the picker opens; with 5, the limit error shows.
        if (presenter.filesCount + 1 > 5) {
            showError(R.string.calendar_post_create_error_max_images)
        } else {
            // ImageOnly limits the picker to images, so videos cannot be chosen.
            imagePickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    override fun showError(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show()
    }

    override fun addImage(filePath: String) {
        with(binding) {
            adapterPostVariationImages.addItem(filePath)
            // The list is revealed when its first image arrives.
            if (!rvImages.isVisible) {
                rvImages.isVisible = true
            }
        }
    }

    override fun removeImage(filePath: String) {
        with(binding) {
            adapterPostVariationImages.removeItem(filePath)
            // When the last image is removed, the empty list is hidden again.
            if (adapterPostVariationImages.itemCount == 0) {
                rvImages.isVisible = false
            }
        }
    }

    override fun setContent(content: String) {
        binding.etPostContent.setText(content)
    }

    override fun hideKeyboard() {
        // Uses the fragment's root view rather than the text field that onStop passes.
        KeyboardHelper.hideSoftwareKeyboard(view,handler)
    }

    override val isProgressCancelable: Boolean
        get() = false
}
