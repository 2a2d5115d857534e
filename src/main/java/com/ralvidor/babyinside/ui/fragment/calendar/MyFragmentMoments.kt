/*
 * Shows the user's saved moments as a three-column photo grid. Creating a moment always goes
 * through a camera-permission request: from the grid's header item, the collage button or the
 * add-photo area. The permission callback opens the camera screen or a settings dialog and logs
 * the result either way. The presenter's premium check runs when the view is created while visible
 * and again each time the fragment is shown.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.MyMomentItem
import com.ralvidor.babyinside.databinding.FragmentMyMomentsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterMyMoments
import com.ralvidor.babyinside.mvp.view.MyMomentsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.adapters.MyMomentsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyFragmentMoments : BaseMvpFragment<PresenterMyMoments, MyMomentsView, FragmentMyMomentsBinding>(R.layout.fragment_my_moments), MyMomentsView {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val binding by viewBinding<FragmentMyMomentsBinding>()
    override val presenter by moxyPresenter { presenterProvider.get() }

    private val momentsAdapter by lazy {
        // The header cell acts as a capture button and needs the camera flow. Any other cell opens
        // its photo by path.
        MyMomentsAdapter {
            if (it.isHeader) {
                checkTakePhotoPermissions()
            } else {
                presenter.openShowPhotoScreen(it.path)
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * launchers registered before the fragment is started.
     */
    private val takePhotoPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { list ->
        // An empty result counts as granted
        val access = if (list.isEmpty()) {
            true
        } else {
            // Only CAMERA is requested, so this holds exactly when that one permission was
            // granted.
            list.all { it.value }
        }
        if (access) {
            presenter.openTakePhotoScreen()
        } else {
            presenter.showSettingsRequiredDialog()
        }
        // Logged in both branches, with Result set to Granted or Not_granted to match the branch
        // taken.
        trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_camera_access, mapOf("Result" to if (access) "Granted" else "Not_granted"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the first display. onHiddenChanged covers later show/hide transactions, which do
        // not recreate the view.
        if (isVisible) {
            presenter.checkPremiumRequire()
        }
        with(binding) {
            rvMomments.layoutManager = GridLayoutManager(requireContext(), 3)
            rvMomments.adapter = momentsAdapter
            btnCreateCollage.setOnClickListener { checkTakePhotoPermissions() }
            llAddPhoto.setOnClickListener { checkTakePhotoPermissions() }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.checkPremiumRequire()
        }
    }

    override fun setMoments(list: List<MyMomentItem>) {
        momentsAdapter.setItems(list)
        // An empty list shows emptyGroup and hides the grid; a non-empty list does the reverse, so
        // exactly one of the two is visible.
        binding.emptyGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvMomments.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun checkTakePhotoPermissions() {
        takePhotoPermissions.launch(arrayOf(Manifest.permission.CAMERA))
    }

}
