/*
 * Shows the user's saved moment photos in a three-column grid and starts camera capture after a
 * permission check. The adapter's header item, the collage button and the add-photo row all run
 * the same CAMERA permission request. Its result either opens the take-photo screen or asks the
 * presenter for the settings dialog, and the outcome is always tracked. The presenter supplies the
 * photos through setMoments, which also switches between the grid and the empty state.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.MyMomentItem
import com.ralvidor.babyinside.databinding.FragmentMyMomentsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterMyMoments
import com.ralvidor.babyinside.mvp.view.MyMomentsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.adapters.MyMomentsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyFragmentMoments :
    BaseMvpFragment<PresenterMyMoments, MyMomentsView, FragmentMyMomentsBinding>(R.layout.fragment_my_moments),
    MyMomentsView {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val presenter: PresenterMyMoments by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentMyMomentsBinding by viewBinding(createMethod = CreateMethod.BIND)
    private val momentsAdapter by lazy {
        // A header item acts as an add-photo tile and leads to the permission request. Any other
        // item opens its photo by path.
        MyMomentsAdapter { item ->
            if (item.isHeader)
                checkTakePhotoPermissions()
            else
                presenter.openShowPhotoScreen(item.path)
        }
    }

    /**
     * Registered as a field initializer, so it is set up while the fragment is created. The
     * Activity Result API requires registration before the fragment is started.
     */
    private val takePhotoPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { perms ->
        val permissionGranted = perms.values.all { it }
        if (permissionGranted) presenter.openTakePhotoScreen() else presenter.showSettingsRequiredDialog()
        // The event is sent whether or not permission was granted, with Result set to Granted or
        // Not_granted.
        trackerHelper.trackEvent(
            R.string.photo_editor,
            R.string.photo_editor_camera_access,
            mapOf("Result" to if (permissionGranted) "Granted" else "Not_granted")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            rvMomments.layoutManager = GridLayoutManager(requireContext(), 3)
            rvMomments.adapter = momentsAdapter
            btnCreateCollage.apply {
                setOnClickListener { checkTakePhotoPermissions() }
            }
            llAddPhoto.setOnClickListener { checkTakePhotoPermissions() }
        }
    }

    override fun setMoments(list: List<MyMomentItem>) {
        momentsAdapter.setItems(list)
        // An empty list shows emptyGroup and hides the grid. Any item reverses both.
        binding.emptyGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvMomments.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun checkTakePhotoPermissions() {
        takePhotoPermissions.launch(arrayOf(Manifest.permission.CAMERA))
    }
}
