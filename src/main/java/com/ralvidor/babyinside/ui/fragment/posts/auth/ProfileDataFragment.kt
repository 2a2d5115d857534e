/*
 * Shows the profile form (name, children, about text, pregnancy status, avatar) in a create or
 * edit mode. View listeners send input to the presenter, and the presenter pushes state back
 * through updateUserData and updatePregnancyStatus. The children choice comes back as a
 * child-fragment result, and the cropped avatar URL comes back as a result on the activity's
 * fragment manager. Picking an image opens the system content picker; below API 33 a storage
 * permission request comes first. exit tells the parent to close the screen by posting an empty
 * result under REQUEST_KEY.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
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
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.AuthInputState.Error
import com.ralvidor.babyinside.ui.view.AuthInputState.Init
import moxy.ktx.moxyPresenter

class ProfileDataFragment :
    BaseMvpFragment<ProfileDataPresenter, ProfileDataView, FragmentProfileDataBinding>(R.layout.fragment_profile_data),
    ProfileDataView, BackButtonListener {

    companion object {

        private const val IMAGE_FILTER = "image/*"

        const val REQUEST_KEY = "auth_profile_data_exit"

        /**
         * The mode is set through the argument delegate when the fragment is created, before any
         * of the appbar getters or onViewCreated read it.
         */
        fun newInstance(openType: ProfileOpenMode) = ProfileDataFragment().apply {
            this.openType = openType
        }
    }

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentProfileDataBinding by viewBinding(CreateMethod.BIND)

    private var openType: ProfileOpenMode by argument()

    /**
     * Create mode has no title, a transparent appbar and no icon, while Edit mode shows a title,
     * the default background and a back icon.
     */
    override fun getAppbarTitle() = when (openType) {
        ProfileOpenMode.Create -> null
        ProfileOpenMode.Edit -> "Редактирование профиля"
    }

    override fun getAppbarBackground() = when (openType) {
        ProfileOpenMode.Create -> android.R.color.transparent
        ProfileOpenMode.Edit -> null
    }

    override fun getAppbarIcon() = when (openType) {
        ProfileOpenMode.Create -> null
        ProfileOpenMode.Edit -> R.drawable.ic_back
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // true means Edit: Create shows tvDescription and hides the photo hint, and Edit does the
        // reverse.
        val mode = openType == ProfileOpenMode.Edit

        presenter.init(mode)

        binding.apply {
            tvDescription.isVisible = !mode
            tvPhotoDescription.isVisible = mode

            val photoClick = View.OnClickListener {
                // On API 33 and above the picker opens directly; below that,
                // WRITE_EXTERNAL_STORAGE is requested first and the picker opens only from the
                // permission callback.
                if (Build.VERSION.SDK_INT >= 33)
                    takePictureLauncher.launch(IMAGE_FILTER)
                else
                    takePicturePermissions.launch(permissions)
            }
            ivPhoto.setOnClickListener(photoClick)
            tvPhotoDescription.setOnClickListener(photoClick)

            ailName.addTextChangeListener {
                // Done is enabled only when both name and children are non-empty; updateUserData
                // applies the same rule after filling the fields.
                btnDone.isEnabled = !it.isNullOrEmpty() && (ailChildren.text.isNotEmpty())
            }

            ailChildren.setOnClickListener {
                showChildrenChooser()
            }

            // The children value is read from the tag that updateUserData stores, falling back to
            // NoChildren when no tag has been set.
            btnDone.setOnClickListener {
                presenter.updateUserDataAndClose(
                    ailName.text,
                    ailChildren.tag as? UserChildren ?: UserChildren.NoChildren,
                    ivStatusSwitch.isSelected,
                    ailAbout.text
                )
            }

            val switchStatus = View.OnClickListener {
                // Toggles the switch, shows the week field only while it is selected, and passes
                // the new on/off state to the presenter.
                ivStatusSwitch.isSelected = !ivStatusSwitch.isSelected

                ailPragnency.isVisible = ivStatusSwitch.isSelected
                presenter.updatePregnancyWeek(ailPragnency.isVisible)
            }

            tvStatusDescription.setOnClickListener(switchStatus)
            ivStatusSwitch.setOnClickListener(switchStatus)
        }

        childFragmentManager.setFragmentResultListener(
            "select_children_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "select_children_request_key") {
                // A missing value, or one that is not a UserChildren, becomes NoChildren.
                val result = bundle.getSerializable("selected_children") as? UserChildren

                presenter.updateChildren(result ?: UserChildren.NoChildren)
            }
        }

        // Listens on the activity's fragment manager for results posted under
        // CropPhotoFragment.RESULT; a null or empty URL is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            CropPhotoFragment.RESULT,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == CropPhotoFragment.RESULT) {
                val url = bundle.getString(CropPhotoFragment.RESULT_KEY)

                if (!url.isNullOrEmpty())
                    presenter.updateAvatar(url)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // An empty name blocks leaving and shows the error; returning true always consumes the
        // back press here.
        if (binding.ailName.text.isEmpty()) {
            showUserNameUpdateError()
        } else presenter.backClick(openType == ProfileOpenMode.Edit)

        return true
    }

    override fun updateUserData(
        name: String?,
        children: UserChildren?,
        photo: String?,
        about: String?
    ) {
        with(binding) {
            // A null or empty name leaves the current field text unchanged.
            if (!name.isNullOrEmpty()) {
                ailName.setState(Init(text = name))
            }

            children?.let {
                ailChildren.apply {
                    setState(Init(text = it.fullName(requireContext())))
                    // The tag keeps the UserChildren object for the Done button and the chooser
                    // dialog.
                    tag = children
                }
            }

            about?.let {
                ailAbout.setState(Init(text = it))
            }

            btnDone.isEnabled = ailName.text.isNotEmpty() && ailChildren.text.isNotEmpty()

            photo?.let {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(it)
                    .error(R.drawable.ic_profile_avatar_error)
                    .placeholder(R.drawable.ic_profile_avatar_error)
                    .apply(RequestOptions().circleCrop())
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(ivPhoto)
            }
        }
    }

    override fun updatePregnancyStatus(week: Int) = with(binding) {
        // A negative week means not pregnant: week 12 selects the switch and shows the field,
        // while -1 hides it but still sets its text.
        ivStatusSwitch.isSelected = (week >= 0)
        ailPragnency.isVisible = ivStatusSwitch.isSelected
        ailPragnency.setState(Init(text = resources.getQuantityString(R.plurals.plurals_weeks, week, week)))
    }

    override fun showUserNameUpdateError() {
        binding.ailName.setState(Error("Имя не должно быть пустым"))
    }

    override fun exit() {
        // The bundle is empty, because the REQUEST_KEY itself is the signal.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is started; a null URI from a cancelled pick is ignored.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri ->
            imageUri?.let {
                presenter.loadFileAndOpenCrop(it)
            }
        }

    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val takePicturePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isGranted = result.all { it.value }

        if (isGranted) {
            takePictureLauncher.launch(IMAGE_FILTER)
        }
    }

    /**
     * Opens the dialog with the current selection; showing it on childFragmentManager sends its
     * result to the listener set in onViewCreated.
     */
    private fun showChildrenChooser() {
        ChooseChildrenInProfileDialog.newInstance(
            binding.ailChildren.tag as? UserChildren ?: UserChildren.NoChildren
        ).show(childFragmentManager, "ChooseChildrenInProfileDialog")
    }
}
