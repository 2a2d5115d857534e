/*
 * Shows a full-screen, swipeable gallery of image URLs that opens on the selected one, with a page
 * indicator, a black status bar while it is visible, and a vertical drag-to-dismiss gesture.
 * newInstance stores the mode, the list and the selection through argument delegates, and
 * initViews reads them in onCreateView to build the pager. The status bar colour is saved in
 * onViewCreated and restored in onDestroyView. Closing by button, by back press or by a long
 * enough drag all go through onBackPress, which picks the navigator from openMode.
 */
package com.ralvidor.babyinside.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.ui.adapters.ImageModel
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator
import com.ralvidor.babyinside.ui.util.ToolbarUtil
import com.ralvidor.babyinside.ui.util.ViewUtils
import com.ralvidor.babyinside.ui.view.VerticalDragLayout
import javax.inject.Inject
import kotlin.math.min
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ImagesFragment : BaseFragment() {

    companion object {
        /**
         * openMode defaults to Main, so callers from the posts flow must pass Posts to exit
         * through the right navigator.
         */
        fun newInstance(
            openMode: OpenMode = OpenMode.Main,
            urls: List<String>,
            selectedUrl: String
        ): ImagesFragment {
            return ImagesFragment().also {
                it.openMode = openMode
                it.urls = urls
                it.selectedUrl = selectedUrl
            }
        }
    }


    /**
     * Read back from the values set in newInstance; urls and selectedUrl have no defaults.
     */
    private var openMode: OpenMode by argument()
    private var urls: List<String> by argument()
    private var selectedUrl: String by argument()

    /**
     * Stops a later drag release from calling exit again once the screen is already dismissed.
     */
    private var isDismissed: Boolean = false

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var postNavigator: PostNavigator

    /**
     * Overwritten in onViewCreated before onDestroyView uses it to restore the bar.
     */
    private var previousStatusBarColor = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_images, container, false)
        initViews(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saved before painting the bar black so onDestroyView can put the original colour back.
        previousStatusBarColor = ToolbarUtil.getStatusBarColor(activity)
        ToolbarUtil.setStatusBarColor(activity, Color.BLACK)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        ToolbarUtil.setStatusBarColor(activity, previousStatusBarColor)
        super.onDestroyView()
    }


    private fun initViews(parent: View) {
        val imagesPager = parent.findViewById<ViewPager2>(R.id.vpImagesList)
        imagesPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val adapter = ImagesAdapter(
            imageList = urls.map { url -> ImageModel(url) },
            displayMode = ImagesAdapter.DisplayMode.FullscreenPortrait
        )
        imagesPager.adapter = adapter

        // indexOf returns the first match, or -1 if selectedUrl is not in the list, in which case
        // the pager stays on page 0.
        val startPosition = urls.indexOf(selectedUrl)
        if (startPosition >= 0) {
            imagesPager.setCurrentItem(startPosition, false)
        }

        val indicator = parent.findViewById<ScrollingPagerIndicator>(R.id.spiImagesIndicator)
        indicator.attachToPager(imagesPager)

        // Dismiss threshold of 100 dp, e.g. 300 px on a 3x-density screen.
        val maxDismissDrag = ViewUtils.dpToPx(requireContext(), 100)

        val backgroundColorView = parent.findViewById<View>(R.id.backgroundColorView)
        val imageView = parent.findViewById<VerticalDragLayout>(R.id.vdlImagesContainer)
        // Fade the background and move the pager along with the drag
        imageView.setOnDragListener { dragOffset ->
            val coefficient = Math.abs(dragOffset / (3 * maxDismissDrag))
            // Fades over three times the threshold: with a 300 px threshold a 450 px drag gives
            // coefficient 0.5 and alpha 0.5, and 900 px or more gives alpha 0.
            val alpha = 1 - min(coefficient, 1f)
            backgroundColorView.alpha = alpha
            // Moves the pager by the offset with its sign reversed, whichever direction the drag
            // goes.
            imagesPager.translationY = -dragOffset
        }
        imageView.setOnReleaseDragListener { dragOffset ->
            if (isDismissed) {
                return@setOnReleaseDragListener
            }

            // A release past the threshold in either direction dismisses; a shorter one snaps the
            // fade and offset back to their resting values.
            if (Math.abs(dragOffset!!) > maxDismissDrag) {
                isDismissed = true
                // The pager is hidden before exiting so it does not show at its dragged position
                // while the screen closes.
                imagesPager.visibility = View.GONE
                onBackPress()
            } else {
                backgroundColorView.alpha = 1f
                imagesPager.translationY = 0f
            }
        }

        // The fragment itself is the listener; onClick routes by view id.
        parent.findViewById<View>(R.id.ivClose).setOnClickListener(this)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivClose -> onBackPress()
        }
    }


    /**
     * Both enum values are covered, so every close path exits through exactly one navigator.
     */
    override fun onBackPress() {
        when (openMode) {
            OpenMode.Posts -> postNavigator.exit()
            OpenMode.Main -> mainNavigator.exit()
        }
    }

}
