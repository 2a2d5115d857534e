/*
 * Shows a profile form that creates a new profile or edits an existing one, depending on the
 * ProfileOpenMode stored in the fragment's arguments. User actions go to ProfileDataPresenter, and
 * the presenter pushes field values back through updateUserData and updatePregnancyStatus. Photos
 * go from a content picker to loadFileAndOpenCrop, and the cropped result comes back through the
 * activity's fragment manager. The children choice comes back from a dialog on
 * childFragmentManager. exit posts an empty result under REQUEST_KEY so that the host can close
 * this screen.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.user.UserChildren
import com.ralvidor.babyinside.databinding.FragmentProfileDataBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ProfileDataPresenter
import com.ralvidor.babyinside.mvp.view.ProfileDataView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class ProfileDataFragment : BaseMvpFragment<ProfileDataPresenter, ProfileDataView, FragmentProfileDataBinding>(
    R.layout.fragment_profile_data
), ProfileDataView, BackButtonListener {

    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding by viewBinding<FragmentProfileDataBinding>()

    /**
     * Stored in the fragment arguments, so it must be set through newInstance before any getter
     * below runs.
     */
    private var openType by argument<ProfileOpenMode>()

    override val appbarTitle: String? get() {
        return when (openType) {
            ProfileOpenMode.Create -> null
            ProfileOpenMode.Edit -> stringRes(R.string.profile_data_edit)
        }
    }

    override val appbarBackground: Int? get() {
        return when (openType) {
            // Create mode draws the app bar transparent with no title or icon; Edit mode keeps the
            // default background.
            ProfileOpenMode.Create -> return android.R.color.transparent
            ProfileOpenMode.Edit -> null
        }
    }

    override val appbarIcon: Int? get() {
        return when (openType) {
            ProfileOpenMode.Create -> null
            ProfileOpenMode.Edit -> R.drawable.ic_back
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isEdit = openType == ProfileOpenMode.Edit
        // Runs on every view creation, so the presenter re-sends its current data after a view is
        // recreated.
        presenter.init(isEdit)

        with(binding) {
            tvDescription.visibility = if (isEdit) View.GONE else View.VISIBLE
            tvPhotoDescription.visibility = if (isEdit) View.VISIBLE else View.GONE

            val photoListener = View.OnClickListener {
                // From API 33 the picker opens directly; below that, storage permission is
                // requested first, and the picker opens only if every requested permission is
                // granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    takePictureLauncher.launch(IMAGE_FILTER)
                } else {
                    takePicturePermissions.launch(permissions)
                }
            }

            ivPhoto.setOnClickListener(photoListener)
            tvPhotoDescription.setOnClickListener(photoListener)

            // Done is enabled only when both name and children are non-empty; changes to children
            // re-check this through updateUserData.
            ailName.addTextChangeListener { editable ->
                btnDone.isEnabled =
                    editable?.isNotEmpty() == true && ailChildren.text.isNotEmpty()
            }

            ailChildren.setOnClickListener { showChildrenChooser() }

            btnDone.setOnClickListener {
                presenter.updateUserDataAndClose(
                    name = ailName.text,
                    children = ailChildren.tag as? UserChildren ?: UserChildren.NoChildren,
                    pregnancyStatus = ivStatusSwitch.isSelected,
                    about = ailAbout.text
                )
            }

            val pregnancyStateClickListener = View.OnClickListener {
                ivStatusSwitch.isSelected = !ivStatusSwitch.isSelected
                ailPragnency.visibility = if (ivStatusSwitch.isSelected) View.VISIBLE else View.GONE
                // Tells the presenter whether the week field is now shown.
                presenter.updatePregnancyWeek(ailPragnency.isVisible)
            }

            tvStatusDescription.setOnClickListener(pregnancyStateClickListener)
            ivStatusSwitch.setOnClickListener(pregnancyStateClickListener)
        }

        // The children dialog is shown on childFragmentManager, so its result is delivered here.
        childFragmentManager.setFragmentResultListener(
            "select_children_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "select_children_request_key" -> {
                    val selectedChildren =
                        bundle.getSerializable("selected_children") as? UserChildren ?: UserChildren.NoChildren
                    presenter.updateChildren(selectedChildren)
                }
            }
        }

        // The crop screen posts its result on the activity's fragment manager, so the listener is
        // registered there and not on this fragment's manager.
        activity?.supportFragmentManager?.setFragmentResultListener(
            CropPhotoFragment.RESULT,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                CropPhotoFragment.RESULT -> {
                    val newAvatarUriKey = bundle.getString(CropPhotoFragment.RESULT_KEY)
                    // A null or empty URI string is ignored and the avatar stays unchanged.
                    if (!newAvatarUriKey.isNullOrEmpty()) {
                        presenter.updateAvatar(newAvatarUriKey)
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Leaving with an empty name only shows the error; the method returns true either way, so
        // the back press is always consumed here.
        if (binding.ailName.text.isEmpty()) {
            showUserNameUpdateError()
        } else {
            presenter.backClick(openType == ProfileOpenMode.Edit)
        }
        return true
    }

    override fun updateUserData(name: String?, children: UserChildren?, photo: String?, about: String?) {
        with(binding) {
            // A null or empty argument leaves its field as it is, so the presenter can update
            // fields one at a time.
            if (!name.isNullOrEmpty()) ailName.setState(AuthInputState.Init(text = name))
            if (children != null) {
                ailChildren.setState(AuthInputState.Init(text = children.fullName(requireContext())))
                // Keeps the typed UserChildren value for the Done button and the chooser, since
                // the field itself holds only display text.
                ailChildren.tag = children
            }
            if (about != null) ailAbout.setState(AuthInputState.Init(text = about))

            btnDone.isEnabled = ailName.text.isNotEmpty() && ailChildren.text.isNotEmpty()

            // The error drawable is also the placeholder, so the avatar is never blank while
            // loading.
            if (photo != null) Glide.with(requireContext()).asBitmap().load(photo)
                .error(R.drawable.ic_profile_avatar_error)
                .placeholder(R.drawable.ic_profile_avatar_error)
                .apply(RequestOptions().circleCrop())
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(ivPhoto)
        }
    }

    override fun updatePregnancyStatus(week: Int) {
        with(binding) {
            // A negative week means not pregnant: -1 turns the switch off and hides the field,
            // while 5 turns it on and shows the field with the plural text for 5 weeks.
            ivStatusSwitch.isSelected = week >= 0
            ailPragnency.visibility = if (week >= 0) View.VISIBLE else View.GONE
            ailPragnency.setState(
                AuthInputState.Init(
                    text = resources.getQuantityString(
                        R.plurals.plurals_weeks,
                        week,
                        week
                    )
                )
            )
        }
    }

    override fun showUserNameUpdateError() {
        binding.ailName.setState(AuthInputState.Error(stringRes(R.string.profile_data_name_violation)))
    }

    override fun exit() {
        // The empty bundle only signals that the screen is finished; no data goes with it.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    private fun showChildrenChooser() {
        // Passes the current selection so the dialog opens on it.
        ChooseChildrenInProfileDialog.newInstance(binding.ailChildren.tag as? UserChildren ?: UserChildren.NoChildren)
            .show(childFragmentManager, "ChooseChildrenInProfileDialog")
    }

    companion object {
        private const val IMAGE_FILTER = "image/*"

        const val REQUEST_KEY = "auth_profile_data_exit"

        fun newInstance(openType: ProfileOpenMode) = ProfileDataFragment().also {
            it.openType = openType
        }
    }

    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Registered as a property initialiser, because activity-result launchers must be registered
     * while the fragment is being created and not later in its lifecycle.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { result ->
        if (result != null) {
            presenter.loadFileAndOpenCrop(result)
        }
    }
    private val takePicturePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.entries.all { it.value }) {
                takePictureLauncher.launch(IMAGE_FILTER)
            }
        }
}
