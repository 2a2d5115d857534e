/*
 * Shows a full-screen, swipeable gallery of image URLs that opens on a chosen image. It can be
 * closed with a close button or by dragging the pager vertically past a threshold. While the
 * screen is visible the status bar is black, and the previous color is restored when the view is
 * torn down. The open mode picks which navigator performs the exit, and the Main mode also shows
 * an interstitial first.
 */
package com.ralvidor.babyinside.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.presentation.adapters.ImageModel
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import com.ralvidor.babyinside.presentation.util.ToolbarUtil
import com.ralvidor.babyinside.presentation.util.ViewUtils
import com.ralvidor.babyinside.presentation.view.VerticalDragLayout

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.min

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ImagesFragment : BaseFragment() {

    companion object {
        /**
         * Configures the fragment through argument-delegated properties instead of a constructor,
         * so every value is set before any view is built.
         */
        fun newInstance(
                openMode: OpenMode = OpenMode.Main,
                urls: List<String>,
                selectedUrl: String
        ): ImagesFragment {
            return ImagesFragment().apply {
                this.openMode = openMode
                this.urls = urls
                this.selectedUrl = selectedUrl
            }
        }
    }

    @Inject lateinit var mainNavigator: MainNavigator
    @Inject lateinit var postNavigator: PostNavigator
    @Inject lateinit var intertitialLoaderProvider: IntertitialLoaderProvider

    /**
     * Captured in onViewCreated before the bar is turned black, and written back in onDestroyView.
     */
    private var previousStatusBarColor = 0
    private var openMode: OpenMode by argument()
    private var urls: List<String> by argument()
    private var selectedUrl: String by argument()
    /**
     * Set once a drag release dismisses the screen, so later releases cannot trigger a second
     * exit.
     */
    private var isDismissed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_images, container, false).apply {
            initViews(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previousStatusBarColor = ToolbarUtil.getStatusBarColor(activity)
        ToolbarUtil.setStatusBarColor(activity, Color.BLACK)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        ToolbarUtil.setStatusBarColor(activity, previousStatusBarColor)
        super.onDestroyView()
    }

    private fun initViews(view: View) = view.run {
        val vpImagesList = findViewById<ViewPager2>(R.id.vpImagesList).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = ImagesAdapter(urls.map { url -> ImageModel(url) }, ImagesAdapter.DisplayMode.FullscreenPortrait)
            // If selectedUrl is not in urls, indexOf returns -1, the jump is skipped and the pager
            // stays on the first image.
            urls.indexOf(selectedUrl).takeIf { index -> index >= 0 }?.let { index -> setCurrentItem(index, false) }
        }

        findViewById<ScrollingPagerIndicator>(R.id.spiImagesIndicator)
                .attachToPager(vpImagesList)

        // This is the dismiss threshold in pixels; at a density of 2 it is 200 px.
        val animationSlidingValue = ViewUtils.dpToPx(requireContext(), 100)

        val backgroundColorView = findViewById<View>(R.id.backgroundColorView)
        findViewById<VerticalDragLayout>(R.id.vdlImagesContainer).apply {
            setOnDragListener { dragValue ->
                backgroundColorView.alpha = 1 - min(abs((dragValue / (animationSlidingValue * 3.0f))), 1.0f)
                // Moves the pager opposite to the drag value reported by the layout.
                vpImagesList.translationY = -dragValue
            }

            // Close when dragged past the threshold, otherwise snap back
            setOnReleaseDragListener { releaseDragValue ->
                when {
                    isDismissed -> return@setOnReleaseDragListener
                    abs(releaseDragValue) > animationSlidingValue -> {
                        isDismissed = true
                        // Hides the pager right away so it does not remain stranded mid-drag while
                        // navigation runs.
                        vpImagesList.visibility = View.GONE
                        onBackPress()
                    }
                    else -> {
                        // Undoes both drag effects together, restoring a fully opaque backdrop and
                        // the pager's rest position.
                        backgroundColorView.alpha = 1.0f
                        vpImagesList.translationY = 0.0f
                    }
                }
            }
        }

        findViewById<View>(R.id.ivClose).setOnClickListener(this@ImagesFragment)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivClose -> onBackPress()
        }
    }

    /**
     * This is the single exit path for the close button and for drag dismissal; in Main mode the
     * interstitial is shown before mainNavigator exits.
     */
    override fun onBackPress() = when (openMode) {
        OpenMode.Posts -> postNavigator.exit()
        OpenMode.Main -> {
            intertitialLoaderProvider.getDouble().show(requireActivity())
            mainNavigator.exit()
        }
    }
}
